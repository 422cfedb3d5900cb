/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No network: a
 * load succeeds when it was given a non-empty placement id and reports on the main thread.
 */
package com.facebook.ads;

/**
 * Handed to onError when a load fails.
 */
public class AdError {
}
