/*
 * Hosts the store rating list fragment on a portrait screen and passes the launching intent's
 * extras to it as arguments. The back key and the toolbar home button take the same path: an open
 * filter panel inside the list fragment is closed first, and the activity finishes only when no
 * panel is open. onStart and onStop wrap the visible period in tracking calls, and onStart also
 * logs a rating view event for the product code in the P_ID extra.
 */
package com.dordetor.core.product;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.store.StoreRatingListFragment;
import com.dordetor.library.util.Utils;

public class ProductRatingListActivity extends AppCompatActivity {

    @Override
    public void onBackPressed () {
        // The tag must match the one used when the fragment is added in onCreate, and the filter
        // panel is looked up in that fragment's child manager under the tag FilterFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("STORE_RATING_LIST");
        StoreRatingListFragment.FilterRatingFragment filterRatingFragment = (StoreRatingListFragment.FilterRatingFragment) ((StoreRatingListFragment) fragment).getChildFragmentManager().findFragmentByTag("FilterFragment");
        if (filterRatingFragment != null) {
            filterRatingFragment.removeFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_frame);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // After a recreation the fragment manager has restored the list fragment already.
        if (savedInstanceState != null) return;

        StoreRatingListFragment fragment = new StoreRatingListFragment();
        // The fragment gets the same extras bundle that this activity was started with.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment, "STORE_RATING_LIST").commit();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sending the home button through onBackPressed means it also closes an open
                // filter panel before it leaves the screen.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart () {
        super.onStart();

        // Tracking errors are printed and swallowed, so they cannot stop the activity from
        // starting, and a missing P_ID extra is passed on as null.
        try {
            Track.startReportActivity(this, this);

            String productCode = getIntent().getStringExtra("P_ID");
            Track mTrack = Track.getInstance(getApplication());
            mTrack.sendEvent("rating", "view", productCode, 0L);

        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    @Override
    public void onStop () {
        super.onStop();

        try {
            Track.stopReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
}
