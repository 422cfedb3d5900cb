/*
 * Adapts a list of VideoItem for a ListView: getView fills a recycled or new row from the item at
 * that position. Checked marks are kept per position in a sparse array. setItemChecked and
 * clearSelection change the marks and redraw the list, while removeVideos edits the shared list
 * and leaves redrawing to the caller.
 */
package com.raltanix.hdvideoplayerapp.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltanix.hdvideoplayerapp.R;
import com.raltanix.hdvideoplayerapp.model.VideoItem;

import java.util.List;

/**
 * The rows of the video list: title, duration and size. A checked row gets a tinted background.
 */
public class VideoAdapter extends BaseAdapter {

    private final Context context;
    private final List<VideoItem> videos;
    /**
     * Keyed by position, not by video; removeVideos leaves it as it is, so the caller should clear
     * it after a removal or the marks fall on the videos that move up into those positions.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();

    public VideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        // The caller's list is kept by reference, so changes from removeVideos show in that list
        // too.
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hd_video_row, parent, false);
        }
        VideoItem video = videos.get(position);
        ((TextView) convertView.findViewById(R.id.video_title)).setText(video.getTitle());
        ((TextView) convertView.findViewById(R.id.video_duration)).setText(video.getDuration());
        ((TextView) convertView.findViewById(R.id.video_size)).setText(video.getFormattedSize());
        // Every row gets a background, 0 (transparent) when unchecked, because a recycled row may
        // still carry another position's tint.
        convertView.setBackgroundColor(checked.get(position)
                ? ContextCompat.getColor(context, R.color.row_checked) : 0);
        return convertView;
    }

    public void setItemChecked(int position, boolean isChecked) {
        checked.put(position, isChecked);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        checked.clear();
        notifyDataSetChanged();
    }

    // Drops the given videos from the list; the caller redraws it.
    public void removeVideos(List<VideoItem> removed) {
        // removeAll compares with equals, and VideoItem does not override it, so only the very
        // same objects are removed, not equal-looking copies.
        videos.removeAll(removed);
    }
}
