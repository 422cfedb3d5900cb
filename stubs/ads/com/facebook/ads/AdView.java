/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No network: a
 * load succeeds when it was given a non-empty placement id and reports on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A banner view; once loaded it shows the ad's text.
 */
public class AdView extends TextView implements Ad {

    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean loaded = placementId != null && !placementId.isEmpty();
                if (loaded) {
                    setText("Ad " + placementId);
                }
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded(AdView.this);
                } else {
                    listener.onError(AdView.this, new AdError());
                }
            }
        });
    }
}
