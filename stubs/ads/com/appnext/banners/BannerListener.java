/*
 * Stand-in for the Appnext SDK, which no registry here serves. No network: a load succeeds when it
 * was given a non-empty placement id and reports on the main thread.
 */
package com.appnext.banners;

import com.appnext.core.AppnextError;

/**
 * Banner events; does nothing unless overridden.
 */
public class BannerListener {
    public void onError(AppnextError appnextError) {
    }
}
