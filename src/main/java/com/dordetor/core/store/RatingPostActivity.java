/*
 * Hosts a RatingPostFragment in the content frame of a portrait-only screen and keeps the same
 * fragment instance across recreation by saving it into the instance state under "ratingPostFrag".
 * Back presses are routed by the fragment's two wrappers: from the review wrapper back to the rate
 * wrapper, otherwise through a confirmation dialog before leaving. Screen tracking is started in
 * onStart and stopped in onStop.
 */
package com.dordetor.core.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.util.Utils;

public class RatingPostActivity extends AppCompatActivity {

    private RatingPostFragment ratingPostFrag;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_frame);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment is taken back from the fragment manager so its state
        // survives; on first launch a new one receives the intent extras as its arguments.
        if (savedInstanceState != null) {
            ratingPostFrag = (RatingPostFragment) fm.getFragment(savedInstanceState, "ratingPostFrag");
        } else {
            ratingPostFrag = new RatingPostFragment();
            ratingPostFrag.setArguments(getIntent().getExtras());
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.rating_background));
        toolbar.setElevation(0);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace is committed on every onCreate, whether restored or new, so the frame always
        // holds the one fragment kept in ratingPostFrag.
        fragmentTransaction.replace(R.id.content_frame, ratingPostFrag);
        fragmentTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getSupportFragmentManager();
        // Must use the same key as getFragment in onCreate, or the fragment cannot be found after
        // recreation.
        fm.putFragment(outState, "ratingPostFrag", ratingPostFrag);
    }

    @Override
    public void onBackPressed() {
        // Reads the fragment's public wrapper views directly, so they must already be inflated
        // when back is pressed.
        if (ratingPostFrag.review_wrapper.getVisibility() == View.VISIBLE) {
            // open rating layout
            ratingPostFrag.rate_wrapper.setVisibility(View.VISIBLE);
            ratingPostFrag.review_wrapper.setVisibility(View.GONE);
            toolbar.setTitle("Post Rating");

        } else if (ratingPostFrag.review_wrapper.getVisibility() == View.GONE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage(getString(R.string.rating_question))
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Calls the superclass back handling directly, which bypasses this
                            // override so the dialog is not shown again.
                            RatingPostActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Tracking failures are logged and ignored so they do not interrupt the activity
            // lifecycle.
            Track.startReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            Track.stopReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
}
