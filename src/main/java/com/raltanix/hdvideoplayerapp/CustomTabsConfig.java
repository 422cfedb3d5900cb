package com.raltanix.hdvideoplayerapp;

import android.content.Intent;
import android.os.Bundle;

/**
 * A custom-tab launch: the VIEW intent that opens the tab and the options it is started with.
 */
public class CustomTabsConfig {

    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsConfig(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
