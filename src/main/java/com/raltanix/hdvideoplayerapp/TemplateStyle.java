package com.raltanix.hdvideoplayerapp;

/**
 * How HD_TemplateView draws a native ad. The plain builder gives the template's own look.
 */
public class TemplateStyle {

    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
