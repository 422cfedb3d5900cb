package com.raltanix.hdvideoplayerapp;

/**
 * Process-wide ad settings. The ids are filled from the first entry of a config response, and the
 * two config URLs are the endpoints that the splash screen and the Application post to.
 */
public class AdConfig {

    public static String SPLASH_CONFIG_URL = "https://config.example/adservice/appguide/config.php";
    public static String APP_CONFIG_URL = "http://adconfig.example/adservice/appguide/config.php";

    public static String ADMOB_INTER_AD;
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_NATIVE_AD;
    public static String STARTAPPAD;
    public static String MOREAPPS;
    public static String PRIVACY_POLICY;

    // Set once a config response has filled the AdMob ids above.
    public static boolean ADMOB_FETCH_IDS = false;
    // AdMob ads load only while this is set.
    public static boolean isActive_adMob = true;
}
