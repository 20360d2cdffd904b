package com.dordetor.core;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the small host screens share: the Up arrow behaves like the back button, and the time the
 * screen is shown is reported to Track.
 */
public class TrackedActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }
}
