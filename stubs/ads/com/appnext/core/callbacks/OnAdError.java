/*
 * Stand-in for the Appnext SDK, which no registry here serves. No network: a load succeeds when it
 * was given a non-empty placement id and reports on the main thread.
 */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
