package com.raltanix.hdvideoplayerapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.ConfigServer;
import stubs.MediaStoreProvider;

/**
 * The host's part, shared by the tests and the start: the config server stand-in serving the
 * app's entry, the media store stand-in, and the main looper run as time passes.
 */
public class AppHost {

    static ConfigServer server;

    @Before
    public void resetApp() {
        // The lists and AdConfig are static and outlive a test.
        HD_SplashScreen.xnsvideo_data.clear();
        HD_MyApplication.xnsvideo_data.clear();
        AdConfig.ADMOB_FETCH_IDS = false;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Serves stubs/config, with the entry's values changed as given in key, value pairs, and
     * points both config URLs at it.
     */
    static void serveConfig(String... keyValues) throws Exception {
        Path folder = Files.createTempDirectory("config");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/config"))) {
            for (Path file : files) {
                Files.copy(file, folder.resolve(file.getFileName()));
            }
        }
        Path entryFile = folder.resolve("com.raltanix.hdvideoplayerapp.json");
        JSONObject entry = new JSONObject(Files.readString(entryFile));
        for (int i = 0; i < keyValues.length; i += 2) {
            entry.put(keyValues[i], keyValues[i + 1]);
        }
        Files.writeString(entryFile, entry.toString());
        server = new ConfigServer(0, folder);
        pointConfigAt(server.getPort());
    }

    /**
     * Points both config URLs at a loopback port where nothing listens.
     */
    static void serveNothing() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            pointConfigAt(socket.getLocalPort());
        }
    }

    static void pointConfigAt(int port) {
        AdConfig.SPLASH_CONFIG_URL = "http://127.0.0.1:" + port + "/adservice/appguide/config.php";
        AdConfig.APP_CONFIG_URL = AdConfig.SPLASH_CONFIG_URL;
    }

    /**
     * Fills both config lists from the stand-in, as the splash and the start screen do.
     */
    static void loadConfig(String... keyValues) throws Exception {
        serveConfig(keyValues);
        final boolean[] loaded = {false};
        ((HD_MyApplication) RuntimeEnvironment.getApplication()).fetchAdConfig(() -> loaded[0] = true);
        loopUntil(() -> loaded[0]);
        HD_SplashScreen.xnsvideo_data.addAll(HD_MyApplication.xnsvideo_data);
    }

    /**
     * Runs the main looper as time passes until done holds; false after 15 seconds.
     */
    static boolean loopUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return true;
    }

    static void loopFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        loopUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Makes a video file for each name below a new folder, alternately of 1 MiB and 512 KiB, and
     * registers each with the media store stand-in as the media scanner would. Returns the folder.
     */
    static File addVideos(String... names) throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File root = Files.createTempDirectory("videos").toFile();
        for (int i = 0; i < names.length; i++) {
            File file = new File(root, names[i]);
            file.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(i % 2 == 0 ? 1048576 : 524288);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
            values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Video.Media.DATA, file.getPath());
            values.put(MediaStore.Video.Media.DATE_ADDED, 1767225600L);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.RESOLUTION, "1280x720");
            values.put(MediaStore.Video.Media.DURATION, 61000L);
            values.put(MediaStore.Video.Media.SIZE, file.length());
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        return root;
    }
}
