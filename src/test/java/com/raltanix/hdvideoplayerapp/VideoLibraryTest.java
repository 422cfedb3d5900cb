/*
 * Exercises the video library screens over a temporary folder of four videos. It covers
 * HD_MainActivity's folder list, HD_VideoActivity's per-folder lists, tapping a row into
 * HD_VideoPlayActivity, and the contextual delete and info actions. The static helpers openList,
 * tap and setWriteSettings are shared with VideoAdsTest. Multi-select works by checking ListView
 * rows, which starts an action mode whose items are clicked by their text in the decor view.
 * Dialogs are read back through ShadowDialog.
 */
package com.raltanix.hdvideoplayerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.raltanix.hdvideoplayerapp.Activity.HD_MainActivity;
import com.raltanix.hdvideoplayerapp.Activity.HD_VideoActivity;
import com.raltanix.hdvideoplayerapp.Activity.HD_VideoPlayActivity;
import com.raltanix.hdvideoplayerapp.model.VideoItem;
import com.raltanix.hdvideoplayerapp.utils.VideoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoLibraryTest extends AppHost {

    private final Application app = RuntimeEnvironment.getApplication();
    private File root;

    @Before
    public void addLibrary() throws Exception {
        // Sorted by name: a and b (1 MiB, 512 KiB) in Movies, c in Camera, d in Camera/Old.
        root = addVideos("Movies/a.mp4", "Movies/b.mp4", "Camera/c.mp4", "Camera/Old/d.mp4");
        // Loads the config with no overrides before any screen opens.
        loadConfig();
    }

    // The user's answer on the write-settings screen.
    static void setWriteSettings(Context context, boolean granted) {
        // Write-settings access is an app-op, so the answer is set on the shadow AppOpsManager for
        // this uid and package; MODE_ERRORED gives a refusal.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    static HD_VideoActivity openList(Intent intent) throws Exception {
        HD_VideoActivity list = Robolectric.buildActivity(HD_VideoActivity.class, intent).setup().get();
        ListView listView = list.findViewById(R.id.listview);
        // The adapter appears only once loading has finished, so callers wait for it before
        // reading any rows.
        assertTrue(loopUntil(() -> listView.getAdapter() != null));
        return list;
    }

    static void tap(Activity list, int position) {
        ListView listView = list.findViewById(R.id.listview);
        // A null view with the position as id imitates an item tap for the list's click listener.
        listView.performItemClick(null, position, position);
    }

    private static ListView rows(Activity activity) {
        return activity.findViewById(R.id.listview);
    }

    // Clicks the view that shows the text, as a user taps an action bar item.
    private static void click(View view, String text) {
        // Searches the whole view tree depth-first and clicks every TextView whose text equals the
        // label.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // Checks the rows, starting the action mode with the first, then taps the action.
    private static Dialog act(HD_VideoActivity list, String action, int... positions) {
        for (int position : positions) {
            // With no positions, the rows that are already checked stay checked and only the
            // action is tapped, as in the second Delete below.
            rows(list).setItemChecked(position, true);
        }
        click(list.getWindow().getDecorView(), action);
        // The action's dialog is taken as the most recently shown one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainScreenListsTheFoldersAndOpensEachList() throws Exception {
        HD_MainActivity main = Robolectric.buildActivity(HD_MainActivity.class).setup().get();
        ListView folders = rows(main);
        // All Videos plus one row for each folder holding a video, three here.
        assertEquals(4, folders.getAdapter().getCount());
        assertEquals("All Videos", folders.getAdapter().getItem(0));
        assertEquals("Camera", folders.getAdapter().getItem(2));

        folders.performItemClick(null, 2, 2);
        Intent camera = shadowOf(app).getNextStartedActivity();
        // The folder row passes the folder's absolute path as the path extra. A list opened with
        // it shows only c, because d sits in a subfolder.
        assertEquals(new File(root, "Camera").getPath(), camera.getStringExtra("path"));
        HD_VideoActivity cameraList = openList(camera);
        assertEquals("Camera", cameraList.getTitle().toString());
        assertEquals(1, rows(cameraList).getAdapter().getCount());
        assertEquals("c", ((VideoItem) rows(cameraList).getAdapter().getItem(0)).getTitle());

        // Row 0 names no folder and lists all four videos.
        folders.performItemClick(null, 0, 0);
        HD_VideoActivity all = openList(shadowOf(app).getNextStartedActivity());
        assertEquals("All Videos", all.getTitle().toString());
        assertEquals(4, rows(all).getAdapter().getCount());
    }

    @Test
    public void tapOpensThePlayerOnThatVideo() throws Exception {
        setWriteSettings(app, true);
        HD_VideoActivity list = openList(new Intent());
        // Row 1 is b, second by name.
        tap(list, 1);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(HD_VideoPlayActivity.class.getName(), play.getComponent().getClassName());

        HD_VideoPlayActivity player = Robolectric.buildActivity(HD_VideoPlayActivity.class, play).setup().get();
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(new File(root, "Movies/b.mp4").getPath(), video.getVideoPath());
        // The player starts playback as soon as it is created.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("b.mp4", player.getTitle().toString());
    }

    @Test
    public void tapWithoutTheGrantAsksForItAndOfflineOnlyToasts() throws Exception {
        // Without the grant, a tap shows a toast and opens the system write-settings screen.
        setWriteSettings(app, false);
        HD_VideoActivity list = openList(new Intent());
        tap(list, 0);
        assertEquals("Permission is required", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        setWriteSettings(app, true);
        // With the grant but no active network, a tap only shows a toast and starts nothing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(list, 0);
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deleteRemovesTheCheckedVideosAfterOkAndCancelKeepsThem() throws Exception {
        HD_VideoActivity list = openList(new Intent());
        // Checks rows 0 and 2, which are a and c, and opens the delete confirmation.
        Dialog dialog = act(list, "Delete", 0, 2);
        assertEquals("Delete video", text(dialog, R.id.title_text));
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel keeps all four rows; the short loop lets any queued work run before the count is
        // read.
        loopFor(300);
        assertEquals(4, rows(list).getAdapter().getCount());

        // Pausing the AsyncTask executor lets the test act between the OK press and the deletion
        // itself.
        PausedExecutorService worker = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        // The rows checked by the first act are still checked, so this Delete needs no positions.
        act(list, "Delete").findViewById(R.id.btn_ok).performClick();
        // A row checked while the deletion runs is not deleted, and the rows change on the main thread.
        rows(list).setItemChecked(1, true);
        worker.runAll();
        // Right after the worker runs, the rows are unchanged, because the list updates only when
        // the main looper delivers the result.
        assertEquals(4, rows(list).getAdapter().getCount());
        assertTrue(loopUntil(() -> rows(list).getAdapter().getCount() == 2));
        assertFalse(new File(root, "Movies/a.mp4").exists());
        assertFalse(new File(root, "Camera/c.mp4").exists());
        assertTrue(new File(root, "Movies/b.mp4").exists());
        // A new VideoLoader must also find only the two remaining videos.
        assertEquals(2, new VideoLoader(app).getAllVideos().size());
        // Row 1, b, which was checked during the deletion, survives and is now first.
        assertEquals("b", ((VideoItem) rows(list).getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void infoShowsOneVideosDetailsOrSeveralCountAndSize() throws Exception {
        HD_VideoActivity list = openList(new Intent());
        Dialog one = act(list, "Info", 0);
        assertEquals("a", text(one, R.id.video_title));
        assertEquals(new File(root, "Movies/a.mp4").getPath(), text(one, R.id.video_path));
        // a's duration shows as 1:01 and its 1 MiB size as 1.0 MB.
        assertEquals("1:01", text(one, R.id.video_duration));
        assertEquals("1.0 MB", text(one, R.id.video_size));

        // Row 0 stays checked from the first act, so checking row 1 selects two videos: 1 MiB plus
        // 512 KiB shows as 1.5 MB.
        Dialog two = act(list, "Info", 1);
        assertEquals("2", text(two, R.id.total_selected));
        assertEquals("1.5 MB", text(two, R.id.video_size));
    }

    @Test
    public void aNewSelectionHoldsOnlyItsOwnRows() throws Exception {
        HD_VideoActivity list = openList(new Intent());
        rows(list).setItemChecked(0, true);
        // Closing the action mode must clear the earlier check, so the new selection holds only
        // row 3, which is d.
        list.findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        Dialog info = act(list, "Info", 3);
        assertEquals("d", text(info, R.id.video_title));
    }

    @Test
    public void backOpensTheMainScreen() throws Exception {
        HD_VideoActivity list = openList(new Intent());
        // The back icon starts HD_MainActivity and finishes the list.
        list.findViewById(R.id.ic_back).performClick();
        assertEquals(HD_MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
