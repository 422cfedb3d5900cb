/*
 * Shows one of three image URLs, picked at random, and opens a web page in a custom tab when the
 * image is tapped; the cancel view closes the screen. Every value comes from entry 0 of
 * HD_SplashScreen.xnsvideo_data, which must be filled before this activity is created. Its
 * chkintergamead string picks which of the three open methods runs. Those methods build the same
 * intent and differ only in which URL field they load.
 */
package com.raltanix.hdvideoplayerapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.Random;

public class HD_LoadImageActivity extends AppCompatActivity {

      /**
       * image_1 shows the picked image and also acts as the link button; apply_cancel only closes
       * the screen.
       */
      ImageView image_1, apply_cancel;
      Random ran;

      /**
       * Evaluated when the activity object is constructed, before onCreate, so entry 0 must
       * already exist by then; the array always holds exactly three URLs, which fixes the random
       * range used in onCreate.
       */
      String img[] = {HD_SplashScreen.xnsvideo_data.get(0).image1, HD_SplashScreen.xnsvideo_data.get(0).image2, HD_SplashScreen.xnsvideo_data.get(0).image3};

    // Back press is ignored; the screen is closed with the cancel button.
    @Override
    public void onBackPressed() {

    }

    // Opens the configured URL in a Chrome custom tab.
    public void openGamezopUrl() {

        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        // The session key is put even with a null binder because its presence is what marks this
        // VIEW intent as a custom-tab request rather than a plain browser launch.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // The tab's toolbar takes the app's colorPrimary so it matches the app's own bars.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsConfig customTabsConfig = new CustomTabsConfig(intent, null);

        // Pinning the intent to one package means startActivity throws ActivityNotFoundException
        // when no activity in that package can handle it.
        customTabsConfig.intent.setPackage("com.android.chrome");
        customTabsConfig.intent.setData(Uri.parse(HD_SplashScreen.xnsvideo_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, customTabsConfig.intent, customTabsConfig.startAnimationBundle);


    }
    /**
     * Same intent as openGamezopUrl, loading qureka_url instead.
     */
    public void openQurekaUrl() {

        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsConfig customTabsConfig = new CustomTabsConfig(intent, null);

        customTabsConfig.intent.setPackage("com.android.chrome");
        customTabsConfig.intent.setData(Uri.parse(HD_SplashScreen.xnsvideo_data.get(0).qureka_url));
        ContextCompat.startActivity(this, customTabsConfig.intent, customTabsConfig.startAnimationBundle);


    }
    /**
     * Same intent as openGamezopUrl, loading three_url instead.
     */
    public void openThreeUrl() {

        Intent intent = new Intent("android.intent.action.VIEW");
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsConfig customTabsConfig = new CustomTabsConfig(intent, null);

        customTabsConfig.intent.setPackage("com.android.chrome");
        customTabsConfig.intent.setData(Uri.parse(HD_SplashScreen.xnsvideo_data.get(0).three_url));
        ContextCompat.startActivity(this, customTabsConfig.intent, customTabsConfig.startAnimationBundle);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_load_image);



        image_1 = findViewById(R.id.image_1);
        apply_cancel = findViewById(R.id.apply_cancel);

        ran = new Random();
        // With three URLs nextInt(3) yields 0, 1 or 2; for example 2 selects image3.
        int r = ran.nextInt(img.length);

        // Picasso downloads in the background and fills image_1 once the image arrives, so
        // onCreate does not wait for it.
        Picasso.with(getApplicationContext()).load(img[r]).into(image_1);

        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matching is exact and case-sensitive; "off" and any value not listed leave the
                // tap without effect.
                if (HD_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("gamezop")) {
                    openGamezopUrl();
                } else if (HD_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("qureka")) {
                    openQurekaUrl();
                } else if (HD_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("three")) {
                    openThreeUrl();
                } else if (HD_SplashScreen.xnsvideo_data.get(0).chkintergamead.equals("off")) {

                }



            }
        });
        apply_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {

                // Closing the screen goes only through this view, since back presses are ignored.
                finish();

            }
        });


    }

        }
