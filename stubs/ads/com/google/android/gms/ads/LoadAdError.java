/*
 * Stand-in for Google Mobile Ads, which no registry here serves. No network: a load succeeds when
 * it was given a non-empty ad unit id and reports on the main thread.
 */
package com.google.android.gms.ads;

/**
 * Handed to onAdFailedToLoad when a load fails.
 */
public class LoadAdError {
}
