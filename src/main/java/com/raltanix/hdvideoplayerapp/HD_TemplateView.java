/*
 * A TextView that shows a native ad by setting its text to the ad's headline.
 */
package com.raltanix.hdvideoplayerapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The template that shows an AdMob native ad: its headline.
 */
public class HD_TemplateView extends TextView {

    private TemplateStyle styles;

    public HD_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
    }

    /**
     * Each call replaces the text, so the view shows the headline of the ad passed most recently.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }
}
