/*
 * Lists the products of a Buy Now order from the static bnOrderProductObj array, which must be
 * filled before the activity starts. onCreate wraps the array in a BuyNowOrderProductAdapter and
 * then switches the ViewSwitcher to its next child. onDestroy clears the array again.
 */
package com.dordetor.core.seller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;

public class BuyNowOrderProductActivity extends AppCompatActivity {

    AlertDialog.Builder loadingBuilder;
    Dialog loadingDialog;
    ViewSwitcher switcher;

    ListView list;
    BuyNowOrderProductAdapter adapter;

    /**
     * Read only once, in onCreate; when it is null no adapter is set and the list stays empty.
     */
    public static Object[] bnOrderProductObj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buynoworder_product_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());

        switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderProductSwitcher);
        list = (ListView) findViewById(R.id.list);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.ordered_product));

        // Any exception while building the adapter or loading the fade-in animation is dropped
        // without logging, yet showNext below still runs.
        try {

            if (bnOrderProductObj != null) {

                adapter = new BuyNowOrderProductAdapter(BuyNowOrderProductActivity.this, bnOrderProductObj);
                list.setAdapter(adapter);
            }

            switcher.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));
        } catch (Exception e) {
        }

        switcher.showNext();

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


    /**
     * Re-applies portrait after any configuration change the activity handles itself.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Keep the screen in portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Clearing the static array means a later launch shows an empty list unless the array is
     * filled again first.
     */
    public void onDestroy() {


        if (list != null)
            list = null;
        if (bnOrderProductObj != null)
            bnOrderProductObj = null;

        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {

            super.onBackPressed();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

}
