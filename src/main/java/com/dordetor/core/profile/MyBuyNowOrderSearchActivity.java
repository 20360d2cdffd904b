/*
 * Collects order search criteria on a portrait-locked form and returns them to the caller as one
 * query-string fragment. The user types order, product and buyer identifiers into three fields.
 * The user also picks a filter and a sort from single-choice dialogs that are built on first use,
 * and whose item handlers store the chosen index in selectedFilter or selectedSort.
 * searchBuyNowOrder then reads the fields and those indexes, appends one parameter for each
 * non-empty text or non-zero index, returns the string under the BNO_SEARCH_STR extra and
 * finishes. Pressing back instead closes without setting a result and resets
 * MyBuyNowOrderActivity.mbnoStatus to NONE.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;

public class MyBuyNowOrderSearchActivity extends Activity {

	AlertDialog.Builder statusBuilder;
	AlertDialog.Builder filterBuilder;
	AlertDialog.Builder sortBuilder;
	Dialog statusDialog;
	Dialog filterDialog;
	Dialog sortDialog;
	String selectedStatusName;
	String selectedFilterName;
	String selectedSortName;

	/**
	 * Index zero means no choice: searchBuyNowOrder appends a code only for an index above zero,
	 * so the first entry of each code table is never sent.
	 */
	int selectedStatus = 0;
	int selectedFilter = 0;
	int selectedSort = 0;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sets the static status shared with MyBuyNowOrderActivity to NONE; only the back path
		// does this, while searchBuyNowOrder leaves it as it is.
		MyBuyNowOrderActivity.mbnoStatus = MyBuyNowOrderActivity.MyBuyNowOrderStatus.NONE;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Requests portrait again after any configuration change, so the screen keeps the lock set
		// in onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybuynoworder_search);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(getBaseContext());
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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

	public void searchBuyNowOrder(View view) {
		EditText orderIdFld = (EditText) findViewById(R.id.orderIdFld);
		EditText productIdFld = (EditText) findViewById(R.id.productIdFld);
		EditText buyerFld = (EditText) findViewById(R.id.buyerFld);

		String orderId = orderIdFld.getText().toString();
		String productId = productIdFld.getText().toString();
		String buyerId = buyerFld.getText().toString();

		// Starts empty, so with all fields blank and all indexes at zero the caller receives an
		// empty string under BNO_SEARCH_STR.
		String returnValue = "";

		// Form the search string
		if (!Validation.isEmptyString(orderId)) {
			returnValue += "&SearchByOrderID=" + orderId;
		}
		if (!Validation.isEmptyString(productId)) {
			returnValue += "&SearchByProductID=" + productId;
		}
		if (!Validation.isEmptyString(buyerId)) {
			// Text from the buyer field is sent under the SearchBySellerID parameter name.
			returnValue += "&SearchBySellerID=" + buyerId;
		}
		if (selectedStatus > 0) {
			// The code tables are indexed by dialog position; for example, picking the third
			// filter item (index 2) appends &FilterBy=T.
			String[] statusStrings = { "A", "N", "C", "X", "P", "R", "V" };
			returnValue += "&FilterByStatus=" + statusStrings[selectedStatus];
		}
		if (selectedFilter > 0) {
			String[] filterStrings = { "X", "N", "T", "L", "B", "A" };
			returnValue += "&FilterBy=" + filterStrings[selectedFilter];
		}
		if (selectedSort > 0) {
			String[] sortStrings = { "None", "ByDate", "ByProduct", "ByState" };
			returnValue += "&SortBy=" + sortStrings[selectedSort];
		}
		// The result intent carries only this one string, and finish() hands it back to the
		// activity that started this one for a result.
		setResult(RESULT_OK, new Intent().putExtra("BNO_SEARCH_STR", returnValue));
		finish();
	}

	public void showFilterDialog(View v) {
		// The dialog is built once and then reused, so its labels come from the first call and
		// later calls just show it again with the last choice still checked.
		if (filterDialog == null) {
			filterDialog = new Dialog(this);
			filterBuilder = new AlertDialog.Builder(this);
			String[] filterArry = {
					getApplicationContext().getString(R.string.all),
					getApplicationContext().getString(R.string.comm_new_order),
					getApplicationContext().getString(R.string.comm_this_month),
					getApplicationContext().getString(R.string.comm_last_month),
					getApplicationContext().getString(R.string.comm_bookmarked),
					getApplicationContext().getString(R.string.comm_archive) };
			final TextView bnoFilterTxt = (TextView) findViewById(R.id.buyNowOrderFilter);

			filterBuilder.setTitle("BuyNow Order Filter");
			// The dialog opens with the current selectedFilter checked; each tap stores the index
			// and label and updates the on-screen text at once, before OK is pressed.
			filterBuilder.setSingleChoiceItems(filterArry, selectedFilter,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							selectedFilter = item;
							selectedFilterName = filterArry[item];
							bnoFilterTxt.setText(selectedFilterName);
						}
					});
			filterBuilder.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// OK only closes the dialog, because the item listener has already
							// stored the choice; a choice also survives if the dialog is dismissed
							// some other way.
							dialog.cancel();
						}
					});
			filterDialog = filterBuilder.create();
		}
		filterDialog.show();
	}

	public void showSortDialog(View v) {
		// Built and reused like the filter dialog; its four labels line up by position with the
		// sortStrings table in searchBuyNowOrder.
		if (sortDialog == null) {
			sortDialog = new Dialog(this);
			sortBuilder = new AlertDialog.Builder(this);
			String[] sortArry = {
					getApplicationContext().getString(R.string.comm_none_first_cap),
					getApplicationContext().getString(R.string.date),
					getApplicationContext().getString(R.string.comm_product),
					getApplicationContext().getString(R.string.state) };
			final TextView bnoSortTxt = (TextView) findViewById(R.id.buyNowOrderSort);

			sortBuilder.setTitle("BuyNow Order Sort By");
			sortBuilder.setSingleChoiceItems(sortArry, selectedSort,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							selectedSort = item;
							selectedSortName = sortArry[item];
							bnoSortTxt.setText(selectedSortName);
						}
					});
			sortBuilder.setPositiveButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			sortDialog = sortBuilder.create();
		}
		sortDialog.show();
	}
}
