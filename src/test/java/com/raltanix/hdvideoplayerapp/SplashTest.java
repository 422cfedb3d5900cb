/*
 * Drives HD_SplashScreen against a local config server in each splash mode and on a failed or
 * empty response. It checks that the splash starts HD_Start_Activity exactly once and finishes,
 * and what it stores in xnsvideo_data and AdConfig. The fb mode waits behind a dialog, admob and
 * appnext behind an overlay view, and an unknown mode behind a timer of about seven seconds.
 * Further tests cover a refused permission request, an API 21 device, and HD_Start_Activity
 * showing its buttons only once its config has arrived. Started intents are drained from the
 * shadow application into the started list, which the assertions read.
 */
package com.raltanix.hdvideoplayerapp;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.raltanix.hdvideoplayerapp.Activity.HD_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppHost {

    /**
     * Keeps every intent drained by reachedStart across loops within one test; the mode loop
     * clears it for each round.
     */
    private final List<Intent> started = new ArrayList<>();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Grants the storage and camera permissions before setup(), unlike
     * refusedPermissionClosesTheSplash, which builds the activity without them.
     */
    private HD_SplashScreen startSplash() {
        app.grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA);
        return Robolectric.buildActivity(HD_SplashScreen.class).setup().get();
    }

    // Collects the activities started so far; true once the start screen is among them.
    private boolean reachedStart() {
        // getNextStartedActivity removes each intent it returns, so this loop drains the queue;
        // copying them into started lets later calls and assertStartedOnce still see them.
        for (Intent intent = app.getNextStartedActivity(); intent != null; intent = app.getNextStartedActivity()) {
            started.add(intent);
        }
        // Any started intent counts here; assertStartedOnce then checks that it was the start
        // screen and the only one.
        return !started.isEmpty();
    }

    private void assertStartedOnce(HD_SplashScreen splash) {
        // Exactly one start is required, so a second start, for example a fallback timer firing
        // after a normal start, would make the size 2.
        assertEquals(1, started.size());
        assertEquals(HD_Start_Activity.class.getName(), started.get(0).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offModeStoresTheEntryAndOpensTheStartScreen() throws Exception {
        // With no overrides the served config has splashmode off, as the assertion on
        // xnsvideo_data below shows.
        serveConfig();
        HD_SplashScreen splash = startSplash();
        assertTrue(loopUntil(this::reachedStart));
        assertStartedOnce(splash);
        assertEquals(1, HD_SplashScreen.xnsvideo_data.size());
        assertEquals("off", HD_SplashScreen.xnsvideo_data.get(0).splashmode);
        assertEquals("admob-interid", AdConfig.ADMOB_INTER_AD);
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void fbModeShowsTheLoadingDialogAndTheAdThenOpensTheStartScreen() throws Exception {
        serveConfig("splashmode", "fb");
        HD_SplashScreen splash = startSplash();
        // In fb mode a dialog is shown first, before the start screen opens.
        assertTrue(loopUntil(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(started.isEmpty());
        assertTrue(loopUntil(this::reachedStart));
        assertStartedOnce(splash);
    }

    @Test
    public void admobAndAppnextModesShowTheOverlayAndTheAdThenOpenTheStartScreen() throws Exception {
        for (String mode : new String[]{"admob", "appnext"}) {
            // started, the server and the app are reset for each mode, so each round counts only
            // its own single start.
            started.clear();
            serveConfig("splashmode", mode);
            HD_SplashScreen splash = startSplash();
            View overlay = splash.findViewById(R.id.admob_showing);
            assertTrue(mode, loopUntil(() -> overlay.getVisibility() == View.VISIBLE));
            assertTrue(loopUntil(this::reachedStart));
            // By the time the start screen opens, the overlay is hidden again.
            assertEquals(View.GONE, overlay.getVisibility());
            assertStartedOnce(splash);
            stopServer();
            resetApp();
        }
    }

    @Test
    public void failedRequestStoresABlankEntryAndOpensTheStartScreenOnce() throws Exception {
        // With no server response, the splash still stores one entry, with check_localad true and
        // an empty splashmode.
        serveNothing();
        HD_SplashScreen splash = startSplash();
        assertTrue(loopUntil(this::reachedStart));
        assertEquals(1, HD_SplashScreen.xnsvideo_data.size());
        assertTrue(HD_SplashScreen.xnsvideo_data.get(0).check_localad);
        assertEquals("", HD_SplashScreen.xnsvideo_data.get(0).splashmode);
        // The fallback timer would have fired after 7 seconds.
        loopFor(7500);
        // Drains any intent started late, so assertStartedOnce would catch a second start.
        reachedStart();
        assertStartedOnce(splash);
    }

    @Test
    public void emptyDataStoresABlankEntryAndOpensTheStartScreen() throws Exception {
        Path folder = Files.createTempDirectory("config");
        // An empty file for the package means the request succeeds but carries no data.
        Files.writeString(folder.resolve("com.raltanix.hdvideoplayerapp.json"), "");
        server = new ConfigServer(0, folder);
        pointConfigAt(server.getPort());
        HD_SplashScreen splash = startSplash();
        assertTrue(loopUntil(this::reachedStart));
        assertStartedOnce(splash);
        assertTrue(HD_SplashScreen.xnsvideo_data.get(0).check_localad);
    }

    @Test
    public void onApi21TheSplashFetchesAndMovesOn() throws Exception {
        serveConfig();
        int sdk = Build.VERSION.SDK_INT;
        // Robolectric allows the static SDK_INT to be overwritten by reflection; the finally block
        // restores it so that later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            HD_SplashScreen splash = startSplash();
            assertTrue(loopUntil(this::reachedStart));
            assertStartedOnce(splash);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void unknownSplashModeMovesOnThroughTheTimer() throws Exception {
        serveConfig("splashmode", "other");
        long begin = System.currentTimeMillis();
        HD_SplashScreen splash = startSplash();
        // The timer's thread starts the next screen and then finishes the splash; wait for both.
        assertTrue(loopUntil(() -> reachedStart() && splash.isFinishing()));
        // The start must come at least 6.9 seconds after launch, which allows 100 ms of slack
        // under the seven-second timer.
        assertTrue(System.currentTimeMillis() - begin >= 6900);
        assertStartedOnce(splash);
    }

    @Test
    public void refusedPermissionClosesTheSplash() throws Exception {
        serveConfig();
        // Built without granting permissions, so the splash has to request all three.
        HD_SplashScreen splash = Robolectric.buildActivity(HD_SplashScreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        int denied = PackageManager.PERMISSION_DENIED;
        // Answers the request as a user would, denying all three.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied, denied});
        assertTrue(splash.isFinishing());
        // Waits a second so that anything the splash starts late would be caught.
        loopFor(1000);
        reachedStart();
        assertEquals(1, started.size());
        // The only started intent is the permission request itself, which Robolectric records as a
        // started activity. No start screen follows, and no config entry is stored.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.get(0).getAction());
        assertTrue(HD_SplashScreen.xnsvideo_data.isEmpty());
    }

    @Test
    public void startScreenShowsStartOnceItsConfigArrived() throws Exception {
        // With nothing served, the start screen keeps both buttons hidden.
        serveNothing();
        HD_Start_Activity waiting = Robolectric.buildActivity(HD_Start_Activity.class).setup().get();
        loopFor(1000);
        assertEquals(View.GONE, waiting.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.btn_games).getVisibility());

        // A second instance, created after the server is up, fetches the config and shows both
        // buttons.
        serveConfig();
        HD_Start_Activity start = Robolectric.buildActivity(HD_Start_Activity.class).setup().get();
        View startButton = start.findViewById(R.id.btn_start);
        assertTrue(loopUntil(() -> startButton.getVisibility() == View.VISIBLE));
        assertEquals(1, HD_MyApplication.xnsvideo_data.size());
        assertEquals(View.VISIBLE, start.findViewById(R.id.btn_games).getVisibility());

        startButton.performClick();
        // Start opens HD_MainActivity and games opens the promo activity.
        assertEquals(HD_MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.btn_games).performClick();
        assertEquals(HD_LoadImageActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
