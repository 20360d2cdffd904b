/*
 * Hosts the review screen in a portrait-only content frame with no toolbar. setMyReviewFragment
 * first builds a fragment with empty arguments, and on a fresh start getFragment passes those
 * arguments to the review screen it returns. A recreated activity instead takes the fragment back
 * from saved state under the ReviewFragment key. The chosen fragment replaces the frame's content,
 * and onStart and onStop bracket the Track reporting.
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

public class MyReviewActivity extends AppCompatActivity {

    private MyReviewFragment mFragment;
    protected Fragment myReviewFragment;

    /**
     * On a fresh start, the fragment put on screen comes from this hook: the app's review screen.
     */
    protected Fragment getFragment(){
        return com.ixveria.dordetor.profile.MyReviewFragment.getInstance(myReviewFragment.getArguments());
    }

    /**
     * Subclasses may override this. Its result only supplies the arguments that getFragment passes
     * on.
     */
    protected Fragment getReviewFragment() {
        return new MyReviewFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());
        mFragment = new MyReviewFragment();

        setContentView(R.layout.activity_content_frame_no_toolbar);

        // This must run before getFragment, which reads the arguments of the fragment this call
        // stores.
        setMyReviewFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();

        // update the main content by replacing fragments
        if(savedInstanceState != null){
            // Restores the reference that onSaveInstanceState saved through the fragment manager,
            // instead of making a new fragment.
            myReviewFragment = fragmentManager.getFragment(savedInstanceState, "ReviewFragment");
        }
        else{
            myReviewFragment = this.getFragment();
        }
        // replace removes whatever the frame held, including a fragment the manager restored
        // itself, so only one review fragment stays under the tag.
        fragmentManager.beginTransaction().replace(R.id.content_frame, myReviewFragment, "ReviewFragment").commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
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

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // putFragment records a reference to myReviewFragment, which must be attached to this
        // manager. onCreate reads it back under the same key.
        fragmentManager.putFragment(outState, "ReviewFragment", myReviewFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the stop call in onStop, so reporting covers just the period the activity is
        // started.
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    public void setMyReviewFragment() {
        Bundle args = new Bundle();

        myReviewFragment = getReviewFragment();
        myReviewFragment.setArguments(args);
    }
}
