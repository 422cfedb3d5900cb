/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No network: a
 * load succeeds when it was given a non-empty placement id and reports on the main thread.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
