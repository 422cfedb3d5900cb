package com.raltanix.hdvideoplayerapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltanix.hdvideoplayerapp.R;
import com.raltanix.hdvideoplayerapp.model.VideoItem;
import com.raltanix.hdvideoplayerapp.utils.VideoLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * Main screen: All Videos, then each folder that holds videos. A row opens HD_VideoActivity, with
 * the folder's path and name for a folder and with neither for All Videos.
 */
public class HD_MainActivity extends AppCompatActivity {

    // The folders in the order the list shows them, below the All Videos row.
    private final ArrayList<String> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_main);

        ArrayList<String> rows = new ArrayList<>();
        rows.add(getString(R.string.all_videos));
        for (VideoItem video : new VideoLoader(this).getAllVideos()) {
            String folder = new File(video.getPath()).getParent();
            if (!folders.contains(folder)) {
                folders.add(folder);
                rows.add(new File(folder).getName());
            }
        }

        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HD_MainActivity.this, HD_VideoActivity.class);
                if (position > 0) {
                    String folder = folders.get(position - 1);
                    intent.putExtra("path", folder);
                    intent.putExtra("name", new File(folder).getName());
                }
                startActivity(intent);
            }
        });
    }
}
