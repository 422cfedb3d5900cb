/*
 * Stand-in for Google Mobile Ads, which no registry here serves. No network: a load succeeds when
 * it was given a non-empty ad unit id and reports on the main thread.
 */
package com.google.android.gms.ads.formats;

/**
 * A loaded native ad.
 */
public class k {

    private final String headline;

    public k(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Told of each native ad that loads, through r().
     */
    public interface a {
        void r(k nativeAd);
    }
}
