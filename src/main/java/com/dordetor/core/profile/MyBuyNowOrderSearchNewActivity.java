/*
 * Shows an order search form with a toolbar, three text fields and four spinners, pre-filled from
 * the launching intent's extras, and returns the criteria as separate extras. onCreate fills each
 * spinner from an ordered map supplied by MyBuyNowOrderHelper: it shows the map's values and
 * preselects the position whose key matches the incoming extra. searchBuyNowOrder runs when the
 * toolbar's search action is chosen. It turns each spinner's current position back into a key
 * through the helper and returns the text and keys with RESULT_OK. The home button sets
 * RESULT_CANCELED and goes through onBackPressed, which also resets
 * MyBuyNowOrderActivity.mbnoStatus to NONE.
 */
package com.dordetor.core.profile;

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
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.library.common.Shared;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class MyBuyNowOrderSearchNewActivity extends AppCompatActivity {

	private Spinner filterSpinner, sortSpinner, yearSpinner, sortOrderTypeSpinner;
	private EditText orderIdFld, productIdFld, buyerFld;
	private LinearLayout ordertypelinear;

	/**
	 * These are set only in onCreate from the incoming extras; for the keys it returns,
	 * searchBuyNowOrder reads the spinners' current positions instead.
	 */
	private int selectedStatus = 0;
	private int selectedFilter = 0;
	private int selectedSort = 0;
	private int selectedYear = 0;
	private int selectedOrderType = 0;

	private String selectedStatusName;
	private String selectedFilterName;
	private String selectedSortName;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		MyBuyNowOrderActivity.mbnoStatus = MyBuyNowOrderActivity.MyBuyNowOrderStatus.NONE;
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

		AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
		// Pads the app bar's top by the system bar inset so the toolbar sits below the status bar,
		// keeping its other paddings. The insets are returned unconsumed, so other views still
		// receive them.
		ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
				return insets;
			}
		});

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(getBaseContext());
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		orderIdFld = (EditText) findViewById(R.id.orderIdFld);
		productIdFld = (EditText) findViewById(R.id.productIdFld);
		buyerFld = (EditText) findViewById(R.id.buyerFld);

		// In the seller app the buyer field is hidden, but its text, which may be filled from
		// SELLER_ID below, is still read and returned by searchBuyNowOrder.
		if (Shared.isSellerApp(this)) {
			buyerFld.setVisibility(View.GONE);
		}

		// The extras use the same MyBuyNowOrderHelper.Keys names that searchBuyNowOrder writes, so
		// passing a previous result back in restores the form.
		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.ORDER_ID)) {
			orderIdFld.setText(getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.ORDER_ID));
		}
		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID)) {
			productIdFld.setText(getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID));
		}
		if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SELLER_ID)) {
			buyerFld.setText(getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.SELLER_ID));
		}

		//Status Spinner
		filterSpinner = (Spinner) findViewById(R.id.filterSpinner);
		// The context is set before the helper's map lookups below; keep it ahead of them if this
		// code moves.
		MyBuyNowOrderHelper.setContext(getApplicationContext());
		LinkedHashMap<String, String> filters = MyBuyNowOrderHelper.getSearchFilters();
		selectedFilter = 0;

		String selectedFilterKey = "";
		if(getIntent().hasExtra(MyBuyNowOrderHelper.Keys.FILTER)) {
			selectedFilterKey = getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.FILTER);
		}
		// Walks the map in LinkedHashMap insertion order, so array index, spinner position and the
		// position later given to getSearchFilterKey all line up. For example, if the FILTER extra
		// matches the third key, selectedFilter becomes 2; with no extra or no match it stays 0.
		int idx = 0;
		Iterator<String> statusIterator = filters.keySet().iterator();
		String[] statusVlue = new String[filters.values().size()];
		while(statusIterator.hasNext()) {
			String key = statusIterator.next();
			statusVlue[idx] = filters.get(key);
			if (key.equals(selectedFilterKey)) {
				selectedFilter = idx;
			}
			idx++;
		}
		ArrayAdapter<CharSequence> statusAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, android.R.id.text1, statusVlue);
		statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		filterSpinner.setAdapter(statusAdapter);
		// Passing false sets the initial position without animating the change.
		filterSpinner.setSelection(selectedFilter, false);


		//Sort Order Type Spinner
		sortOrderTypeSpinner = (Spinner) findViewById(R.id.sortOrderType);
		// The local variable sorts first holds the order-type map and is later reassigned to the
		// search sorts for the sort spinner.
		LinkedHashMap<String, String> sorts = MyBuyNowOrderHelper.getOrderTypeSorts();
		selectedOrderType = 0;

		String selectedOrderTypeKey = "";
		if(getIntent().hasExtra(MyBuyNowOrderHelper.Keys.ORDER_TYPE)) {
			selectedOrderTypeKey = getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.ORDER_TYPE);
		}
		idx = 0;
		Iterator<String> orderTypeIterator = sorts.keySet().iterator();
		String[] orderTypeValue = new String[sorts.values().size()];

		while(orderTypeIterator.hasNext()) {
			String key = orderTypeIterator.next();
			orderTypeValue[idx] = sorts.get(key);
			if (key.equals(selectedOrderTypeKey)) {
				selectedOrderType = idx;
			}
			idx++;
		}

		ArrayAdapter<CharSequence> orderTypeAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, android.R.id.text1, orderTypeValue);
		orderTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortOrderTypeSpinner.setAdapter(orderTypeAdapter);
		sortOrderTypeSpinner.setSelection(selectedOrderType, false);


		//Sort Spinner
		sortSpinner = (Spinner) findViewById(R.id.sortSpinner);
		sorts = MyBuyNowOrderHelper.getSearchSorts();
		selectedSort = 0;

		String selectedSortKey = "";
		if(getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SORT)) {
			selectedSortKey = getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.SORT);
		}
		idx = 0;
		Iterator<String> sortIterator = sorts.keySet().iterator();
		String[] sortVlue = new String[sorts.values().size()];

		while(sortIterator.hasNext()) {
			String key = sortIterator.next();
			sortVlue[idx] = sorts.get(key);
			if (key.equals(selectedSortKey)) {
				selectedSort = idx;
			}
			idx++;
		}

		ArrayAdapter<CharSequence> sortAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, android.R.id.text1, sortVlue);
		sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sortSpinner.setAdapter(sortAdapter);
		sortSpinner.setSelection(selectedSort, false);

		//Year spinner
		yearSpinner = (Spinner) findViewById(R.id.yearSpinner);
		// Years follow the same pattern: the map's values fill the spinner, and the key that
		// matches TRANS_YEAR picks the initial position.
		LinkedHashMap<String, String> years = MyBuyNowOrderHelper.getSearchTransYears();
		selectedYear = 0;

		String selectedYearKey = "";
		if(getIntent().hasExtra(MyBuyNowOrderHelper.Keys.TRANS_YEAR)) {
			selectedYearKey = getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.TRANS_YEAR);
		}
		idx = 0;
		Iterator<String> yearIte = years.keySet().iterator();
		String[] yearValue = new String[years.values().size()];
		while(yearIte.hasNext()) {
			String key = yearIte.next();
			yearValue[idx] = years.get(key);
			if (key.equals(selectedYearKey)) {
				selectedYear = idx;
			}
			idx++;
		}
		ArrayAdapter<CharSequence> yearAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, android.R.id.text1, yearValue);
		yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpinner.setAdapter(yearAdapter);
		yearSpinner.setSelection(selectedYear, false);


		//get version here
		CheckOutVersion checkOutVersion = new CheckOutVersion(this);
		// parseInt throws NumberFormatException if the stored version string is not a plain
		// integer, and that would end onCreate here.
		int localversion = Integer.parseInt(checkOutVersion.getCheckOutVersionLocal());

		ordertypelinear = (LinearLayout)findViewById(R.id.ordertypelinear);
		// The order-type row is shown only when the local checkout version is 5 or higher;
		// searchBuyNowOrder still reads its spinner either way.
		if(localversion < 5) {
			ordertypelinear.setVisibility(View.GONE);
		}else{
			ordertypelinear.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.my_buynoworder,menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Up navigation cancels explicitly and then reuses onBackPressed, so the shared status
		// reset runs on this path too.
		if(item.getItemId()==android.R.id.home){
			setResult(RESULT_CANCELED);
			onBackPressed();
			return true;
		}
		else if(item.getItemId()==R.id.action_search){
			// null is passed because searchBuyNowOrder does not use its view argument.
			searchBuyNowOrder(null);
			return true;
		}
		return super.onOptionsItemSelected(item);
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

		String returnValue = null;
		Intent i = new Intent();

		// All three texts are returned even when empty, unlike MyBuyNowOrderSearchActivity, which
		// omits empty fields.
		String orderId = orderIdFld.getText().toString();
		String productId = productIdFld.getText().toString();
		String buyerId = buyerFld.getText().toString();

		// Form the search string
		returnValue = "&SearchByOrderID=" + orderId;
		i.putExtra(MyBuyNowOrderHelper.Keys.ORDER_ID, orderId);

		returnValue += "&SearchByProductID=" + productId;
		i.putExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID, productId);

		returnValue += "&SearchBySellerID=" + buyerId;
		i.putExtra(MyBuyNowOrderHelper.Keys.SELLER_ID, buyerId);


		String[] statusStrings = { "A", "N", "C", "X", "P", "R", "V" };
		returnValue += "&FilterByStatus=" + statusStrings[selectedStatus];

		String[] filterStrings = { "X", "N", "T", "L", "B", "A" };
		returnValue += "&FilterBy=" + filterStrings[selectedFilter];
		// getSearchFilterKey receives the same position index that the adapter was built from, so
		// a change the user made after opening is the one returned.
		String filterParam = MyBuyNowOrderHelper.getSearchFilterKey(filterSpinner.getSelectedItemPosition());
		i.putExtra(MyBuyNowOrderHelper.Keys.FILTER, filterParam);

		String[] sortStrings = { "None", "ByDate", "ByProduct", "ByState" };
		returnValue += "&SortBy=" + sortStrings[selectedSort];
		String sortParam = MyBuyNowOrderHelper.getSearchSortKey(sortSpinner.getSelectedItemPosition());
		i.putExtra(MyBuyNowOrderHelper.Keys.SORT, sortParam);


		String[] sortOrderTypeStrings = { "", "ev" };
		String sortOrderTypeString = sortOrderTypeStrings[selectedOrderType];
		String sortOrderTypeParam = MyBuyNowOrderHelper.getOrderType(sortOrderTypeSpinner.getSelectedItemPosition());
		// The order type is returned even when its row is hidden.
		i.putExtra(MyBuyNowOrderHelper.Keys.ORDER_TYPE, sortOrderTypeParam);

		String yearParam = MyBuyNowOrderHelper.getTransYearKey(yearSpinner.getSelectedItemPosition());
		i.putExtra(MyBuyNowOrderHelper.Keys.TRANS_YEAR, yearParam);

		// Every key is written on each search, so the caller can rebuild the whole form from this
		// result.
		this.setResult(RESULT_OK, i);
		this.finish();
	}

}
