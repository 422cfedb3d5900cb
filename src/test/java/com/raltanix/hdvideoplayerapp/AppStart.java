package com.raltanix.hdvideoplayerapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as a user would, on Robolectric: the config server stand-in serves the app's
 * entry, the launcher activity that the manifest names opens, the permissions it asks for are
 * granted, and each screen reached is printed. Run by: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        serveConfig();
        System.out.println("Config server stand-in: " + AdConfig.SPLASH_CONFIG_URL);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                // The user allows every permission asked for (0 is PERMISSION_GRANTED).
                shadowOf(app).grantPermissions(request.requestedPermissions);
                shadowOf(app).getNextStartedActivity();
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            final Intent[] next = {null};
            // The splash moves on by itself; the start screen is done once its config has arrived.
            loopUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                    || !HD_MyApplication.xnsvideo_data.isEmpty());
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
            intent = next[0];
        }
        AdConfig2 entry = HD_SplashScreen.xnsvideo_data.get(0);
        System.out.println("Entry: splashmode=" + entry.splashmode + " vdoitemmode=" + entry.vdoitemmode
                + " videonativemode=" + entry.videonativemode + " videobannermode=" + entry.videobannermode);
    }

    // The texts of the visible views, in layout order.
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
