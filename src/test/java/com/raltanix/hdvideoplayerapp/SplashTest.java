package com.raltanix.hdvideoplayerapp;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppHost {

    private final List<Intent> started = new ArrayList<>();

    private HD_SplashScreen startSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA);
        return Robolectric.buildActivity(HD_SplashScreen.class).setup().get();
    }

    // Collects the activities started so far; true once the start screen is among them.
    private boolean reachedStart() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent = app.getNextStartedActivity(); intent != null; intent = app.getNextStartedActivity()) {
            started.add(intent);
        }
        return started.stream().anyMatch(i -> i.getComponent().getClassName().equals(HD_Start_Activity.class.getName()));
    }

    @Test
    public void offModeOpensTheStartScreenOnce() throws Exception {
        serveConfig();
        HD_SplashScreen splash = startSplash();
        assertTrue(loopUntil(this::reachedStart));
        assertEquals(1, started.size());
        assertTrue(splash.isFinishing());
    }
}
