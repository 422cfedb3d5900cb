/*
 * Stand-in for Google Mobile Ads, which no registry here serves. No network: a load succeeds when
 * it was given a non-empty ad unit id and reports on the main thread.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad request; the test device ids are the only thing it carries.
 */
public class AdRequest {

    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        // Adds a test device id.
        public Builder c(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }

        // Builds, as build() does.
        public AdRequest d() {
            return build();
        }
    }
}
