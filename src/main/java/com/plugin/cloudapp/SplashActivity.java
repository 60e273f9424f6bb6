/*
 * Shows a full-screen white splash holding an empty center-cropped image, calls InIt.httpUrl, then
 * checks InIt.isHttpBack on the image view's queue until it is true, when it opens WelcomeActivity
 * and finishes. Any throwable during setup skips the wait and opens the welcome screen at once.
 */
package com.plugin.cloudapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.fusionapp.core.WelcomeActivity;

public class SplashActivity extends Activity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The window feature and flags are set before super.onCreate and setContentView,
            // because requesting a window feature after content is added throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);

            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(linearParams);
            linearLayout.setBackgroundColor(Color.WHITE);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            imageView = new ImageView(this);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(imgParams);
            linearLayout.addView(imageView);
            setContentView(linearLayout);

            InIt.httpUrl(getApplicationContext());

            waitToStart();
        } catch (Throwable t) {
            startWelcome();
        }
    }

    /**
     * Delay in milliseconds for the first check and every re-check, so the flag is sampled about
     * ten times a second.
     */
    private int time = 100;

    // Polls until the HTTP request has returned, then opens the welcome screen
    private void waitToStart() {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (InIt.isHttpBack) {
                    startWelcome();
                } else {
                    // Re-posts this same Runnable, so the check repeats until InIt.isHttpBack
                    // turns true.
                    imageView.postDelayed(this, time);
                }
            }
        }, time);
    }

    private void startWelcome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
