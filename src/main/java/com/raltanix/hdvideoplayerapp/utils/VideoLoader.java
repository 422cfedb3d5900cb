/*
 * Wraps the ContentResolver for the external video table. The private query method reads the fixed
 * projection, sorted by display name in ascending order, and builds one VideoItem per row. The two
 * getters differ only in their selection, and the folder getter narrows its result further.
 * deleteVideos removes each file and then its row.
 */
package com.raltanix.hdvideoplayerapp.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.raltanix.hdvideoplayerapp.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the video rows of the media store, sorted by file name.
 */
public class VideoLoader {

    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * The cursor reads these columns by index 0 to 7 in this exact order, so a change here needs
     * the same change in query.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.RESOLUTION,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE
    };

    private final ContentResolver resolver;

    public VideoLoader(Context context) {
        resolver = context.getContentResolver();
    }

    public ArrayList<VideoItem> getAllVideos() {
        return query(null, null);
    }

    /**
     * The videos whose files lie directly in the folder, not in a folder below it.
     */
    public ArrayList<VideoItem> getVideosInFolder(String folder) {
        // The LIKE pattern also matches files in subfolders, such as /a/b/c.mp4 for folder /a, and
        // any % or _ in the folder acts as a wildcard; the parent check below removes both kinds
        // of extra match.
        ArrayList<VideoItem> videos = query(MediaStore.Video.Media.DATA + " LIKE ?", new String[]{folder + "/%"});
        ArrayList<VideoItem> inFolder = new ArrayList<>();
        for (VideoItem video : videos) {
            // The folder must have no trailing slash, because getParent never returns one: "/a/"
            // gives the pattern "/a//%", which matches nothing.
            if (folder.equals(new File(video.getPath()).getParent())) {
                inFolder.add(video);
            }
        }
        return inFolder;
    }

    /**
     * Deletes each video's file and its media row.
     */
    public void deleteVideos(List<VideoItem> videos) {
        for (VideoItem video : videos) {
            new File(video.getPath()).delete();
            // The row is matched by its exact stored path.
            resolver.delete(VIDEOS, MediaStore.Video.Media.DATA + " = ?", new String[]{video.getPath()});
        }
    }

    private ArrayList<VideoItem> query(String selection, String[] selectionArgs) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        Cursor cursor = resolver.query(VIDEOS, PROJECTION, selection, selectionArgs,
                MediaStore.Video.Media.DISPLAY_NAME + " ASC");
        // ContentResolver.query can return null, and in that case the result is an empty list.
        if (cursor == null) {
            return videos;
        }
        try {
            while (cursor.moveToNext()) {
                videos.add(new VideoItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getString(4), cursor.getString(5), cursor.getLong(6),
                        cursor.getLong(7)));
            }
        } finally {
            // The finally block closes the cursor even when building a row throws.
            cursor.close();
        }
        return videos;
    }
}
