/*
 * Checks that the application's ad-config fetch, run against a local ConfigServer, fills
 * HD_MyApplication's shared entry list and AdConfig's static ids and then runs its callback. It
 * also checks that a package the server has no data for leaves the list and AdConfig untouched and
 * never calls back.
 */
package com.raltanix.hdvideoplayerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest extends AppHost {

    private final HD_MyApplication app = (HD_MyApplication) RuntimeEnvironment.getApplication();
    /**
     * A one-slot array lets the callback lambda set the flag, since a lambda cannot assign a local
     * variable.
     */
    private final boolean[] loaded = {false};

    @Test
    public void fetchAdConfigFillsTheListAndTheIdsAndCallsBack() throws Exception {
        serveConfig("vdoitemmode", "fb", "admob_nativeid", "native-7");
        app.fetchAdConfig(() -> loaded[0] = true);
        assertTrue(loopUntil(() -> loaded[0]));
        assertEquals(1, HD_MyApplication.xnsvideo_data.size());
        AdConfig2 entry = HD_MyApplication.xnsvideo_data.get(0);
        assertEquals("fb", entry.vdoitemmode);
        assertEquals("fb-splash-inter", entry.fb_splash_inter);
        assertTrue(entry.check_localad);
        assertEquals("native-7", AdConfig.ADMOB_NATIVE_AD);
        assertEquals("https://apps.example/privacy", AdConfig.PRIVACY_POLICY);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void aPackageTheServerDoesNotKnowAddsNothing() throws Exception {
        // Serving a new empty temporary folder, the server holds no data for this package.
        server = new ConfigServer(0, Files.createTempDirectory("empty"));
        pointConfigAt(server.getPort());
        app.fetchAdConfig(() -> loaded[0] = true);
        // Waits a fixed 1.5 seconds instead of looping on a condition, because the expected
        // outcome is that nothing happens.
        loopFor(1500);
        assertFalse(loaded[0]);
        assertTrue(HD_MyApplication.xnsvideo_data.isEmpty());
        assertFalse(AdConfig.ADMOB_FETCH_IDS);
    }
}
