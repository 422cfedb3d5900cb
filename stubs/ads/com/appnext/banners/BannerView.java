/*
 * Stand-in for the Appnext SDK, which no registry here serves. No network: a load succeeds when it
 * was given a non-empty placement id and reports on the main thread.
 */
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.appnext.core.AppnextError;

/**
 * A banner view; once loaded it shows the ad's text.
 */
public class BannerView extends TextView {

    private String placementId;
    private BannerListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        final String id = placementId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id != null && !id.isEmpty()) {
                    setText("Ad " + id);
                } else if (listener != null) {
                    listener.onError(new AppnextError());
                }
            }
        });
    }
}
