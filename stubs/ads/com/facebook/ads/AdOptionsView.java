/*
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves. No network: a
 * load succeeds when it was given a non-empty placement id and reports on the main thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * The ad choices label of a native ad.
 */
public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
