/*
 * Shows the main layout and, when the notice button is tapped, passes this activity and InIt's
 * shared bmCloudBean to InIt.showDialog.
 */
package com.plugin.cloudapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.notice_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean field is read on each click, not when the listener is created.
                InIt.showDialog(MainActivity.this, InIt.bmCloudBean);
            }
        });
    }
}
