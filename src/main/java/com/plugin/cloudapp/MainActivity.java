package com.plugin.cloudapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.attr.actionBarDivider);

        findViewById(net.fusionapp.core.R.array.web_view_images_items).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog takes InIt.bmCloudBean as it is at click time, not as it was when
                // onCreate ran.
                InIt.showDialog(MainActivity.this, InIt.bmCloudBean);
            }
        });
    }
}
