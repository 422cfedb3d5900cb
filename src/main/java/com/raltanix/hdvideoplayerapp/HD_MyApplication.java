/*
 * Fetches the app's ad and link configuration from a remote endpoint and keeps it in process-wide
 * static state. A caller passes a StartAdListener to fetchAdConfig, which stores it and posts the
 * package name. When the JSON reply arrives, each element of its "data" array becomes an AdConfig2
 * appended to xnsvideo_data, and the first element's ids and links are copied into static AdConfig
 * fields. The listener is then called once. MultiDex is installed while the base context is
 * attached, before the rest of the app runs.
 */
package com.raltanix.hdvideoplayerapp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HD_MyApplication extends Application {

    /**
     * One client for the whole process; each request it sends completes through a callback rather
     * than blocking the caller.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Holds the "success" value of the latest reply; only 1 lets the data be stored.
     */
    int success = 0;
    /**
     * These mode fields are overwritten on every loop iteration, so after a reply with several
     * elements they hold the last element's values, while AdConfig receives the first element's
     * ids.
     */
    String startappmode,startappnativemode,playbackclickmode,tatostartmode,taptostarttwomode,taptostartbackmode;
    String videonativemode,startonebannermode,starttwobannermode,mainbannermode,videobannermode;
    String startonenativemode,starttwonativemode,mainnativemode,ratenativeadmode;
    String exitnativeadmode,videoallitemmode,splashmode,exityesmode,folderitemmode,vdoitemmode;
    /**
     * Same rule as the mode fields: the last parsed element's check_localad is what stays here.
     */
    boolean check_localad;


    /**
     * Static, so entries last for the life of the process; nothing in this class clears it, so
     * each successful fetch appends after what earlier fetches left, and the first fetch's entries
     * keep index 0.
     */
    public static ArrayList<AdConfig2> xnsvideo_data = new ArrayList<AdConfig2>();

    /**
     * Set by fetchAdConfig; while it is null, a parsed reply is stored without any notification.
     */
    private StartAdListener startAdListener;
    /**
     * Called once per fully parsed reply with success 1, after all entries are added and the
     * AdConfig fields are set; the list is still empty if the reply's data array had no elements.
     */
    public interface StartAdListener {
        public void onDataLoaded();
    }
    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded;
        // onCreate comes later than classes the application may already need.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory(){
        super.onLowMemory();
    }





    /**
     * Returns at once and does all its work in onSuccess. No onFailure override exists in this
     * handler, so a network error or an error status leaves the list unchanged and the listener
     * uncalled.
     */
    private void  requestAdConfig() {

        RequestParams params = new RequestParams();

        // The server picks the configuration to return by this package name.
        params.put("packagename", getApplicationContext().getPackageName());
        // Sends params as a form-encoded POST; the handler parses the body as JSON and delivers an
        // object body to the onSuccess overload below.
        client_snaptube.post(AdConfig.APP_CONFIG_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {

                    // Builds a second JSONObject from the response's text, and every read below
                    // goes through that copy.
                    JSONObject jsonObj = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException if "success" is missing or not numeric; the
                    // catch at the end then ends the callback with nothing stored.
                    success = jsonObj.getInt("success");


                    // Any other value, for example 0, skips both storing and notification.
                    if (success == 1) {
                        JSONArray offerarray = jsonObj.getJSONArray("data");
                        // An empty array runs no iterations but still reaches the listener call
                        // after the loop.
                        for (int i = 0; i < offerarray.length(); i++) {
                            JSONObject finaljsonobject = offerarray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + finaljsonobject);

                            // Each getBoolean and getString throws JSONException when its key is
                            // absent, which leaves the loop at once. Entries added for earlier
                            // elements remain, this element is dropped and the listener is not
                            // called. For data with two elements where the second lacks "image3",
                            // one entry is stored and no callback follows.
                            check_localad = finaljsonobject.getBoolean("check_localad");
                            startappmode = finaljsonobject.getString("startappmode");
                            String startappid = finaljsonobject.getString("startappid");
                            startappnativemode = finaljsonobject.getString("startappnativemode");

                            /* gamedata Section */
                            String startgamebtnmode = finaljsonobject.getString("startgamebtnmode");
                            String gamedatamode = finaljsonobject.getString("gamedatamode");

                            String check_oddgamemode = finaljsonobject.getString("check_oddgamemode");
                            String check_evengamemode = finaljsonobject.getString("check_evengamemode");
                            String check_threegamemode = finaljsonobject.getString("check_threegamemode");
                            String gamezop_url = finaljsonobject.getString("gamezop_url");
                            String qureka_url = finaljsonobject.getString("qureka_url");
                            String three_url = finaljsonobject.getString("three_url");
                            String chkintergamead = finaljsonobject.getString("chkintergamead");
                            String interad_duration = finaljsonobject.getString("interad_duration");
                            String image1 = finaljsonobject.getString("image1");
                            String image2 = finaljsonobject.getString("image2");
                            String image3 = finaljsonobject.getString("image3");

                            /* admob */
                            String admob_interid = finaljsonobject.getString("admob_interid");
                            String admob_bannerid = finaljsonobject.getString("admob_bannerid");
                            String admob_nativeid = finaljsonobject.getString("admob_nativeid");

                            /*Native*/
                            startonenativemode = finaljsonobject.getString("startonenativemode");
                            String fb_startonenativead = finaljsonobject.getString("fb_startonenativead");
                            starttwonativemode = finaljsonobject.getString("starttwonativemode");
                            String fb_starttwonativead = finaljsonobject.getString("fb_starttwonativead");
                            exitnativeadmode = finaljsonobject.getString("exitnativeadmode");
                            String fb_exitnativead = finaljsonobject.getString("fb_exitnativead");
                            mainnativemode = finaljsonobject.getString("mainnativemode");
                            String fb_mainnativead = finaljsonobject.getString("fb_mainnativead");
                            videonativemode = finaljsonobject.getString("videonativemode");
                            String fb_videonativead = finaljsonobject.getString("fb_videonativead");
                            ratenativeadmode = finaljsonobject.getString("ratenativeadmode");
                            String fb_ratenativead = finaljsonobject.getString("fb_ratenativead");

                            /*Banner*/
                            startonebannermode = finaljsonobject.getString("startonebannermode");
                            String fb_startonebannerad = finaljsonobject.getString("fb_startonebannerad");
                            starttwobannermode = finaljsonobject.getString("starttwobannermode");
                            String fb_starttwobannerad = finaljsonobject.getString("fb_starttwobannerad");
                            mainbannermode = finaljsonobject.getString("mainbannermode");
                            String fb_mainbannerad = finaljsonobject.getString("fb_mainbannerad");
                            videobannermode = finaljsonobject.getString("videobannermode");
                            String fb_videobannerad = finaljsonobject.getString("fb_videobannerad");

                            /*Interstaial*/
                            splashmode = finaljsonobject.getString("splashmode");
                            String fb_splash_inter = finaljsonobject.getString("fb_splash_inter");
                            tatostartmode = finaljsonobject.getString("tatostartmode");
                            String fb_tatostartinter = finaljsonobject.getString("fb_tatostartinter");
                            taptostarttwomode = finaljsonobject.getString("taptostarttwomode");
                            String fb_taptostarttwointer = finaljsonobject.getString("fb_taptostarttwointer");
                            taptostartbackmode = finaljsonobject.getString("taptostartbackmode");
                            String fb_taptostartbackinter = finaljsonobject.getString("fb_taptostartbackinter");
                            videoallitemmode = finaljsonobject.getString("videoallitemmode");
                            String fb_videoalliteminter = finaljsonobject.getString("fb_videoalliteminter");
                            folderitemmode = finaljsonobject.getString("folderitemmode");
                            String fb_folderiteminter = finaljsonobject.getString("fb_folderiteminter");
                            vdoitemmode = finaljsonobject.getString("vdoitemmode");
                            String fb_vdoiteminter = finaljsonobject.getString("fb_vdoiteminter");
                            playbackclickmode = finaljsonobject.getString("playbackclickmode");
                            String fb_playbackclickinter = finaljsonobject.getString("fb_playbackclickinter");
                            exityesmode = finaljsonobject.getString("exityesmode");
                            String fb_exityesinter = finaljsonobject.getString("fb_exityesinter");
                            String moreapps = finaljsonobject.getString("moreapps");
                            String privacypolicy = finaljsonobject.getString("privacypolicy");

                            // Values are copied into a fresh AdConfig2 so each list entry keeps
                            // its own set, unlike the class fields that each iteration overwrites.
                            AdConfig2 adConfig = new AdConfig2();

                            adConfig.setCheck_localad(check_localad);
                            adConfig.setCheck_oddgamemode(check_oddgamemode);
                            adConfig.setCheck_evengamemode(check_evengamemode);
                            adConfig.setCheck_threegamemode(check_threegamemode);
                            adConfig.setGamezop_url(gamezop_url);
                            adConfig.setQureka_url(qureka_url);
                            adConfig.setThree_url(three_url);
                            adConfig.setChkintergamead(chkintergamead);
                            adConfig.setInterad_duration(interad_duration);
                            adConfig.setImage1(image1);
                            adConfig.setImage2(image2);
                            adConfig.setImage3(image3);

                            adConfig.setStartappmode(startappmode);
                            adConfig.setStartappnativemode(startappnativemode);
                            adConfig.setStartgamebtnmode(startgamebtnmode);

                            adConfig.setGamedatamode(gamedatamode);

                            adConfig.setStartonenativemode(startonenativemode);
                            adConfig.setStarttwonativemode(starttwonativemode);
                            adConfig.setMainnativemode(mainnativemode);
                            adConfig.setVideonativemode(videonativemode);
                            adConfig.setRatenativeadmode(ratenativeadmode);


                            adConfig.setStartonebannermode(startonebannermode);
                            adConfig.setStarttwobannermode(starttwobannermode);
                            adConfig.setMainbannermode(mainbannermode);
                            adConfig.setVideobannermode(videobannermode);
                            adConfig.setVideoallitemmode(videoallitemmode);
                            adConfig.setExitnativeadmode(exitnativeadmode);

                            adConfig.setSplashmode(splashmode);
                            adConfig.setTatostartmode(tatostartmode);
                            adConfig.setTaptostarttwomode(taptostarttwomode);
                            adConfig.setTaptostartbackmode(taptostartbackmode);

                            adConfig.setExityesmode(exityesmode);
                            adConfig.setFolderitemmode(folderitemmode);
                            adConfig.setVdoitemmode(vdoitemmode);
                            adConfig.setPlaybackclickmode(playbackclickmode);

                            adConfig.setStartappid(startappid);
                            adConfig.setAdmob_interid(admob_interid);
                            adConfig.setAdmob_bannerid(admob_bannerid);
                            adConfig.setAdmob_nativeid(admob_nativeid);

                            adConfig.setFb_folderiteminter(fb_folderiteminter);

                            adConfig.setFb_vdoiteminter(fb_vdoiteminter);
                            adConfig.setFb_playbackclickinter(fb_playbackclickinter);

                            adConfig.setFb_mainnativead(fb_mainnativead);
                            adConfig.setFb_videonativead(fb_videonativead);
                            adConfig.setFb_ratenativead(fb_ratenativead);

                            adConfig.setFb_startonebannerad(fb_startonebannerad);

                            adConfig.setFb_starttwobannerad(fb_starttwobannerad);

                            adConfig.setFb_mainbannerad(fb_mainbannerad);

                            adConfig.setFb_videobannerad(fb_videobannerad);

                            adConfig.setFb_videoalliteminter(fb_videoalliteminter);

                            adConfig.setFb_startonenativead(fb_startonenativead);

                            adConfig.setFb_starttwonativead(fb_starttwonativead);

                            adConfig.setFb_exitnativead(fb_exitnativead);

                            adConfig.setFb_splash_inter(fb_splash_inter);

                            adConfig.setFb_tatostartinter(fb_tatostartinter);

                            adConfig.setFb_taptostartbackinter(fb_taptostartbackinter);

                            adConfig.setFb_taptostarttwointer(fb_taptostarttwointer);

                            adConfig.setFb_exityesinter(fb_exityesinter);

                            adConfig.setMoreapps(moreapps);
                            adConfig.setPrivacypolicy(privacypolicy);

                            // Only the first element feeds the static AdConfig ids and links, and
                            // ADMOB_FETCH_IDS is set true alongside them; later elements reach the
                            // app only through xnsvideo_data.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admob_interid;
                                AdConfig.ADMOB_BANNER_AD = admob_bannerid;
                                AdConfig.ADMOB_NATIVE_AD = admob_nativeid;
                                AdConfig.STARTAPPAD = startappid;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }

                            // Appended only after every key of the element was read, so the list
                            // never holds a partly filled entry.
                            xnsvideo_data.add(adConfig);
                        }
                        // Reached only when the whole array parsed; it sits after the loop so the
                        // listener fires once per reply, not once per element.
                        if ( startAdListener != null) {

                                startAdListener.onDataLoaded();

                        }

                    }

                } catch (JSONException e) {
                    // Parse errors are only printed, and the caller receives no onDataLoaded call.
                    e.printStackTrace();
                }
            }

        });


    }

    /**
     * The listener must be stored before the request starts, because onSuccess reads the field
     * when the reply arrives. A second call replaces it, so only the latest listener is notified,
     * even for an earlier request's reply.
     */
    public void fetchAdConfig(StartAdListener listener) {
        this.startAdListener = listener;
        requestAdConfig();
    }
}
