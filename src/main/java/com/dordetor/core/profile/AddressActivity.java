/*
 * Portrait-only screen that hosts one fragment in content_frame. On first launch the fragment
 * comes from getFragment; after recreation it is restored from the saved state under the tag
 * "AddressFragment". onSaveInstanceState stores the fragment reference so that the next onCreate
 * recovers the same instance instead of creating a new one. onStart and onStop report the
 * activity's visibility to Track.
 */
package com.dordetor.core.profile;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;

public class AddressActivity extends AppCompatActivity {

    protected Fragment addressFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());

        setContentView(R.layout.activity_content_frame_no_toolbar);
        // When there is no intent or no SELLER_ID extra, the frame's padding is cleared to zero.
        if(getIntent() == null || !getIntent().hasExtra("SELLER_ID")){
            FrameLayout content_frame = findViewById(R.id.content_frame);
            content_frame.setPadding(0, 0, 0, 0);
        }

        FragmentManager fm = getSupportFragmentManager();

        if (savedInstanceState != null) {
            addressFragment = fm.getFragment(savedInstanceState, "AddressFragment");
        } else {
            addressFragment = getFragment();
        }

        // Uses replace rather than add, so running onCreate again still leaves a single fragment
        // under the tag.
        fm.beginTransaction().replace(R.id.content_frame, addressFragment, "AddressFragment").commit();
    }

    /**
     * Override to supply the fragment shown in content_frame; this version shows the app's address book.
     */
    protected Fragment getFragment() {return com.ixveria.dordetor.profile.AddressFragment.getInstance(getIntent().getExtras());}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId() ) {
            case android.R.id.home:
                // The toolbar's Up button behaves the same as the back button.
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        FragmentManager fm = getSupportFragmentManager();
        // Saves a reference to the fragment. putFragment requires the fragment to be currently
        // added to this FragmentManager.
        fm.putFragment(outState, "AddressFragment", addressFragment);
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
