/*
 * Plays one video picked from a list that the caller passes as a serialized list plus an index
 * inside the "video_info" bundle. It sets the screen title to that video's name and attaches
 * playback controls. It then starts playing the file at the video's path.
 */
package com.raltanix.hdvideoplayerapp.Activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltanix.hdvideoplayerapp.R;
import com.raltanix.hdvideoplayerapp.model.VideoItem;

import java.util.List;

/**
 * Player. The list screen sends the list and the chosen index inside the "video_info" bundle.
 */
public class HD_VideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_video_play);

        // The caller must send this bundle; without it the bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getBundleExtra("video_info");
        // The list arrives as a Serializable and is cast unchecked, so it must hold VideoItem
        // objects.
        List<VideoItem> videos = (List<VideoItem>) bundle.getSerializable("video_list");
        // Bundle.getInt gives 0 when the key is absent, so a missing index plays the first video;
        // an index outside the list throws.
        VideoItem video = videos.get(bundle.getInt("video_index"));
        setTitle(video.getName());

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(video.getPath());
        // Calling start before the file is prepared is allowed: VideoView begins playback once
        // preparation finishes.
        videoView.start();
    }
}
