/*
 * Checks where HD_VideoActivity places its native and banner ads in each of the fb, admob, appnext
 * and off modes, using ad SDK stubs that show the placement id as text. It also checks that, under
 * each interstitial mode, tapping a video first shows the ad. HD_VideoPlayActivity opens on that
 * video only once the ad closes.
 */
package com.raltanix.hdvideoplayerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltanix.hdvideoplayerapp.Activity.HD_VideoActivity;
import com.raltanix.hdvideoplayerapp.Activity.HD_VideoPlayActivity;
import com.raltanix.hdvideoplayerapp.model.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest extends AppHost {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void addLibrary() throws Exception {
        // Three videos sorted by name, so position 2 is c in the tap test.
        addVideos("Movies/a.mp4", "Movies/b.mp4", "Movies/c.mp4");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void nativeAndBannerAdsShowWhereEachModePutsThem() throws Exception {
        // Each round resets the app and serves the native and banner modes set to the same value.
        for (String mode : new String[]{"fb", "admob", "appnext", "off"}) {
            resetApp();
            loadConfig("videonativemode", mode, "videobannermode", mode);
            HD_VideoActivity list = VideoLibraryTest.openList(new Intent());
            ViewGroup fbNative = list.findViewById(R.id.native_banner_ad_container);
            ViewGroup fbBanner = list.findViewById(R.id.adViewContainer);
            ViewGroup admobBanner = list.findViewById(R.id.l_adview);
            View template = list.findViewById(R.id.my_template);
            View appnextNative = list.findViewById(R.id.banner1);
            View appnextBanner = list.findViewById(R.id.banner);
            switch (mode) {
                case "fb":
                    // The fb native ad view is added to its container later, so the test waits for
                    // the child before reading it.
                    assertTrue(loopUntil(() -> fbNative.getChildCount() == 1));
                    assertEquals("Advertiser fb-videonativead", text(fbNative.findViewById(R.id.native_ad_title)));
                    assertEquals("Install", text(fbNative.findViewById(R.id.native_ad_call_to_action)));
                    assertEquals("Ad fb-videobannerad", text(fbBanner.getChildAt(0)));
                    break;
                case "admob":
                    assertEquals(View.VISIBLE, template.getVisibility());
                    assertEquals("Ad admob-nativeid", text(template));
                    assertEquals("Ad admob-bannerid", text(admobBanner.getChildAt(0)));
                    break;
                case "appnext":
                    assertEquals(View.VISIBLE, appnextNative.getVisibility());
                    // The appnext views are given the config's fb ids, as their text shows.
                    assertEquals("Ad fb-videonativead", text(appnextNative));
                    assertEquals(View.VISIBLE, appnextBanner.getVisibility());
                    assertEquals("Ad fb-videobannerad", text(appnextBanner));
                    break;
                default:
                    // Off hides the whole native and banner layouts rather than leaving empty
                    // containers.
                    assertEquals(View.GONE, list.findViewById(R.id.vdonativelay).getVisibility());
                    assertEquals(View.GONE, list.findViewById(R.id.vdobannerlay).getVisibility());
            }
            stopServer();
        }
    }

    @Test
    public void tapShowsTheInterstitialOfEachModeAndItsCloseOpensThePlayer() throws Exception {
        // Granting write settings lets a tap go on to the ad instead of the permission screen, as
        // VideoLibraryTest shows.
        VideoLibraryTest.setWriteSettings(app, true);
        for (String mode : new String[]{"fb", "admob", "appnext"}) {
            resetApp();
            loadConfig("vdoitemmode", mode);
            HD_VideoActivity list = VideoLibraryTest.openList(new Intent());
            // Taps position 2, the video named c.
            VideoLibraryTest.tap(list, 2);
            // The ad is on screen: the player opens only when it closes.
            assertNull(mode, shadowOf(app).getNextStartedActivity());
            Intent[] play = {null};
            // The player intent appears only once the interstitial reports closed; the Appnext
            // stub reports closed from showAd through the main looper.
            assertTrue(mode, loopUntil(() -> (play[0] = shadowOf(app).getNextStartedActivity()) != null));
            assertEquals(HD_VideoPlayActivity.class.getName(), play[0].getComponent().getClassName());
            Bundle info = play[0].getBundleExtra("video_info");
            // The player receives the whole list plus an index, and the indexed item must be the
            // tapped video.
            List<VideoItem> videos = (List<VideoItem>) info.getSerializable("video_list");
            assertEquals("c", videos.get(info.getInt("video_index")).getTitle());
            stopServer();
        }
    }
}
