/*
 * Stand-in for Google Mobile Ads, which no registry here serves. No network: a load succeeds when
 * it was given a non-empty ad unit id and reports on the main thread.
 */
package com.google.android.gms.ads;

/**
 * One ad request. With no network behind it, a test device gets the same ads as any other.
 */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
