/*
 * Lists the videos of one folder, or of every folder when no folder is passed, and opens the
 * player for a tapped row, often after an interstitial ad. onCreate picks interstitial, native and
 * banner ad providers from mode strings in the first element of xnsvideo_data, then starts
 * VideoLoadTask, whose result fills videos and the adapter. A tap stores the row in selectedIndex.
 * The player then starts either at once or from the shown ad's close callback, and both routes
 * read selectedIndex and videos. From API 25 up, launching needs the system write-settings
 * permission. A multi-choice action mode collects checked rows into videoSelected for the delete
 * and details dialogs.
 */
package com.raltanix.hdvideoplayerapp.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.raltanix.hdvideoplayerapp.HD_MyApplication;
import com.raltanix.hdvideoplayerapp.HD_SplashScreen;
import com.raltanix.hdvideoplayerapp.HD_TemplateView;
import com.raltanix.hdvideoplayerapp.R;
import com.raltanix.hdvideoplayerapp.AdConfig;
import com.raltanix.hdvideoplayerapp.TemplateStyle;
import com.raltanix.hdvideoplayerapp.adapter.VideoAdapter;
import com.raltanix.hdvideoplayerapp.model.VideoItem;
import com.raltanix.hdvideoplayerapp.utils.SizeFormatter;
import com.raltanix.hdvideoplayerapp.utils.VideoLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one video list. Every launch of HD_VideoPlayActivity passes a Bundle under
 * "video_info" holding "video_index" (the tapped position) and "video_list" (the whole videos
 * list, cast to Serializable).
 */
public class HD_VideoActivity extends AppCompatActivity {
    /**
     * Set only by the ItemClickHandler constructor, which onCreate runs. The ad close callbacks
     * and the launch code use it as the Context, so they rely on onCreate having built that
     * handler first.
     */
    HD_VideoActivity hostActivity;
    /**
     * Starts empty and is replaced, not appended to, by VideoLoadTask. The adapter is built over
     * the new list in onPostExecute, and every launch serializes whatever list this field holds.
     */
    private List<VideoItem> videos = new ArrayList<>();
    private VideoAdapter videoAdapter;
    /**
     * Set only when the delete menu item is tapped. DeleteVideosTask finishes it after deleting,
     * and onPause finishes it if set.
     */
    private ActionMode actionMode;
    private Runnable runnable = new NoOpRunnable(this);
    /**
     * Rows checked in the current action mode, in check order. onItemCheckedStateChanged fills and
     * drains it, and it is cleared when the mode ends.
     */
    private List<VideoItem> videoSelected = new ArrayList<>();
    private ListView listView;
    /**
     * From the "path" extra. Together with name it decides in VideoLoadTask whether one folder or
     * all videos are loaded.
     */
    private String path;
    /**
     * From the "name" extra and used as the title; onResume shows "All Videos" when it is null.
     */
    private String name;
    private LinearLayout fb_adView;
    private NativeAdLayout fb_nativeAdLayout;
    private NativeBannerAd fb_nativeBannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Position of the last tapped row. It is written before any ad is shown, so a close callback
     * firing later opens the same row.
     */
    int selectedIndex;
    /**
     * Shared fields overwritten by each launch. The permission branch declares its own local
     * Intent, so it leaves this field unchanged.
     */
    Bundle bundle;
    Intent intent;
    /**
     * Appnext interstitial, created only when the item mode is "appnext".
     */
    public Interstitial interstitial_Ad;
    /**
     * AdMob interstitial created by setupAdMobInterstitial. It stays null in other modes, so the
     * tap code checks for null before isLoaded().
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    BannerView bannerView1;
    BannerView bannerView2;
    /**
     * Found in onCreate before any ad setup runs, so the native loaded callback can use it.
     */
    HD_TemplateView template;

    /**
     * Renders a loaded native banner. It inflates hd_fb_nativebanner into
     * native_banner_ad_container, fills title, social context, sponsored label and call-to-action
     * text from the ad, and registers the view for clicks and impressions. It is called from
     * onAdLoaded in setupFbNativeBanner, only for the ad instance held in fb_nativeBannerAd.
     */
    private void showFbNativeBanner(NativeBannerAd nativeBannerAd) {
        // Drops any earlier view registration for this ad before the new view is registered at the
        // end.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        fb_nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        fb_adView = (LinearLayout) inflater.inflate(R.layout.hd_fb_nativebanner, fb_nativeAdLayout, false);
        // Each call adds another inflated view to the container; the container is not cleared
        // first.
        fb_nativeAdLayout.addView(fb_adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = fb_adView.findViewById(R.id.ad_choices_container1);
        // The ad choices container is emptied first so that only one options view sits at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, fb_nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = fb_adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = fb_adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = fb_adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = fb_adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = fb_adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to clicks. The icon view is passed as
        // the ad's icon.
        nativeBannerAd.registerViewForInteraction(fb_adView, nativeAdIconView, clickableViews);
    }

    /**
     * Builds a request and loads it into mInterstitialAd. It runs once at setup and again at the
     * end of onAdClosed(), so a later tap can find a new ad.
     */
    private void loadAdMobInterstitialRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Prepares the AdMob interstitial used for taps in "admob" mode. The instance is always
     * created, but the unit id, listener and first load are set only when both
     * AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are true. Otherwise isLoaded() stays
     * false and taps launch the player directly. Any exception during setup is caught and ignored,
     * with the same effect.
     */
    public void setupAdMobInterstitial() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                        // Runs after the user dismisses a shown ad, which only happens from a tap,
                        // so selectedIndex already names the tapped row. It starts the player with
                        // the same checks as a direct launch, then requests the next ad.
                        @Override
                        public void onAdClosed() {
                            // Worked case: on API 24 the first branch launches directly. On API 25
                            // or higher the player starts only if canWrite is true.
                            int ver = Build.VERSION.SDK_INT;
                            if (HD_MyApplication.xnsvideo_data.get(0).check_localad) {
                                if (ver < Build.VERSION_CODES.N_MR1) {
                                    intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                    bundle = new Bundle();
                                    bundle.putInt("video_index", selectedIndex);
                                    bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                    intent.putExtra("video_info", bundle);
                                    hostActivity.startActivity(intent);
                                } else {
                                    // canWrite reports whether the user granted this app
                                    // permission to change system settings; the player is not
                                    // started without it.
                                    if (Settings.System.canWrite(hostActivity)) {
                                        intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                        bundle = new Bundle();
                                        bundle.putInt("video_index", selectedIndex);
                                        bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                        intent.putExtra("video_info", bundle);
                                        hostActivity.startActivity(intent);
                                    } else {
                                        Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                        // Opens the system screen for granting that permission to
                                        // this package. The result comes back to onActivityResult
                                        // with request code 0, and the user must tap the row again
                                        // afterwards.
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                        intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                        hostActivity.startActivityForResult(intent, 0);
                                    }
                                }
                            } else {
                                if (ver < Build.VERSION_CODES.N_MR1) {
                                    intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                    bundle = new Bundle();
                                    bundle.putInt("video_index", selectedIndex);
                                    bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                    intent.putExtra("video_info", bundle);
                                    hostActivity.startActivity(intent);
                                } else {
                                    if (Settings.System.canWrite(hostActivity)) {
                                        intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                        bundle = new Bundle();
                                        bundle.putInt("video_index", selectedIndex);
                                        bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                        intent.putExtra("video_info", bundle);
                                        hostActivity.startActivity(intent);
                                    } else {
                                        Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                        intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                        hostActivity.startActivityForResult(intent, 0);
                                    }
                                }
                            }
                            // Reloads after every close, whichever launch branch ran, so the
                            // following tap can show a fresh ad.
                            loadAdMobInterstitialRequest();
                        }

                        @Override
                        public void J() {
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                        }
                    });
                    // First load. Until it completes, isLoaded() is false and taps skip the ad.
                    loadAdMobInterstitialRequest();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds an AdMob 320x50 banner to l_adview when ADMOB_FETCH_IDS is true. The view is added
     * right after loadAd, before the ad arrives. Exceptions, such as a missing container, are
     * caught and ignored.
     */
    public void setupAdMobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                // Built with the application context rather than the activity.
                com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.loadAd(adRequest);
                LinearLayout linearLayout = findViewById(R.id.l_adview);
                linearLayout.addView(mAdView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prepares the Appnext interstitial for "appnext" mode. It starts loading at once, and its
     * close callback launches the player for selectedIndex under the same API level and permission
     * checks as the other providers. Load errors reach an empty callback, so a tap then finds no
     * loaded ad and launches directly.
     */
    public void setupAppnextInterstitial() {
        // The placement id comes from the fb_vdoiteminter field of the first xnsvideo_data entry,
        // the same field the Facebook interstitial reads.
        interstitial_Ad = new Interstitial(this, HD_SplashScreen.xnsvideo_data.get(0).fb_vdoiteminter);
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                int ver = Build.VERSION.SDK_INT;
                if (ver < Build.VERSION_CODES.N_MR1) {
                    intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("video_index", selectedIndex);
                    bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                    intent.putExtra("video_info", bundle);
                    hostActivity.startActivity(intent);
                } else {
                    if (Settings.System.canWrite(hostActivity)) {
                        intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("video_index", selectedIndex);
                        bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                        intent.putExtra("video_info", bundle);
                        hostActivity.startActivity(intent);
                    } else {
                        Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                        hostActivity.startActivityForResult(intent, 0);
                    }
                }
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String error) {
            }
        });
    }

    /**
     * Loads the Appnext banner into banner1 using the fb_videonativead placement and shows the
     * view before any ad arrives. Errors go to the base listener, and exceptions are ignored.
     */
    public void setupAppnextNativeBanner() {
        try {
            bannerView1 = findViewById(R.id.banner1);
            bannerView1.setPlacementId(HD_SplashScreen.xnsvideo_data.get(0).fb_videonativead);
            bannerView1.loadAd(new BannerAdRequest());
            bannerView1.setVisibility(View.VISIBLE);
            bannerView1.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as setupAppnextNativeBanner, applied to the view banner with the fb_videobannerad
     * placement.
     */
    public void setupAppnextBanner() {
        try {
            bannerView2 = findViewById(R.id.banner);
            bannerView2.setPlacementId(HD_SplashScreen.xnsvideo_data.get(0).fb_videobannerad);
            bannerView2.loadAd(new BannerAdRequest());
            bannerView2.setVisibility(View.VISIBLE);
            bannerView2.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError appnextError) {
                    super.onError(appnextError);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Starts loading a native banner for "fb" native mode. The listener's onAdLoaded hands it to
     * showFbNativeBanner. Errors are ignored, which leaves the container empty.
     */
    public void setupFbNativeBanner() {
        fb_nativeBannerAd = new NativeBannerAd(this, HD_SplashScreen.xnsvideo_data.get(0).fb_videonativead);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one held now, so a stale or replaced
                // instance is never rendered.
                if (fb_nativeBannerAd == null || fb_nativeBannerAd != ad) {
                    return;
                }
                showFbNativeBanner(fb_nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener is attached through the load config, so it is in place before loading
        // starts.
        fb_nativeBannerAd.loadAd(fb_nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Returns true only when an active network exists and reports both available and connected. A
     * null network info gives false, and any exception is logged and also gives false. It gates
     * all ad setup in onCreate and every row tap.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            boolean isConnected = false;
            if (info != null) {
                if (info.isAvailable()) {
                    if (info.isConnected()) {
                        isConnected = true;
                    }
                }
            }
            return isConnected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());

        }
        return false;
    }

    /**
     * Adds a Facebook 320x50 banner to adViewContainer for "fb" banner mode. Its listener
     * callbacks do nothing, so a failed load just leaves an empty view. Exceptions during setup
     * are ignored.
     */
    public void setupFbBanner() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            AdView adView = new AdView(this, HD_SplashScreen.xnsvideo_data.get(0).fb_videobannerad, AdSize.BANNER_320_50);
            AdListener adListener = new AdListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback

                }
            };
            adView.setAdListener(adListener);
            // The view is attached before loadAd, so it occupies the container while loading.
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Prepares the Facebook interstitial for "fb" item mode, using the same placement field as the
     * Appnext one. Taps show it when isAdLoaded() is true; dismissal launches the player and
     * starts the next load.
     */
    public void setupFbInterstitial() {
        interstitialAd = new InterstitialAd(this, HD_SplashScreen.xnsvideo_data.get(0).fb_vdoiteminter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                // Fires when the user closes the ad. selectedIndex already holds the tapped row
                // because it is set before show() is called.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    int ver = Build.VERSION.SDK_INT;
                    if (HD_MyApplication.xnsvideo_data.get(0).check_localad) {
                        if (ver < Build.VERSION_CODES.N_MR1) {
                            intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("video_index", selectedIndex);
                            bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                            intent.putExtra("video_info", bundle);
                            hostActivity.startActivity(intent);
                        } else {
                            if (Settings.System.canWrite(hostActivity)) {
                                intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("video_index", selectedIndex);
                                bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                intent.putExtra("video_info", bundle);
                                hostActivity.startActivity(intent);
                            } else {
                                Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                hostActivity.startActivityForResult(intent, 0);
                            }
                        }
                    } else {
                        if (ver < Build.VERSION_CODES.N_MR1) {
                            intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("video_index", selectedIndex);
                            bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                            intent.putExtra("video_info", bundle);
                            hostActivity.startActivity(intent);
                        } else {
                            if (Settings.System.canWrite(hostActivity)) {
                                intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("video_index", selectedIndex);
                                bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                intent.putExtra("video_info", bundle);
                                hostActivity.startActivity(intent);
                            } else {
                                Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                hostActivity.startActivityForResult(intent, 0);
                            }
                        }
                    }
                    // Loads the next ad so that later taps can show one again.
                    interstitialAd.loadAd();
                }
            });
            // First load. Errors go to the empty onError and leave isAdLoaded() false, so taps
            // launch directly.
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Loads one AdMob native ad and shows it in the template view with default styles. The
     * template keeps its layout state until an ad arrives, and no failure listener is set.
     */
    public void setupAdMobNative() {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        // Show the loaded ad in the template view.
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Relies on onCreate having found the template, which it does before this method
                // is called.
                template.setVisibility(View.VISIBLE);
                TemplateStyle styles = new TemplateStyle.Builder().build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        AdLoader adLoader = builder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Receives the result of the write-settings screen. It only warns when permission is still
     * missing and does not start the player.
     */
    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!Settings.System.canWrite(this)) {
            Toast.makeText(this, "This permission is required.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Always returns to HD_MainActivity by starting it and finishing this screen; the ic_back
     * button takes the same path.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HD_MainActivity.class));
        finish();
    }

    /**
     * Order matters here: first the layout, then the template lookup, then ad setup (which uses
     * the template and containers), then extras, then the list, its loader and its listeners. Ads
     * are set up only when the network check passes, so without a network mInterstitialAd,
     * interstitialAd and interstitial_Ad stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_fragment_folders);

        template = findViewById(R.id.my_template);


        // Each mode string is compared with "fb", "admob", "appnext" and, for native and banner,
        // "off". Any other value sets up nothing and leaves the layout unchanged.
        if (isNetworkAvailable()) {
            if (HD_SplashScreen.xnsvideo_data.get(0).vdoitemmode.equals("fb")) {
                setupFbInterstitial();
            } else if (HD_SplashScreen.xnsvideo_data.get(0).vdoitemmode.equals("admob")) {
                setupAdMobInterstitial();
            } else if (HD_SplashScreen.xnsvideo_data.get(0).vdoitemmode.equals("appnext")) {
                setupAppnextInterstitial();
            }

            if (HD_SplashScreen.xnsvideo_data.get(0).videonativemode.equals("fb")) {
                setupFbNativeBanner();
            } else if (HD_SplashScreen.xnsvideo_data.get(0).videonativemode.equals("admob")) {
                setupAdMobNative();
            } else if (HD_SplashScreen.xnsvideo_data.get(0).videonativemode.equals("appnext")) {
                setupAppnextNativeBanner();
            } else if (HD_SplashScreen.xnsvideo_data.get(0).videonativemode.equals("off")) {
                // "off" hides the whole native area. With no network the area stays visible but
                // empty.
                findViewById(R.id.vdonativelay).setVisibility(View.GONE);
            }

            // The banner mode is read from HD_MyApplication.xnsvideo_data, while the two modes
            // above come from HD_SplashScreen.xnsvideo_data.
            if (HD_MyApplication.xnsvideo_data.get(0).videobannermode.equals("fb")) {
                setupFbBanner();
            } else if (HD_MyApplication.xnsvideo_data.get(0).videobannermode.equals("admob")) {
                setupAdMobBanner();
            } else if (HD_MyApplication.xnsvideo_data.get(0).videobannermode.equals("appnext")) {
                setupAppnextBanner();
            } else if (HD_MyApplication.xnsvideo_data.get(0).videobannermode.equals("off")) {
                findViewById(R.id.vdobannerlay).setVisibility(View.GONE);
            }
        }

        // Both stay null when the intent has no extras, which makes VideoLoadTask load every
        // video.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("path");
            name = bundle.getString("name");
        }

        findViewById(R.id.ic_back).setOnClickListener(new BackClickListener());

        listView = findViewById(R.id.listview);
        if (name != null) {
            setTitle(name);
        }

        // Runs the media query off the main thread. The adapter is set only when it finishes, so
        // the list is empty until then.
        new VideoLoadTask(this).execute();

        // Constructing this handler also sets hostActivity, which every launch path uses.
        listView.setOnItemClickListener(new ItemClickHandler(this));

        // Long-pressing a row enters the multi-choice action mode driven by MultiChoiceListener.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new MultiChoiceListener(this));
    }

    /**
     * Ends any open selection mode when the screen leaves the foreground, which also clears the
     * selection through onDestroyActionMode.
     */
    @Override
    public void onPause() {
        if (actionMode != null) {
            actionMode.finish();
        }
        super.onPause();
    }

    /**
     * Resets the title each time the screen returns, for example from the player.
     */
    @Override
    public void onResume() {
        if (name != null) {
            setTitle(name);
        } else {
            setTitle("All Videos");
        }
        super.onResume();
    }

    /**
     * Routes the on-screen back icon through onBackPressed so that both take the same path.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * Handles row taps. It records the row, then either shows the interstitial of the configured
     * item mode, leaving the launch to that ad's close callback, or launches the player at once
     * when no ad is loaded.
     */
    class ItemClickHandler implements AdapterView.OnItemClickListener {
        ItemClickHandler(HD_VideoActivity hostActivity) {
            // Writes the outer activity's field, not a field of this handler.
            HD_VideoActivity.this.hostActivity = hostActivity;

        }

        /**
         * Worked case: in "fb" mode with a loaded ad, tapping row 3 sets selectedIndex to 3 and
         * shows the ad, and the player opens at index 3 on dismissal. With no loaded ad the same
         * tap opens index 3 at once. Without a network only a "Connect Internet" toast appears,
         * even in "off" mode. An item mode matching none of the four strings does nothing.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            int currentAPIVersion = Build.VERSION.SDK_INT;
            // Set before any show() call because the ad callbacks read it later.
            selectedIndex = position;
            if (isNetworkAvailable()) {
                if (HD_SplashScreen.xnsvideo_data.get(0).vdoitemmode.equals("admob")) {

                    // When ADMOB_FETCH_IDS is false no AdMob interstitial was loaded, so the
                    // player opens directly.
                    if (AdConfig.ADMOB_FETCH_IDS) {
                        // The null check covers a screen that started without a network, when
                        // setupAdMobInterstitial never ran.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            // The launch is left to onAdClosed in setupAdMobInterstitial.
                            mInterstitialAd.show();
                        } else {
                            if (currentAPIVersion < Build.VERSION_CODES.N_MR1) {
                                intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("video_index", selectedIndex);
                                bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                intent.putExtra("video_info", bundle);
                                hostActivity.startActivity(intent);
                            } else {
                                if (Settings.System.canWrite(hostActivity)) {
                                    intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                    bundle = new Bundle();
                                    bundle.putInt("video_index", selectedIndex);
                                    bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                    intent.putExtra("video_info", bundle);
                                    hostActivity.startActivity(intent);
                                } else {
                                    Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                    hostActivity.startActivityForResult(intent, 0);
                                }
                            }
                        }
                    } else {
                        if (currentAPIVersion < Build.VERSION_CODES.N_MR1) {
                            intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("video_index", selectedIndex);
                            bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                            intent.putExtra("video_info", bundle);
                            hostActivity.startActivity(intent);
                        } else {
                            if (Settings.System.canWrite(hostActivity)) {
                                intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("video_index", selectedIndex);
                                bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                intent.putExtra("video_info", bundle);
                                hostActivity.startActivity(intent);
                            } else {
                                Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                hostActivity.startActivityForResult(intent, 0);
                            }
                        }
                    }

                } else if (HD_SplashScreen.xnsvideo_data.get(0).vdoitemmode.equals("fb")) {

                    // interstitialAd is null when the screen started without a network or in
                    // another mode.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        // The launch is left to onInterstitialDismissed.
                        interstitialAd.show();
                    } else {
                        if (currentAPIVersion < Build.VERSION_CODES.N_MR1) {
                            intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("video_index", selectedIndex);
                            bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                            intent.putExtra("video_info", bundle);
                            hostActivity.startActivity(intent);
                        } else {
                            if (Settings.System.canWrite(hostActivity)) {
                                intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("video_index", selectedIndex);
                                bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                intent.putExtra("video_info", bundle);
                                hostActivity.startActivity(intent);
                            } else {
                                Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                hostActivity.startActivityForResult(intent, 0);
                            }
                        }
                    }

                } else if (HD_SplashScreen.xnsvideo_data.get(0).vdoitemmode.equals("appnext")) {

                    // The launch is left to the close callback set in setupAppnextInterstitial.
                    if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();
                    } else {
                        if (currentAPIVersion < Build.VERSION_CODES.N_MR1) {
                            intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("video_index", selectedIndex);
                            bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                            intent.putExtra("video_info", bundle);
                            hostActivity.startActivity(intent);
                        } else {
                            if (Settings.System.canWrite(hostActivity)) {
                                intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                                bundle = new Bundle();
                                bundle.putInt("video_index", selectedIndex);
                                bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                                intent.putExtra("video_info", bundle);
                                hostActivity.startActivity(intent);
                            } else {
                                Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                                hostActivity.startActivityForResult(intent, 0);
                            }
                        }
                    }

                } else if (HD_SplashScreen.xnsvideo_data.get(0).vdoitemmode.equals("off")) {
                    // "off" launches at once, still under the network check above.
                    if (currentAPIVersion < Build.VERSION_CODES.N_MR1) {
                        intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("video_index", selectedIndex);
                        bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                        intent.putExtra("video_info", bundle);
                        hostActivity.startActivity(intent);
                    } else {
                        if (Settings.System.canWrite(hostActivity)) {
                            intent = new Intent(hostActivity, HD_VideoPlayActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("video_index", selectedIndex);
                            bundle.putSerializable("video_list", (Serializable) hostActivity.videos);
                            intent.putExtra("video_info", bundle);
                            hostActivity.startActivity(intent);
                        } else {
                            Toast.makeText(hostActivity, "Permission is required", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                            hostActivity.startActivityForResult(intent, 0);
                        }
                    }

                }
            } else {
                Toast.makeText(HD_VideoActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Loads the video list on a background thread and installs the adapter on the main thread. It
     * holds the activity in a final field. loadVideoList and showVideoList carry the work of
     * doInBackground and onPostExecute.
     */
    private class VideoLoadTask extends AsyncTask<Void, Void, Void> {
        final HD_VideoActivity activity;

        @Override
        protected Void doInBackground(Void... voids) {
            return loadVideoList(voids);
        }

        protected Void loadVideoList(Void... voids) {

            // All videos are loaded only when both extras are absent. If either is present, the
            // folder query runs with path, even if path itself is null.
            if (activity.path == null && activity.name == null) {
                activity.videos = new VideoLoader(activity).getAllVideos();
            } else {
                activity.videos = new VideoLoader(activity).getVideosInFolder(activity.path);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            showVideoList(voids);
        }

        protected void showVideoList(Void voids) {
            // Built here, on the main thread, so the ListView is touched only there. The adapter
            // wraps the list that was just loaded.
            activity.videoAdapter = new VideoAdapter(activity, activity.videos);
            activity.listView.setAdapter(activity.videoAdapter);

            super.onPostExecute(voids);
        }

        private VideoLoadTask(HD_VideoActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Drives the selection action mode. Each check or uncheck updates videoSelected, the adapter's
     * marks and the title count, and the menu offers delete and details. All of this is cleared
     * when the mode ends.
     */
    class MultiChoiceListener implements AbsListView.MultiChoiceModeListener {
        /**
         * Counts checked rows for the title. It is reset when the mode starts and moves by one per
         * state change.
         */
        private int selectedCount = 0;
        final HD_VideoActivity activity;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Resets the count at the start of each mode; the previous mode's end already emptied
            // videoSelected.
            selectedCount = 0;
            activity.getMenuInflater().inflate(R.menu.menu_cab_videos, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false says the menu was not changed after its first inflation.
            return false;
        }

        /**
         * Handles the two menu items. Delete shows a confirm dialog whose OK starts
         * DeleteVideosTask. Details shows one video's fields when exactly one row is checked, and
         * a count and total size otherwise. It returns false for both items, and the mode stays
         * open until a delete completes or the mode is dismissed.
         */
        @SuppressLint("WrongConstant")
        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {

                case R.id.delete:
                    View deleteDialog = LayoutInflater.from(activity).inflate(R.layout.hd_dialogbox_delete, null);
                    TextView message = deleteDialog.findViewById(R.id.message);
                    TextView title = deleteDialog.findViewById(R.id.title_text);
                    title.setText(activity.getResources().getString(R.string.delete_video));
                    message.setText(activity.getResources().getString(R.string.this_will_delete_video));
                    Button ok = deleteDialog.findViewById(R.id.btn_ok);
                    Button cancel = deleteDialog.findViewById(R.id.btn_cancel);
                    final Dialog dialog2 = new Dialog(activity);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(deleteDialog);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Looks up the platform title divider by name. If no view is found, the color
                    // step is skipped.
                    int dividerID = dialog2.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                    View divider = dialog2.findViewById(dividerID);
                    if (divider != null) {
                        divider.setBackgroundColor(Color.TRANSPARENT);
                    }

                    dialog2.show();
                    // Stored so that DeleteVideosTask can end the mode once the files are gone.
                    // Cancel leaves the mode open.
                    activity.actionMode = mode;
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The task copies videoSelected when it is created here, so the set to
                            // delete is fixed at the OK tap.
                            new DeleteVideosTask().execute();
                            dialog2.dismiss();
                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog2.dismiss();
                        }
                    });
                    break;
                case R.id.info:
                    View dialog = null;
                    ImageButton ok_btn;

                    // Exactly one checked row gives the single-video dialog. Any other count,
                    // including two or more, gives the summary dialog.
                    if (activity.videoSelected.size() == 1) {
                        dialog = LayoutInflater.from(activity).inflate(R.layout.hd_dialogbox_details_video, null);

                        TextView tv_vtitle = dialog.findViewById(R.id.video_title);
                        TextView tv_vname = dialog.findViewById(R.id.video_name);
                        TextView tv_vpath = dialog.findViewById(R.id.video_path);
                        TextView tv_vdate = dialog.findViewById(R.id.video_date_added);
                        TextView tv_vmime = dialog.findViewById(R.id.video_mime);
                        TextView tv_vresolution = dialog.findViewById(R.id.video_resolution);
                        TextView tv_vduration = dialog.findViewById(R.id.video_duration);
                        TextView tv_vsize = dialog.findViewById(R.id.video_size);
                        ok_btn = dialog.findViewById(R.id.btn_ok);

                        // When the checked entry is null, the fields stay empty and a toast shows
                        // the current count.
                        if (activity.videoSelected.get(0) != null) {
                            tv_vtitle.setText(activity.videoSelected.get(0).getTitle());
                            tv_vname.setText(activity.videoSelected.get(0).getName());
                            tv_vpath.setText(activity.videoSelected.get(0).getPath());
                            tv_vdate.setText(activity.videoSelected.get(0).getDateAdded());
                            tv_vmime.setText(activity.videoSelected.get(0).getMimeType());
                            tv_vresolution.setText(activity.videoSelected.get(0).getResolution());
                            tv_vduration.setText(activity.videoSelected.get(0).getDuration());
                            tv_vsize.setText(activity.videoSelected.get(0).getFormattedSize());

                        } else {
                            Toast.makeText(activity, "Size " + activity.videoSelected.size(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        dialog = LayoutInflater.from(activity).inflate(R.layout.hd_dialogbox_details_multiple_video, null);
                        TextView tv_vsize = dialog.findViewById(R.id.video_size);
                        ok_btn = dialog.findViewById(R.id.btn_ok);
                        TextView tv_vselected = dialog.findViewById(R.id.total_selected);
                        tv_vselected.setText("" + activity.videoSelected.size());
                        // Worked case: checking videos of 1,000 and 2,500 bytes shows "2" and
                        // gives size 3,500, which SizeFormatter formats with false as its second
                        // argument. A long accumulator holds totals past the int limit of about
                        // 2.1 billion bytes.
                        long size = 0;
                        for (VideoItem v : activity.videoSelected) {
                            size += v.getSize();
                        }


                        tv_vsize.setText(SizeFormatter.formatSize(size, false));

                    }

                    final Dialog dialog1 = new Dialog(activity);
                    dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1.setContentView(dialog);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    int infoDividerID = dialog1.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                    View infoDivider = dialog1.findViewById(infoDividerID);
                    if (infoDivider != null) {
                        infoDivider.setBackgroundColor(Color.TRANSPARENT);
                    }

                    dialog1.show();
                    ok_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    });


                    break;
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears the adapter's check marks and the checked rows when the mode ends, including
            // when a finished delete ends it, so the next mode starts with none.
            activity.videoAdapter.clearSelection();
            activity.videoSelected.clear();

        }

        /**
         * Keeps videoSelected, the adapter marks and the count in step. Worked case: checking rows
         * 2 and 5, then unchecking 2, leaves videoSelected holding row 5's item and the title "1
         * selected".
         */
        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            if (checked) {
                activity.videoSelected.add((VideoItem) activity.videoAdapter.getItem(position));
                selectedCount++;
            } else {
                // remove(Object) drops the first list element equal to the adapter item for this
                // row.
                activity.videoSelected.remove(activity.videoAdapter.getItem(position));
                selectedCount--;
            }

            // Mirrors the list's check state into the adapter so that the row can draw its mark.
            activity.videoAdapter.setItemChecked(position, checked);
            mode.setTitle(selectedCount + " selected");
        }

        MultiChoiceListener(HD_VideoActivity activity) {
            this.activity = activity;
        }
    }


    /**
     * Deletes the snapshot of checked videos in the background. It then removes them from the
     * adapter, redraws and finishes the action mode, which runs onDestroyActionMode and empties
     * the live selection.
     */
    private class DeleteVideosTask extends AsyncTask<Void, Void, Void> {
        // The rows checked when OK was tapped; rows checked later are not deleted.
        private final List<VideoItem> checkedVideos = new ArrayList<>(videoSelected);

        @Override
        protected Void doInBackground(Void... voids) {
            return deleteVideos(voids);
        }

        protected Void deleteVideos(Void... voids) {
            // Only the file deletion runs on the background thread. The adapter is updated and
            // redrawn in onPostExecute, on the main thread.
            new VideoLoader(HD_VideoActivity.this).deleteVideos(checkedVideos);

            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            onDeleteComplete(voids);
        }

        protected void onDeleteComplete(Void voids) {
            videoAdapter.removeVideos(checkedVideos);
            videoAdapter.notifyDataSetChanged();
            // actionMode was stored when the delete item was tapped, before OK could start this
            // task.
            actionMode.finish();

            super.onPostExecute(voids);
        }
    }

    /**
     * Runnable whose run() does nothing; the activity holds one in its runnable field.
     */
    class NoOpRunnable implements Runnable {


        final HD_VideoActivity activity;

        @Override
        public void run() {

        }

        NoOpRunnable(HD_VideoActivity activity) {
            this.activity = activity;
        }
    }

}
