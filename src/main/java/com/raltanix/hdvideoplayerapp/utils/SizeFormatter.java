package com.raltanix.hdvideoplayerapp.utils;

import java.util.Locale;

/**
 * Turns a byte count into a readable size.
 */
public class SizeFormatter {

    /**
     * Counts in 1000s when si is set, else in 1024s: 1,572,864 bytes with si false is "1.5 MB".
     */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        while (value >= unit && exp < 6) {
            value /= unit;
            exp++;
        }
        return String.format(Locale.US, "%.1f %cB", value, "KMGTPE".charAt(exp - 1));
    }
}
