package com.raltanix.hdvideoplayerapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.raltanix.hdvideoplayerapp.Activity.HD_MainActivity;

/**
 * Start screen. It asks the Application for the app config and shows Start and the games button once
 * that has arrived, since the video screens and the promo read it. Start opens the main screen; the
 * games button opens the promo.
 */
public class HD_Start_Activity extends AppCompatActivity implements HD_MyApplication.StartAdListener {

    Button btn_start;
    Button btn_games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_start);

        btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HD_Start_Activity.this, HD_MainActivity.class));
            }
        });
        btn_games = findViewById(R.id.btn_games);
        btn_games.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HD_Start_Activity.this, HD_LoadImageActivity.class));
            }
        });

        ((HD_MyApplication) getApplication()).fetchAdConfig(this);
    }

    @Override
    public void onDataLoaded() {
        btn_start.setVisibility(View.VISIBLE);
        btn_games.setVisibility(View.VISIBLE);
    }
}
