/*
 * Shows the products of one buy-now order in a ListView, taking them from the static
 * bnOrderProductObj array, which must be set before launch and is cleared on destroy. The screen
 * is locked to portrait and reports start and stop to Track. The action bar home button finishes
 * with RESULT_CANCELED.
 */
package com.dordetor.core.profile;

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

public class MyBuyNowOrderProductActivity extends AppCompatActivity {

	AlertDialog.Builder loadingBuilder;
	/**
	 * Shared static input; when it is null, no adapter is set and the list stays empty.
	 */
	public static Object[] bnOrderProductObj;
	
	ListView list;
	ViewSwitcher switcher;
	MyBuyNowOrderProductAdapter adapter;
	Dialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buynoworder_product_main);
		//----------------------initialise actionbar back button
		ActionBar mActionBar = getSupportActionBar();
		// Assumes the theme provides an action bar, since getSupportActionBar returns null
		// otherwise.
		mActionBar.setDisplayHomeAsUpEnabled(true);

        // Lock screen orientation to portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Shared.setLocaleLanguage(getBaseContext());
		switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderProductSwitcher);
		list = (ListView) findViewById(R.id.list);
		
		//set adapter
		try {
			if(bnOrderProductObj != null) {
				adapter = new MyBuyNowOrderProductAdapter(this, bnOrderProductObj);
				list.setAdapter(adapter);
			}
			switcher.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein));
		} catch (Exception e){
		}
		// Runs even if building the adapter threw, because the catch above is empty, so the
		// switcher always moves on to its next child.
		switcher.showNext();	
	}
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Lock screen orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

	@Override
	public void onDestroy() {
		if(list != null){
			list = null;
		}
		// Clearing the static array keeps a later launch from showing this order's products when
		// nothing new is set.
		if(bnOrderProductObj != null){
			bnOrderProductObj = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		Track.startReportActivity(this,this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this,this);
	}

	//----------------------receive the back button click event
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case android.R.id.home:
				setResult(RESULT_CANCELED);
				super.onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);	
	}
}
