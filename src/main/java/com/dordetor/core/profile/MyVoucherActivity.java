/*
 * Portrait-only screen that shows one voucher fragment in content_frame. onCreate sets the locale
 * and layout, builds a default fragment with empty arguments, then takes back the fragment saved
 * under "VoucherFragment" or, if there is none, makes one with getFragment, and puts it into the
 * frame. onSaveInstanceState stores that fragment under the same key, and onStart and onStop pair
 * the Track start and stop calls.
 */
package com.dordetor.core.profile;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;

public class MyVoucherActivity extends AppCompatActivity {
    protected Fragment myVoucherFragment;
    private String TAG_FRAGMENT = "MY_VOUCHER";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Force portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());

        setContentView(R.layout.activity_content_frame_no_toolbar);

        // Must run before getFragment, which reads myVoucherFragment's arguments and would
        // otherwise hit a null field.
        setMyVoucherFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // When activity recreates itself, saved instance state has all the attached fragments
        // So use the existing one if it is available
        if (savedInstanceState != null) {
            // The key has to match the one used in onSaveInstanceState; this returns the instance
            // the FragmentManager already restored instead of creating a new one.
            myVoucherFragment = fragmentManager.getFragment(savedInstanceState, "VoucherFragment");
        } else {
            myVoucherFragment = getFragment();
        }

        // Begin a fragment commit transaction to add the fragment
        fragmentManager.beginTransaction().replace(R.id.content_frame, myVoucherFragment, "VoucherFragment").commit();
    }

    /**
     * Protected so a subclass can supply a different default fragment; setMyVoucherFragment calls
     * it.
     */
    protected Fragment getVoucherFragment(){
        return new MyVoucherFragment();
    }

    /**
     * Passes the arguments of the default fragment built by setMyVoucherFragment, which is an
     * empty Bundle here.
     */
    protected Fragment getFragment(){return com.ixveria.dordetor.profile.MyVoucherFragment.getInstance(myVoucherFragment.getArguments());}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home/up button behaves like Back.
        if (id == android.R.id.home) {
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
        // putFragment needs the fragment to be attached to this manager, which the replace in
        // onCreate ensures.
        getSupportFragmentManager().putFragment(outState, "VoucherFragment", myVoucherFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Started here and stopped in onStop, so the two calls stay paired each time the screen
        // becomes visible and hidden.
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    public void setMyVoucherFragment(){
        Bundle args = new Bundle();
        myVoucherFragment = getVoucherFragment();
        myVoucherFragment.setArguments(args);
    }

}
