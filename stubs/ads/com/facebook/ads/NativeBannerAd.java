/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No network: a
 * load succeeds when it was given a non-empty placement id and reports on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * A native banner ad. Its texts come from its placement id.
 */
public class NativeBannerAd implements Ad {

    private final String placementId;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * What loadAd is given: the listener to report to.
     */
    public class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.listener == null) {
                    return;
                }
                if (placementId != null && !placementId.isEmpty()) {
                    config.listener.onAdLoaded(NativeBannerAd.this);
                } else {
                    config.listener.onError(NativeBannerAd.this, new AdError());
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Advertiser " + placementId;
    }

    public String getAdSocialContext() {
        return "About " + placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    // No ad network behind it, so there is nothing for a click to open.
    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
