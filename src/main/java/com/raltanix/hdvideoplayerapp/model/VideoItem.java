/*
 * Holds one media-store video as immutable fields and turns the raw numbers into display text on
 * demand. It is Serializable so a list of these can travel inside an intent bundle. Times are
 * stored as the store gives them: dateAdded in seconds and duration in milliseconds.
 */
package com.raltanix.hdvideoplayerapp.model;

import com.raltanix.hdvideoplayerapp.utils.SizeFormatter;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One video of the media store. The getters that the info dialog shows return text.
 */
public class VideoItem implements Serializable {

    private final String title;
    private final String name;
    private final String path;
    // Seconds since the epoch, as the media store keeps it.
    private final long dateAdded;
    private final String mimeType;
    private final String resolution;
    // Milliseconds.
    private final long duration;
    private final long size;

    public VideoItem(String title, String name, String path, long dateAdded, String mimeType,
                     String resolution, long duration, long size) {
        this.title = title;
        this.name = name;
        this.path = path;
        this.dateAdded = dateAdded;
        this.mimeType = mimeType;
        this.resolution = resolution;
        this.duration = duration;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDateAdded() {
        // Seconds are multiplied by 1000 to get the milliseconds Date expects, and the result is
        // formatted in the device's default locale and time zone.
        return DateFormat.getDateTimeInstance().format(new Date(dateAdded * 1000));
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getResolution() {
        return resolution;
    }

    // As h:mm:ss, or m:ss under an hour.
    public String getDuration() {
        // Integer division drops leftover milliseconds: 61000 ms gives 61 s, which prints "1:01",
        // and 3725000 ms gives 3725 s, which prints "1:02:05".
        long seconds = duration / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public long getSize() {
        return size;
    }

    public String getFormattedSize() {
        // Binary units: 1048576 bytes gives "1.0 MB", and 524288 bytes gives "512.0 KB".
        return SizeFormatter.formatSize(size, false);
    }
}
