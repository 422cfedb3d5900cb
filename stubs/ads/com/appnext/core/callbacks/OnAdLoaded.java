/*
 * Stand-in for the Appnext SDK, which no registry here serves. No network: a load succeeds when it
 * was given a non-empty placement id and reports on the main thread.
 */
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String placementId, AppnextAdCreativeType creativeType);
}
