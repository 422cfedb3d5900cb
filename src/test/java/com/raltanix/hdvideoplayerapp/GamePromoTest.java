/*
 * Opens the game promo activity with a chosen chkintergamead value in the served config and checks
 * what it does. An image must appear. For a game value, a tap must open that game's URL as a
 * Chrome view intent whose toolbar is colored with colorPrimary. With "off", a tap opens nothing,
 * back is ignored and only the cancel button closes the screen.
 */
package com.raltanix.hdvideoplayerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class GamePromoTest extends AppHost {

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Passes chkintergamead with the given value to loadConfig, then creates, starts and resumes
     * the activity through setup().
     */
    private HD_LoadImageActivity openPromo(String chkintergamead) throws Exception {
        loadConfig("chkintergamead", chkintergamead);
        return Robolectric.buildActivity(HD_LoadImageActivity.class).setup().get();
    }

    @Test
    public void showsOneOfTheThreeImages() throws Exception {
        HD_LoadImageActivity promo = openPromo("off");
        ImageView image = promo.findViewById(R.id.image_1);
        assertTrue(loopUntil(() -> image.getDrawable() != null));
    }

    @Test
    public void tapOpensTheConfiguredGameInAChromeTab() throws Exception {
        // Each pair is a chkintergamead value and the URL a tap must open for it.
        String[][] games = {{"gamezop", "https://gamezop.example/"}, {"qureka", "https://qureka.example/"},
                {"three", "https://three.example/"}};
        for (String[] game : games) {
            // Each round resets the app and ends by stopping the server, so the next round's
            // loadConfig starts from a fresh state.
            resetApp();
            HD_LoadImageActivity promo = openPromo(game[0]);
            promo.findViewById(R.id.image_1).performClick();
            Intent tab = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("com.android.chrome", tab.getPackage());
            assertEquals(game[1], tab.getDataString());
            // The extra is read with 0 as its default, so a missing toolbar color cannot match
            // colorPrimary unless that color is 0.
            assertEquals(ContextCompat.getColor(promo, R.color.colorPrimary),
                    tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
            stopServer();
        }
    }

    @Test
    public void offOpensNothingCancelClosesAndBackDoesNot() throws Exception {
        HD_LoadImageActivity promo = openPromo("off");
        promo.findViewById(R.id.image_1).performClick();
        assertNull(app.getNextStartedActivity());
        // Back must leave the promo open; only the cancel button finishes it.
        promo.onBackPressed();
        assertFalse(promo.isFinishing());
        promo.findViewById(R.id.apply_cancel).performClick();
        assertTrue(promo.isFinishing());
    }
}
