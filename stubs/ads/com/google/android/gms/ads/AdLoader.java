/*
 * Stand-in for Google Mobile Ads, which no registry here serves. No network: a load succeeds when
 * it was given a non-empty ad unit id and reports on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.k;

/**
 * Loads native ads and hands each to the listener that its Builder was given with e().
 */
public class AdLoader {

    private final String adUnitId;
    private final k.a listener;

    AdLoader(String adUnitId, k.a listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && adUnitId != null && !adUnitId.isEmpty()) {
                    listener.r(new k("Ad " + adUnitId));
                }
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private k.a listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        // Sets the native ad listener.
        public Builder e(k.a listener) {
            this.listener = listener;
            return this;
        }

        // Builds the loader.
        public AdLoader a() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
