/*
 * Lets the user lower the quantities of the products in a buy-now order, then checks them before
 * returning. The product list arrives through the static bnOrderProductObj, which must be set
 * before launch. BuyNowOrderQuantityAdjustAdapter seeds and updates the shared
 * BuyNowOrderConfirmActivity.quantityHashMap, keyed by product ID, as rows are drawn and edited.
 * The floating button compares each stored entry with the product's "qty" limit, then either shows
 * one error alert listing every product over its limit or goes back. onDestroy clears the static
 * array, so each launch needs it set again.
 */
package com.dordetor.core.seller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;

import java.util.HashMap;

public class BuyNowOrderQuantityAdjustActivity extends AppCompatActivity
		implements AlertView.AlertViewListener {

	/**
	 * Created in onCreate only when bnOrderProductObj is non-null; otherwise the list has no
	 * adapter.
	 */
	BuyNowOrderQuantityAdjustAdapter adapter;

	/**
	 * Each element is a HashMap<String, Object> with "productID", "productOptionID" and "qty" as
	 * strings; "qty" is the most the user may enter for that product.
	 */
	public static Object[] bnOrderProductObj;

	ViewSwitcher switcher;
	ListView list;
	FloatingActionButton btnFab;

	AlertDialog.Builder loadingBuilder;
	Dialog loadingDialog;

	/**
	 * Waits 500 ms on a Handler, then reveals the FAB with the scale animation and an overshoot
	 * interpolator; onStart calls this each time the screen comes into view, so the pop-in replays
	 * then.
	 */
	private void animateFABBtn() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (null == BuyNowOrderQuantityAdjustActivity.this)
					return;
				btnFab.setVisibility(View.VISIBLE);
				Animation anim = AnimationUtils.loadAnimation(
						BuyNowOrderQuantityAdjustActivity.this, R.anim.scale);
				anim.setInterpolator(new OvershootInterpolator());
				btnFab.startAnimation(anim);
			}
		}, 500);
	}

	/**
	 * For each product, "qty" is parsed as the limit and the stored entry for its productID is
	 * parsed as the entered value. With qty "3" and an entered "5", one "** … (productID)" line is
	 * appended. Entered values must parse as integers, or parseInt throws.
	 */
	public void doneUpdateQuantity(View vw) {
		String msg = "";
		for (int i = 0; i < bnOrderProductObj.length; i++) {
			HashMap<String, Object> bnOrderProdDict = (HashMap<String, Object>) bnOrderProductObj[i];
			String prodID = (String) bnOrderProdDict.get("productID");
			String prodOptionID = (String) bnOrderProdDict.get("productOptionID");
			String qty = (String) bnOrderProdDict.get("qty");
			int iQty = Integer.parseInt(qty);

			// The map is filled by the adapter as rows are drawn; once it is non-empty, every
			// product ID is expected to have an entry here.
			if (!BuyNowOrderConfirmActivity.quantityHashMap.isEmpty()) {
				int enteredQty = Integer.parseInt(BuyNowOrderConfirmActivity.quantityHashMap.get(prodID).toString());
				if (enteredQty > iQty) {
					msg += "** " + getString(R.string.you_can_only_enter) + " " + qty + " " + getString(R.string.or_less_quantity_for_product) + " (" + prodID + ")\n";
				}
			} else {
				String oriQty = (String) bnOrderProdDict.get("qty");
			}
		}
		// A non-empty message means at least one product is over its limit, so the screen stays
		// open and shows the alert instead of going back.
		if(msg.length() > 0){
			// Skips showing the dialog when the activity is already finishing, where a new window
			// could not be attached.
			if (!isFinishing()) {
				AlertView error = new AlertView(BuyNowOrderQuantityAdjustActivity.this, getString(R.string.comm_whoops), msg, AlertView.AlertType.ERROR, 0);
				error.setCallBack(BuyNowOrderQuantityAdjustActivity.this);
				error.show();
			}
		}else {
			onBackPressed();
		}
	}

	@Override
	public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object data) {
		// OK only closes the alert, leaving the user on this screen to correct the quantities.
		dialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-applies the portrait lock after any configuration change.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buynoworder_quantity_adjust_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Apply the locale language
		Shared.setLocaleLanguage(this.getBaseContext());

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.quantity_adjustment));

		switcher = (ViewSwitcher) this
				.findViewById(R.id.buyNowOrderProductSwitcher);

		list = (ListView) this.findViewById(R.id.list);

		btnFab = (FloatingActionButton) findViewById(R.id.btn_fab);
		btnFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				doneUpdateQuantity(view);
			}
		});

		// Any exception while building the adapter or starting the fade-in is swallowed, and
		// showNext below still runs.
		try {
			if (bnOrderProductObj != null) {
				adapter = new BuyNowOrderQuantityAdjustAdapter(
						BuyNowOrderQuantityAdjustActivity.this,
						bnOrderProductObj);
				list.setAdapter(adapter);
			}

			switcher.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fadein));

		} catch (Exception e) {

		}
		// Advances the switcher to its next child whether or not the list got an adapter.
		switcher.showNext();

	}

	@Override
	public void onDestroy() {
		if (list != null) {
			list = null;
		}

		// Dropping the static array here means a later launch shows nothing unless the caller sets
		// it again.
		if (bnOrderProductObj != null) {
			bnOrderProductObj = null;
		}

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow behaves the same as the back button.
		case android.R.id.home:
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Start tracking
		Track.startReportActivity(this, this);

		animateFABBtn();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Stop tracking
		Track.stopReportActivity(this, this);
	}
}
