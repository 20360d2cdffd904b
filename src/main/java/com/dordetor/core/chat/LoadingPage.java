/*
 * Shows a loading layout and publishes, through static fields, whether an instance is between
 * onStart and onStop and which instance it is.
 */
package com.dordetor.core.chat;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;

public class LoadingPage extends AppCompatActivity {

    /**
     * True only between onStart and onStop. Reads and writes are not synchronized.
     */
    public static boolean active = false;
    /**
     * Holds the started instance and is cleared in onStop.
     */
    public static Activity activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_page);
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
        activity = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        activity = null;
    }
}
