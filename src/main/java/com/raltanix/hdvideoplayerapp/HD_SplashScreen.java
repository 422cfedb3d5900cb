/*
 * Shows a full-screen splash screen that first makes sure a storage or camera permission is held.
 * It then posts this package's name to AdConfig.SPLASH_CONFIG_URL and starts a 7-second fallback
 * timer that opens HD_Start_Activity. The JSON reply becomes AdConfig2 entries in the static
 * xnsvideo_data list, and the first entry's splashmode picks a Facebook, AdMob or Appnext splash
 * interstitial, or none. Before loading that ad, the response handler cancels the timer, so from
 * then on only the ad's load, error or close callbacks move on to the start screen. A failed
 * request adds a placeholder entry and moves on at once.
 */
package com.raltanix.hdvideoplayerapp;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HD_SplashScreen extends AppCompatActivity {


    /**
     * Static, so its entries outlive this activity instance. This class only appends to it and
     * reads index 0, so get(0) is the first entry added in the process, not necessarily one from
     * the latest fetch.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<AdConfig2>();

    /**
     * Built anew by each loadFacebookInterstitial call and set to null once the ad is dismissed.
     */
    private InterstitialAd interstitialAd;
    /**
     * Null until startSplashTimer runs, which is why every cancel site checks for null first.
     */
    private Timer splashTimer;
    /**
     * Created only when a Facebook ad has loaded; it covers the 2-second wait before the ad is
     * shown.
     */
    private Dialog progressDialog;

    /**
     * isTimerStarted is set true on the timer's thread just before the fallback opens
     * HD_Start_Activity, and reset to false in onResume. onSuccess reads it so it won't load a
     * splash ad after the timer has already moved on.
     */
    boolean check_localad, isTimerStarted;
    /**
     * These mode fields are overwritten for each element of the response array, so after the loop
     * they hold the last element's values. The splash decision reads xnsvideo_data.get(0) instead.
     */
    String startappnativemode, startappmode, ratenativeadmode, exitnativeadmode, videonativemode;
    String folderitemmode, vdoitemmode, taptostartbackmode, taptostarttwomode, tatostartmode;
    String startonenativemode, starttwonativemode, splashmode, mainbannermode, mainnativemode;
    String videobannermode, videoallitemmode, exityesmode, playbackclickmode, startonebannermode, starttwobannermode;

    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Overlay made visible while an AdMob (2 s) or Appnext (3 s) interstitial waits to be shown,
     * then hidden just before show.
     */
    RelativeLayout admob_showing;
    /**
     * Assigned in onCreate before hasAnyPermission or fetchAppConfig can run; both dereference it.
     */
    private Context mContext;
    /**
     * Fully qualified to keep it apart from the Facebook InterstitialAd imported by its simple
     * name.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Creates an AdMob interstitial for the first config entry's admob_interid, and on load shows
     * it after a 2-second overlay. Closing it or failing to load opens HD_Start_Activity and
     * finishes the splash. Any exception here, including get(0) on an empty list, is swallowed, so
     * the splash then stays open.
     */
    @SuppressLint("MissingPermission")
    private void loadAdMobInterstitial() {
        try {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            // When AdConfig.isActive_adMob is false, the ad object exists but is never loaded and
            // gets no listener.
            if (AdConfig.isActive_adMob) {
                mInterstitialAd.setAdUnitId(xnsvideo_data.get(0).admob_interid);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Whichever value check_localad holds, a closed ad leads to
                        // HD_Start_Activity without animation and the splash finishes.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        if (xnsvideo_data.get(0).check_localad) {
                            Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void G() {

                    }

                    @Override
                    public void onAdLoaded() {

                        // The Handler is bound to the looper of the thread running this callback,
                        // and the runnable fires 2000 ms later.
                        admob_showing.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new DismissBannerRunnable(), 2000);
                    }

                    @Override
                    public void K() {

                    }

                    // Hides the overlay before show(), so it does not linger behind or after the
                    // ad.
                    class DismissBannerRunnable implements Runnable {

                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            mInterstitialAd.show();
                        }
                    }
                });
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Returns true if even one of the three permissions is granted. For example, granted storage
     * with camera denied returns true, while onRequestPermissionsResult demands all three.
     */
    private boolean hasAnyPermission() {
        int result_1 = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int result_2 = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        int result_3 = ContextCompat.checkSelfPermission(mContext, CAMERA);

        return result_1 == PackageManager.PERMISSION_GRANTED ||
                result_2 == PackageManager.PERMISSION_GRANTED ||
                result_3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * One HTTP client per activity instance; fetchAppConfig posts through it asynchronously.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();

    /**
     * Holds the response's "success" value. Only 1 leads to parsing; any other value does nothing
     * here and leaves the 7-second timer to move on.
     */
    int success = 0;

    /**
     * Sends a POST with only the package name. The response handler either fills xnsvideo_data and
     * starts the splash ad, or adds a placeholder and opens the start screen. The handler's
     * callbacks do the navigation, so this method returns before any result arrives.
     */
    private void fetchAppConfig() {


        RequestParams params = new RequestParams();

        params.put("packagename", mContext.getPackageName());

        client_snaptube.post(AdConfig.SPLASH_CONFIG_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // Placeholder with check_localad true and every string empty. An empty splashmode
                // matches no ad branch, and later readers of index 0 get empty ids rather than a
                // missing entry.
                AdConfig2 s = new AdConfig2();
                s.setCheck_localad(true);

                s.setCheck_oddgamemode("");
                s.setCheck_evengamemode("");
                s.setCheck_threegamemode("");
                s.setGamezop_url("");

                s.setQureka_url("");
                s.setThree_url("");
                s.setChkintergamead("");
                s.setInterad_duration("");
                s.setImage1("");
                s.setImage2("");
                s.setImage3("");

                s.setStartappmode("");
                s.setStartappnativemode("");
                s.setStartgamebtnmode("");
                s.setGamedatamode("");

                s.setStartonenativemode("");
                s.setStarttwonativemode("");
                s.setMainnativemode("");
                s.setVideonativemode("");
                s.setRatenativeadmode("");
                s.setStartonebannermode("");
                s.setStarttwobannermode("");

                s.setMainbannermode("");
                s.setVideobannermode("");
                s.setVideoallitemmode("");
                s.setExitnativeadmode("");
                s.setSplashmode("");
                s.setTatostartmode("");
                s.setTaptostarttwomode("");
                s.setTaptostartbackmode("");
                s.setExityesmode("");

                s.setFolderitemmode("");
                s.setVdoitemmode("");
                s.setPlaybackclickmode("");
                s.setStartappid("");

                s.setAdmob_interid("");
                s.setAdmob_bannerid("");
                s.setAdmob_nativeid("");

                s.setFb_folderiteminter("");
                s.setFb_vdoiteminter("");
                s.setFb_playbackclickinter("");
                s.setFb_mainnativead("");
                s.setFb_videonativead("");
                s.setFb_ratenativead("");
                s.setFb_startonebannerad("");
                s.setFb_starttwobannerad("");
                s.setFb_mainbannerad("");
                s.setFb_videobannerad("");
                s.setFb_videoalliteminter("");
                s.setFb_startonenativead("");
                s.setFb_starttwonativead("");
                s.setFb_exitnativead("");
                s.setFb_splash_inter("");
                s.setFb_tatostartinter("");
                s.setFb_taptostartbackinter("");
                s.setFb_taptostarttwointer("");
                s.setFb_exityesinter("");

                s.setMoreapps("");
                s.setPrivacypolicy("");
                // Appended after any entries already present, so if earlier entries exist this
                // placeholder is not the one at index 0.
                xnsvideo_data.add(s);

                // This branch moves on by itself, so the fallback timer must not open
                // HD_Start_Activity a second time.
                if (splashTimer != null) {
                    splashTimer.cancel();
                    splashTimer.purge();
                }
                Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();

                // finish() only marks the activity to close, so this log line still runs after
                // navigation has started.
                Log.e("Response : ", responseString);
            }

            // String.valueOf turns a null errorResponse into the text "null", so the String
            // overload above always receives a non-null responseString from here.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A request that got no response (no connection) is reported here, not in the
                // String form above: it fails the same way.
                onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Completed the request (either success or failure)
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole response before parsing, so a malformed reply is still visible.
                Log.e("Response : ", response.toString());

                try {
                    // Rebuilds the object from its string form. A missing "success" key makes
                    // getInt throw, and the catch below then leaves the timer to move on.
                    JSONObject my_obj = new JSONObject(String.valueOf(response));
                    success = my_obj.getInt("success");
                    if (success == 1) {
                        JSONArray jsonArray = my_obj.getJSONArray("data");
                        // Each array element becomes one AdConfig2. For example, a two-element
                        // array appends two entries, and only element 0 also fills the AdConfig
                        // statics.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            Log.i("ARRAY : ", "" + jsonObject);

                            // getBoolean and getString throw JSONException for a missing key. That
                            // ends the whole loop, and elements parsed before it stay in the list.
                            check_localad = jsonObject.getBoolean("check_localad");

                            startappmode = jsonObject.getString("startappmode");
                            String startappid = jsonObject.getString("startappid");
                            startappnativemode = jsonObject.getString("startappnativemode");
                            String startgamebtnmode = jsonObject.getString("startgamebtnmode");

                            String gamedatamode = jsonObject.getString("gamedatamode");

                            String oddgamemode = jsonObject.getString("check_oddgamemode");
                            String evengamemode = jsonObject.getString("check_evengamemode");
                            String threegamemode = jsonObject.getString("check_threegamemode");


                            String gamezop_url = jsonObject.getString("gamezop_url");
                            String qureka_url = jsonObject.getString("qureka_url");
                            String three_url = jsonObject.getString("three_url");

                            String chkintergamead = jsonObject.getString("chkintergamead");
                            String interad_duration = jsonObject.getString("interad_duration");

                            String image1 = jsonObject.getString("image1");
                            String image2 = jsonObject.getString("image2");
                            String image3 = jsonObject.getString("image3");


                            String admob_interid = jsonObject.getString("admob_interid");
                            String admob_bannerid = jsonObject.getString("admob_bannerid");
                            String admob_nativeid = jsonObject.getString("admob_nativeid");


                            startonenativemode = jsonObject.getString("startonenativemode");
                            String fb_startonenativead = jsonObject.getString("fb_startonenativead");

                            starttwonativemode = jsonObject.getString("starttwonativemode");
                            String fb_starttwonativead = jsonObject.getString("fb_starttwonativead");

                            exitnativeadmode = jsonObject.getString("exitnativeadmode");
                            String fb_exitnativead = jsonObject.getString("fb_exitnativead");

                            mainnativemode = jsonObject.getString("mainnativemode");
                            String fb_mainnativead = jsonObject.getString("fb_mainnativead");


                            videonativemode = jsonObject.getString("videonativemode");
                            String fb_videonativead = jsonObject.getString("fb_videonativead");


                            ratenativeadmode = jsonObject.getString("ratenativeadmode");
                            String fb_ratenativead = jsonObject.getString("fb_ratenativead");

                            startonebannermode = jsonObject.getString("startonebannermode");
                            String fb_startonebannerad = jsonObject.getString("fb_startonebannerad");

                            starttwobannermode = jsonObject.getString("starttwobannermode");
                            String fb_starttwobannerad = jsonObject.getString("fb_starttwobannerad");

                            mainbannermode = jsonObject.getString("mainbannermode");
                            String fb_mainbannerad = jsonObject.getString("fb_mainbannerad");

                            videobannermode = jsonObject.getString("videobannermode");
                            String fb_videobannerad = jsonObject.getString("fb_videobannerad");

                            splashmode = jsonObject.getString("splashmode");
                            String fb_splash_inter = jsonObject.getString("fb_splash_inter");

                            tatostartmode = jsonObject.getString("tatostartmode");
                            String fb_tatostartinter = jsonObject.getString("fb_tatostartinter");

                            taptostarttwomode = jsonObject.getString("taptostarttwomode");
                            String fb_taptostarttwointer = jsonObject.getString("fb_taptostarttwointer");

                            taptostartbackmode = jsonObject.getString("taptostartbackmode");
                            String fb_taptostartbackinter = jsonObject.getString("fb_taptostartbackinter");

                            videoallitemmode = jsonObject.getString("videoallitemmode");
                            String fb_videoalliteminter = jsonObject.getString("fb_videoalliteminter");

                            folderitemmode = jsonObject.getString("folderitemmode");
                            String fb_folderiteminter = jsonObject.getString("fb_folderiteminter");

                            vdoitemmode = jsonObject.getString("vdoitemmode");
                            String fb_vdoiteminter = jsonObject.getString("fb_vdoiteminter");

                            playbackclickmode = jsonObject.getString("playbackclickmode");
                            String fb_playbackclickinter = jsonObject.getString("fb_playbackclickinter");

                            exityesmode = jsonObject.getString("exityesmode");
                            String fb_exityesinter = jsonObject.getString("fb_exityesinter");

                            String moreapps = jsonObject.getString("moreapps");
                            String privacypolicy = jsonObject.getString("privacypolicy");


                            // Built only after every key of this element has been read, so a
                            // partly read element is never added.
                            AdConfig2 s = new AdConfig2();
                            s.setCheck_localad(check_localad);

                            s.setCheck_oddgamemode(oddgamemode);
                            s.setCheck_evengamemode(evengamemode);
                            s.setCheck_threegamemode(threegamemode);
                            s.setGamezop_url(gamezop_url);

                            s.setQureka_url(qureka_url);
                            s.setThree_url(three_url);

                            s.setChkintergamead(chkintergamead);
                            s.setInterad_duration(interad_duration);
                            s.setImage1(image1);
                            s.setImage2(image2);
                            s.setImage3(image3);

                            s.setStartappmode(startappmode);
                            s.setStartappnativemode(startappnativemode);
                            s.setStartgamebtnmode(startgamebtnmode);
                            s.setGamedatamode(gamedatamode);

                            s.setStartonenativemode(startonenativemode);
                            s.setStarttwonativemode(starttwonativemode);
                            s.setMainnativemode(mainnativemode);
                            s.setVideonativemode(videonativemode);

                            s.setRatenativeadmode(ratenativeadmode);
                            s.setStartonebannermode(startonebannermode);
                            s.setStarttwobannermode(starttwobannermode);
                            s.setMainbannermode(mainbannermode);
                            s.setVideobannermode(videobannermode);

                            s.setVideoallitemmode(videoallitemmode);
                            s.setExitnativeadmode(exitnativeadmode);
                            s.setSplashmode(splashmode);
                            s.setTatostartmode(tatostartmode);
                            s.setTaptostarttwomode(taptostarttwomode);
                            s.setTaptostartbackmode(taptostartbackmode);
                            s.setExityesmode(exityesmode);
                            s.setFolderitemmode(folderitemmode);
                            s.setVdoitemmode(vdoitemmode);
                            s.setPlaybackclickmode(playbackclickmode);

                            s.setStartappid(startappid);
                            s.setAdmob_interid(admob_interid);
                            s.setAdmob_bannerid(admob_bannerid);
                            s.setAdmob_nativeid(admob_nativeid);

                            s.setFb_folderiteminter(fb_folderiteminter);
                            s.setFb_vdoiteminter(fb_vdoiteminter);
                            s.setFb_playbackclickinter(fb_playbackclickinter);
                            s.setFb_mainnativead(fb_mainnativead);
                            s.setFb_videonativead(fb_videonativead);
                            s.setFb_ratenativead(fb_ratenativead);
                            s.setFb_startonebannerad(fb_startonebannerad);
                            s.setFb_starttwobannerad(fb_starttwobannerad);
                            s.setFb_mainbannerad(fb_mainbannerad);
                            s.setFb_videobannerad(fb_videobannerad);
                            s.setFb_videoalliteminter(fb_videoalliteminter);
                            s.setFb_startonenativead(fb_startonenativead);
                            s.setFb_starttwonativead(fb_starttwonativead);
                            s.setFb_exitnativead(fb_exitnativead);
                            s.setFb_splash_inter(fb_splash_inter);
                            s.setFb_tatostartinter(fb_tatostartinter);
                            s.setFb_taptostartbackinter(fb_taptostartbackinter);
                            s.setFb_taptostarttwointer(fb_taptostarttwointer);
                            s.setFb_exityesinter(fb_exityesinter);

                            s.setMoreapps(moreapps);
                            s.setPrivacypolicy(privacypolicy);
                            // Only the first element sets the AdConfig ad ids and links, and it
                            // marks ADMOB_FETCH_IDS true. Later elements are stored in the list
                            // only.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            xnsvideo_data.add(s);
                        }
                        // An empty data array on the first load leaves no entry: it moves on as a
                        // failed request does, with the placeholder entry.
                        if (xnsvideo_data.isEmpty()) {
                            onFailure(statusCode, headers, String.valueOf(response), null);
                            return;
                        }
                        // Chooses the splash path from the first entry's splashmode: "fb",
                        // "admob", "appnext" or "off". Any other value, such as an empty string,
                        // matches nothing here, so the fallback timer opens HD_Start_Activity
                        // after 7 seconds.
                        if (xnsvideo_data.get(0).splashmode.equals("fb")) {
                            // Cancelling first makes this ad's callbacks the only way forward, so
                            // the timer can't open the start screen while the ad is showing.
                            if (splashTimer != null) {
                                splashTimer.cancel();
                                splashTimer.purge();
                            }
                            // If the timer already fired, HD_Start_Activity is open and this
                            // splash is finishing, so no ad is loaded.
                            if (!isTimerStarted) {
                                loadFacebookInterstitial();
                            }

                        } else if (xnsvideo_data.get(0).splashmode.equals("admob")) {
                            if (splashTimer != null) {
                                splashTimer.cancel();
                                splashTimer.purge();
                            }
                            if (!isTimerStarted) {
                                loadAdMobInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("appnext")) {
                            if (splashTimer != null) {
                                splashTimer.cancel();
                                splashTimer.purge();
                            }
                            if (!isTimerStarted) {
                                loadAppnextInterstitial();
                            }
                        } else if (xnsvideo_data.get(0).splashmode.equals("off")) {
                            if (splashTimer != null) {
                                splashTimer.cancel();
                                splashTimer.purge();
                            }
                            if (!isTimerStarted) {
                                Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                } catch (JSONException e) {
                    // After a parse error nothing navigates from here, so the 7-second timer,
                    // still scheduled, opens the start screen.
                    e.printStackTrace();
                }


            }


        });
    }

    /**
     * Asks for all three permissions at once. The answer arrives in onRequestPermissionsResult
     * under PERMISSION_REQUEST_CODE.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Loads a Facebook interstitial for the first entry's fb_splash_inter. A load error or a
     * dismissal opens HD_Start_Activity and finishes the splash.
     */
    public void loadFacebookInterstitial() {

        interstitialAd = new InterstitialAd(HD_SplashScreen.this, xnsvideo_data.get(0).fb_splash_inter);

        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // While this non-cancelable dialog is up, a separate thread waits 2000 ms,
                    // calls show() and then dismisses the dialog. setCancelable(false) keeps the
                    // back key from closing it during the wait.
                    progressDialog = new Dialog(HD_SplashScreen.this);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.hd_fb_loading);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }).start();

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    // Both branches open HD_Start_Activity, so a load error goes straight on to
                    // the start screen.
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    // Cleared only after navigation starts; a later loadFacebookInterstitial call
                    // builds a new instance.
                    interstitialAd = null;
                }
            });
        } catch (Exception e) {
            // Only setAdListener is inside this try; loadAd, called earlier, is not covered.
            Log.d("Chack290", "Error Aave Che");
        }
    }

    private Interstitial appnextinterstitial;

    /**
     * Registers the click, close, error and load callbacks first, then calls loadAd, so each event
     * that follows has a handler. A loaded ad is shown after a 3-second overlay, and a close or
     * error opens HD_Start_Activity.
     */
    public void loadAppnextInterstitial() {

        appnextinterstitial = new Interstitial(this, xnsvideo_data.get(0).fb_splash_inter);
        try {
            appnextinterstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {
                    // action when ad was clicked
                }
            });
            appnextinterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            appnextinterstitial.setOnAdErrorCallback(new OnAdError() {
                @SuppressLint("WrongConstant")
                @Override
                public void adError(String error) {
                    if (xnsvideo_data.get(0).check_localad) {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                }
            });
            appnextinterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {

                    // The overlay stays up 3000 ms, longer than the AdMob path's 2000 ms, before
                    // showAd() runs.
                    admob_showing.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            admob_showing.setVisibility(View.GONE);
                            appnextinterstitial.showAd();
                        }
                    }, 3000);

                }
            });
            // Called after every callback is set, so a quick load or error still reaches its
            // handler.
            appnextinterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a one-shot task 7000 ms ahead on the Timer's own background thread. If nothing
     * cancels it first, it opens HD_Start_Activity.
     */
    public void startSplashTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Set before navigating so that a response arriving later sees the flag and loads
                // no ad.
                isTimerStarted = true;
                final Intent intent = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };
        splashTimer = new Timer();
        // Each call replaces splashTimer with a new Timer, and only the latest one can be
        // cancelled through the field.
        splashTimer.schedule(task, 7000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.hd_activity_splash);

        // Assigned before the permission check below, because hasAnyPermission uses mContext.
        mContext = this;


        // Looked up once here; the AdMob and Appnext load callbacks toggle its visibility.
        admob_showing = findViewById(R.id.admob_showing);

        try {
            // From API 21, the app's lowest, the config fetch and the fallback timer start once a
            // permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // One granted permission is enough to start both the request and the timer at
                // once. They race, and the response handler cancels the timer when it takes over.
                if (hasAnyPermission()) {
                    fetchAppConfig();
                    startSplashTimer();
                } else {
                    // Without any of the permissions, nothing starts until the user answers the
                    // system dialog.
                    requestStoragePermissions();
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // All three must be granted. For example, results {granted, granted, denied} fall to
            // the else branch. The code reads indexes 1 and 2 directly, relying on the
            // three-permission request in requestStoragePermissions.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                fetchAppConfig();
                startSplashTimer();
            } else {
                // A refusal closes the splash without opening HD_Start_Activity.
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the fallback timer's thread, so it opens nothing once the splash is gone.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, before the 7-second timer can have fired.
        // A resume after the timer fired clears the flag again.
        isTimerStarted = false;
    }
}
