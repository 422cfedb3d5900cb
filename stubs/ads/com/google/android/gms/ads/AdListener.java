/*
 * Stand-in for Google Mobile Ads, which no registry here serves. No network: a load succeeds when
 * it was given a non-empty ad unit id and reports on the main thread.
 */
package com.google.android.gms.ads;

/**
 * Ad events; every method does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }

    public void G() {
    }

    public void J() {
    }

    public void K() {
    }
}
