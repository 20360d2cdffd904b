/*
 * Shows a form for searching a seller's buy-now orders by order ID, product ID, buyer ID, buyer
 * name, email and phone, plus filter, sort and year spinners. Each field and spinner is prefilled
 * from intent extras keyed by MyBuyNowOrderHelper.Keys. The spinners are built from helper
 * LinkedHashMaps whose insertion order sets each item's index. Searching puts each non-empty field
 * and the selected filter and sort keys into a result intent and finishes with RESULT_OK. The up
 * arrow finishes with RESULT_CANCELED instead.
 */
package com.dordetor.core.seller;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.profile.MyBuyNowOrderHelper;
import com.dordetor.library.common.Shared;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class BuyNowOrderSearchNewActivity extends AppCompatActivity {
	/**
	 * Text fields read in searchBuyNowOrder; onCreate fills each from its matching intent extra
	 * when present.
	 */
	EditText orderIdFld;
	EditText productIdFld;
	EditText buyerFld;
	EditText emailFld;
	EditText hpFld;
	EditText buyernameFld;

	// Selected values
	int selectedStatus = 0;
	/**
	 * Spinner indexes found in onCreate by matching the incoming key; each stays 0 when the extra
	 * is missing or matches no key.
	 */
	int selectedFilter = 0;
	int selectedSort = 0;
	int selectedYear = 0;

	// Display names
	String selectedStatusName;
	String selectedFilterName;
	String selectedSortName;

	Spinner filterSpinner;
	Spinner sortSpinner;
	Spinner yearSpinner;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybuynoworder_search_new);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AppBarLayout abl = (AppBarLayout) findViewById(R.id.app_bar_layout);
		// Pads the app bar's top by the system bar inset so the toolbar sits below the status bar,
		// keeping the other paddings as they were.
		ViewCompat.setOnApplyWindowInsetsListener(abl, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				v.setPadding(v.getPaddingLeft(), systemBarsInsets.top, v.getPaddingRight(), v.getPaddingBottom());
				return insets;
			}
		});

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Apply the locale language
		Shared.setLocaleLanguage(this.getBaseContext());

		// Keeps the soft keyboard closed when the form opens, even though it is made of text
		// fields.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Bind items
		orderIdFld = (EditText) findViewById(R.id.orderIdFld);
		productIdFld = (EditText) findViewById(R.id.productIdFld);
		buyerFld = (EditText) findViewById(R.id.buyerFld);
		emailFld = (EditText) findViewById(R.id.emailFld);
		hpFld = (EditText) findViewById(R.id.hpFld);
		buyernameFld = (EditText) findViewById(R.id.buyernameFld);
		// Relabels the buyer field's caption with the buyer ID string.
		TextView buynowidtx = (TextView) findViewById(R.id.buynowid);
		buynowidtx.setText(getResources().getString(R.string.buyer_id));


		// Makes the email, phone and buyer name rows visible, each with its divider line.
		findViewById(R.id.email_line).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.email_wrapper))
				.setVisibility(View.VISIBLE);

		findViewById(R.id.hp_line).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.hp_wrapper))
				.setVisibility(View.VISIBLE);

		findViewById(R.id.buyer_name_line).setVisibility(View.VISIBLE);
		((LinearLayout) findViewById(R.id.buyer_name_wrapper))
				.setVisibility(View.VISIBLE);

		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.ORDER_ID))
			orderIdFld.setText(getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.ORDER_ID));
		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID))
			productIdFld.setText(getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.PRODUCT_ID));

		// The buyer field is filled from the SELLER_ID key, the same key searchBuyNowOrder uses
		// when returning it, so the value round-trips.
		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SELLER_ID))
			buyerFld.setText(getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.SELLER_ID));

		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.EMAIL_ID))
			emailFld.setText(getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.EMAIL_ID));
		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.HP_ID))
			hpFld.setText(getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.HP_ID));

		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.BUYER_NAME))
			buyernameFld.setText(getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.BUYER_NAME));

		filterSpinner = (Spinner) findViewById(R.id.filterSpinner);
		// The helper gets a context before its list getters are called below.
		MyBuyNowOrderHelper.setContext(getApplicationContext());
		LinkedHashMap<String, String> filterList = MyBuyNowOrderHelper
				.getSearchFilters();
		// Walks the keys in insertion order, using each value as the item text and matching each
		// key against the incoming extra. With keys [a, b, c] and extra "b", selectedFilter
		// becomes 1.
		int selectedfilterIndex = 0;
		String selectedfilterKey = "";

		selectedFilter = 0;

		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.FILTER))
			selectedfilterKey = getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.FILTER);

		Iterator it_filter = filterList.keySet().iterator();
		// Sized to the number of entries, so every value gets exactly one slot.
		String[] filterItems = new String[filterList.values().size()];

		int j = 0;
		while (it_filter.hasNext()) {
			String key = (String) it_filter.next();

			filterItems[j++] = filterList.get(key);

			if (key.equals(selectedfilterKey))
				selectedFilter = selectedfilterIndex;

			selectedfilterIndex++;
		}

		ArrayAdapter<String> filteradapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				android.R.id.text1, filterItems);
		filteradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		filterSpinner.setAdapter(filteradapter);
		// Passing false sets the initial item without the selection animation.
		filterSpinner.setSelection(selectedFilter, false);

		// Sort spinner
		sortSpinner = (Spinner) findViewById(R.id.sortSpinner);
		LinkedHashMap<String, String> sortList = MyBuyNowOrderHelper
				.getSearchSorts();
		int selectedsortIndex = 0;
		String selectedsortKey = "";

		selectedSort = 0;

		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SORT))
			selectedsortKey = getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.SORT);

		// Same index search as the filter spinner, over the sort map and the SORT extra.
		Iterator it_sort = sortList.keySet().iterator();
		String[] sortItems = new String[sortList.values().size()];

		int k = 0;
		while (it_sort.hasNext()) {
			String key = (String) it_sort.next();

			sortItems[k++] = sortList.get(key);

			if (key.equals(selectedsortKey))
				selectedSort = selectedsortIndex;

			selectedsortIndex++;
		}

		ArrayAdapter<String> sortadapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, android.R.id.text1, sortItems);
		sortadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortSpinner.setAdapter(sortadapter);
		sortSpinner.setSelection(selectedSort, false);

		// Year spinner
		yearSpinner = (Spinner) findViewById(R.id.yearSpinner);
		LinkedHashMap<String, String> yearList = MyBuyNowOrderHelper
				.getSearchTransYears();
		int selectedyearIndex = 0;
		String selectedyearKey = "";

		selectedYear = 0;

		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.TRANS_YEAR))
			selectedyearKey = getIntent().getStringExtra(
					MyBuyNowOrderHelper.Keys.TRANS_YEAR);

		// Same index search again, over the transaction-year map and the TRANS_YEAR extra.
		Iterator it_year = yearList.keySet().iterator();
		String[] yearItems = new String[yearList.values().size()];

		int h = 0;
		while (it_year.hasNext()) {
			String key = (String) it_year.next();

			yearItems[h++] = yearList.get(key);

			if (key.equals(selectedyearKey))
				selectedYear = selectedyearIndex;

			selectedyearIndex++;
		}

		ArrayAdapter<String> yearadapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, android.R.id.text1, yearItems);
		yearadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpinner.setAdapter(yearadapter);
		yearSpinner.setSelection(selectedYear, false);

		// Hides the year row, so the populated year spinner is not shown.
		findViewById(R.id.rel_year_row).setVisibility(View.GONE);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.my_buynoworder, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Finishes with RESULT_CANCELED so the caller keeps its current search.
			setResult(RESULT_CANCELED);
			onBackPressed();
			return true;
		case R.id.action_search:
			searchBuyNowOrder(null);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Start tracking
		Track.startReportActivity(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();

		// Stop tracking
		Track.stopReportActivity(this, this);
	}

	/**
	 * Runs from the search menu item with a null view. Each non-empty field adds a "&Name=value"
	 * pair to searchPath and is put under its key. Filter and sort keys come from the spinners'
	 * current positions, so changes the user makes there reach the caller.
	 */
	public void searchBuyNowOrder(View vw) {

		Intent returnIntent = new Intent();

		String searchPath = "";
		String orderID = orderIdFld.getText().toString();
		String productID = productIdFld.getText().toString();
		String buyerID = buyerFld.getText().toString();
		String emailID = emailFld.getText().toString();
		String hpID = hpFld.getText().toString();
		String buyer_name = buyernameFld.getText().toString();

		// apply search
		if (!(Validation.isEmptyString(orderID))) {
			searchPath += "&SearchByOrderID=" + orderID;
			returnIntent.putExtra(MyBuyNowOrderHelper.Keys.ORDER_ID, orderID);
		}

		if (!(Validation.isEmptyString(productID))) {
			searchPath += "&SearchByProductID=" + productID;
			returnIntent.putExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID,
					productID);
		}

		if (!(Validation.isEmptyString(buyerID))) {
			searchPath += "&SearchByBuyerID=" + buyerID;
			// The buyer ID goes back under SELLER_ID, matching the key onCreate reads it from.
			returnIntent
					.putExtra(MyBuyNowOrderHelper.Keys.SELLER_ID, buyerID);
		}

		if (!(Validation.isEmptyString(buyer_name))) {
			searchPath += "&SearchByBuyerName=" + buyer_name;
			returnIntent.putExtra(MyBuyNowOrderHelper.Keys.BUYER_NAME, buyer_name);
		}


		if (!(Validation.isEmptyString(emailID))) {
			searchPath += "&SearchByEmailAdd=" + emailID;
			returnIntent.putExtra(MyBuyNowOrderHelper.Keys.EMAIL_ID, emailID);
		}


		if (!(Validation.isEmptyString(hpID))) {
			searchPath += "&SearchByBuyerHP=" + hpID;
			returnIntent.putExtra(MyBuyNowOrderHelper.Keys.HP_ID, hpID);
		}


		if (!(Validation.isEmptyString(hpID))) {
			searchPath += "&SearchByBuyerHP=" + hpID;
			returnIntent.putExtra(MyBuyNowOrderHelper.Keys.HP_ID, hpID);
		}

		// Index 0 adds no status parameter; higher indexes pick a code from the array below.
		if (selectedStatus > 0) {
			String[] status = new String[] { "A", "N", "C", "X", "P", "R", "V" };

			searchPath += "&FilterByStatus=" + status[selectedStatus];
		}

		// Indexed by selectedFilter, which must be below 6 for this lookup.
		String[] filters = new String[] { "X", "N", "T", "L", "B", "A" };

		searchPath += "&FilterBy=" + filters[selectedFilter];
		// The helper maps the spinner position back to the filter key that was matched in
		// onCreate.
		String selectedFilterKey = MyBuyNowOrderHelper
				.getSearchFilterKey(filterSpinner.getSelectedItemPosition());

		returnIntent.putExtra(MyBuyNowOrderHelper.Keys.FILTER, selectedFilterKey);

		// Indexed by selectedSort, which must be below 4.
		String[] sorts = new String[] { "None", "ByDate", "ByProduct",
				"ByState" };
		String sortVal = sorts[selectedSort];
		String selectedSortKey = MyBuyNowOrderHelper
				.getSearchSortKey(sortSpinner.getSelectedItemPosition());

		returnIntent.putExtra(MyBuyNowOrderHelper.Keys.SORT, selectedSortKey);
		// Empty fields add no extra, so the caller sees a missing extra for each field the user
		// left blank.
		setResult(RESULT_OK, returnIntent);
		finish();

	}

}
