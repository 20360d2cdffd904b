package com.dordetor.core.product;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dordetor.core.R;
import com.dordetor.core.Track;

/**
 * Full-screen Google map of the outlets where an e-voucher can be redeemed. The caller passes the
 * outlets as the parcelable list extra "outlet"; the extras become the arguments of the
 * EVoucherMapFragment that draws the map, the outlet list and the outlet detail sheet. The
 * fragment sets its own toolbar as the action bar, so the theme must have none.
 */
public class EVoucherMapActivity extends AppCompatActivity {

    private static final String TAG_FRAGMENT = "EVoucherMapFragment";

    protected EVoucherMapFragment eVoucherMapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_e_voucher);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState != null) {
            eVoucherMapFragment = (EVoucherMapFragment) fragmentManager.findFragmentByTag(TAG_FRAGMENT);
        } else {
            eVoucherMapFragment = new EVoucherMapFragment();
            eVoucherMapFragment.setArguments(getIntent().getExtras());
            fragmentManager.beginTransaction()
                    .replace(R.id.mainMapLayout, eVoucherMapFragment, TAG_FRAGMENT)
                    .commit();
        }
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
