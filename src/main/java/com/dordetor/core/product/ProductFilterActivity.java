/*
 * Presents a product filter screen: a keyword box and a list of filter rows (condition, price,
 * flags, seller id), where the first three rows open choice dialogs. The chosen values live in
 * static fields shared with ProductFilterAdapter, which redraws each row from them when a dialog's
 * OK calls notifyDataSetChanged. The search button, the Enter key or an ACTION_SEARCH intent runs
 * processSearch, which turns the keyword and those static values into a query URL, returns it as
 * the activity result and finishes. Because the state is static, it carries over to later launches
 * until resetVariables clears it.
 */
package com.dordetor.core.product;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class ProductFilterActivity extends Activity  {

	ListView list;
	ProductFilterAdapter adapter;

	AlertDialog.Builder typeBuilder;	
	Dialog typeDialog;
	
	AlertDialog.Builder categoryBuilder;	
	Dialog categoryDialog;
	
	AlertDialog.Builder priceBuilder;	
	Dialog priceDialog;
	
	AlertDialog.Builder filterBuilder;
	Dialog filterDialog;

	AlertDialog.Builder conditionBuilder;
	Dialog conditionDialog;	
	
	/**
	 * Static so that ProductFilterAdapter can read these values directly and so that choices
	 * persist across launches of this activity; searchStr holds the last keyword read by
	 * processSearch.
	 */
	protected static String searchStr;
	protected static String selectedCategory = "0";
	protected static String selectedType = "All";
	/**
	 * Index of the checked type choice, from 0 to 2; 0 ("All") adds nothing to the URL, while 1
	 * and 2 map to AuctionType values in processSearch.
	 */
	protected static int selectedTypePost = 0;
	protected static String selectedCondition = "Any";
	/**
	 * Index into the choices Any, New and Used; processSearch turns 1 into condition=N and 2 into
	 * condition=U.
	 */
	protected static int selectedConditionPost = 0;
	
	/**
	 * Price bounds kept as the user typed them, null until the price dialog's OK is pressed;
	 * processSearch appends them to the URL without encoding.
	 */
	protected static String fromRM;
	protected static String toRM;
	
	/**
	 * One slot per filter flag, in the order of the filter dialog's labels; a non-null slot means
	 * the flag is on, and its index picks the URL parameter.
	 */
	protected static String[] selectedFilter = new String[5];
	/**
	 * Written by the seller id row's text watcher in ProductFilterAdapter on every edit.
	 */
	protected static String enteredSellerId;

	private AutoCompleteTextView searchTxt;

	String[] RECENT_SEARCHED_KEYWORDS;
	private AutoCompleteAdapter keywordAdapter;

	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(R.layout.product_filter_main);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Shared.setLocaleLanguage(getBaseContext());

		// When extras are present, they overwrite the static category and keyword; a missing key
		// yields null from getString.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			selectedCategory = bundle.getString("CATEGORY_ID");
			searchStr = bundle.getString("KEYWORD");			
		}
		
		setup_page(0);
		 

		Button btn = (Button) findViewById(R.id.search_btn);

		// searchTxt is an instance field, so it is null at the start of each onCreate and its
		// listeners are attached once per instance.
		if(searchTxt==null){
			searchTxt = (AutoCompleteTextView) findViewById(R.id.search_txt);
			searchTxt.setTextColor(this.getApplicationContext().getResources().getColor(R.color.black));
			
			//prefill keyword
			if(searchStr != null) searchTxt.setText(searchStr);

			searchTxt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(!searchTxt.isPopupShowing()){
						searchTxt.showDropDown();
					}
				}
			});

			searchTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if(imm.isActive()){
						imm.hideSoftInputFromWindow(searchTxt.getWindowToken(), 0);
					}
				}
			});

    		searchTxt.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key release triggers a search, so one Enter press runs
                    // processSearch once; returning false lets the field still handle the key
                    // normally.
                    if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        processSearch();
                    }
                    return false;
                }
            });

		}

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				processSearch();
			}
		});

		Intent i = getIntent();
		// A system search records the query as a recent suggestion, shows it in the box and
		// submits it at once, so the activity finishes inside onCreate.
		if (Intent.ACTION_SEARCH.equals(i.getAction())) {
			String query = i.getStringExtra(SearchManager.QUERY);
			saveSearchQuery(query);
			searchTxt.setText(query);
			processSearch();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Activity reporting is paired: it starts in onStart and stops in onStop.
		Track.startReportActivity(this, this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this, this);
	}

	public void setup_page(int type){
		list = (ListView)findViewById(R.id.search_listView);
		// These row labels' positions must match the click switch below and the cases in
		// ProductFilterAdapter.getView.
		String category[] = {"Condition", "Price", "Filter", "Seller Id"};

		adapter = new ProductFilterAdapter(this, category);


		try{
			// Type 0 attaches the new adapter to the list; any other value only notifies it.
			if(type==0){
				list.setAdapter(adapter);				
			}else{
				adapter.notifyDataSetChanged();
			}

			list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Position 3, the seller id, opens no dialog because its row holds an inline
					// text field, so it falls through to default.
					switch (position) {
					case 0:
						show_condition_dialog();
						break;
					case 1:
						show_price_dialog();
						break;
					case 2:
						show_filter_dialog();
						break;
					default:						
						break;
					}
				}
			});
		}catch (Exception e) {
		}		
	}

	public void show_condition_dialog(){		
		// The dialog is built once per activity instance and then reused, so its checked item
		// carries over between openings.
		if (conditionDialog==null){
			conditionDialog = new Dialog(this);
			conditionBuilder = new AlertDialog.Builder(this);

			final String tempStr[] = {"Any", "New", "Used"};
			conditionBuilder.setTitle("Select Condition");

			conditionBuilder.setSingleChoiceItems(tempStr, selectedConditionPost, new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A tap updates the static choice at once, before OK; OK only redraws the
					// rows.
					selectedCondition = tempStr[which];
					selectedConditionPost = which;
				}
			});

			conditionBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					adapter.notifyDataSetChanged();
					dialog.cancel();
				}
			});			
			conditionDialog = conditionBuilder.create();
		}		
		conditionDialog.show();		
	}	
	
	public void alert_error(){
		Dialog dialog = new Dialog(getParent());
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());

		builder.setMessage("From Price cannot bigger than To Price. Kindly enter the correct price range.")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public class DialogButtonClickHandler implements DialogInterface.OnClickListener{
		public void onClick( DialogInterface dialog, int clicked ){
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	private void setupkeywordData() {
	}

	public void show_filter_dialog(){
		if (filterDialog==null){
			filterDialog = new Dialog(this);
			filterBuilder = new AlertDialog.Builder(this);
			filterBuilder.setTitle("Select Filter");

			final String tempFilter[] = {"New Today", "Closing Today", "Start RM 1", "Hot Bids", "No Reserve"};
			boolean checkedItems[] = {false, false, false, false, false};

			// Pre-checks each flag whose slot already holds a value, so a set slot 3 checks "Hot
			// Bids"; this runs only when the dialog is first built.
			for(int i=0; i<selectedFilter.length; i++){
				if(selectedFilter[i] != null){
					checkedItems[i] = true;
				}
			}

			filterBuilder.setMultiChoiceItems(tempFilter, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which,
						boolean isChecked) {
					if(isChecked){
						// The label is stored as the slot's value; processSearch only tests for
						// null, while the adapter joins the labels for display.
						selectedFilter[which] = tempFilter[which];
					}else{
						selectedFilter[which] = null;
					}
				}
			});

			filterBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					adapter.notifyDataSetChanged();					
					dialog.cancel();
				}
			});
			filterDialog = filterBuilder.create();
		}
		filterDialog.show();
	}

	public void show_price_dialog(){
		if (priceDialog==null){
			priceDialog = new Dialog(this);
			priceBuilder = new AlertDialog.Builder(this);
			priceBuilder.setTitle("Price Range");

			LayoutInflater inflater = LayoutInflater.from(this);
			View priceView = inflater.inflate(R.layout.price_range, null);
			final EditText fromPrice = (EditText) priceView.findViewById(R.id.fromPrice);
			final EditText toPrice = (EditText) priceView.findViewById(R.id.toPrice);

			// Prefills the fields with the bounds kept from an earlier OK.
			if(fromRM != null) fromPrice.setText(fromRM);
			if(toRM != null) toPrice.setText(toRM);

			priceBuilder.setView(priceView);
			priceBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Empty fields are stored as empty strings, not null, so after any OK both
					// bounds are appended to the URL and the price row shows a range.
					fromRM = fromPrice.getText().toString();
					toRM = toPrice.getText().toString();
					float fromRMFloat = 0;
					float toRMFloat = 0;

					// An empty field counts as 0 for the comparison only, and an empty maximum or
					// a non-numeric entry is never swapped; the stored strings keep the typed text.
					try{
					if(fromRM.length() > 0) fromRMFloat = Float.valueOf(fromRM);
					if(toRM.length() > 0) toRMFloat = Float.valueOf(toRM);

					//swap to make sure the low price is on the left
					if(toRM.length() > 0 && fromRMFloat > toRMFloat){
						fromRM = toPrice.getText().toString();
						toRM = fromPrice.getText().toString();
					}
					}catch(NumberFormatException e){}
					// Runs even when parsing failed, so the row shows whatever text was stored.
					adapter.notifyDataSetChanged();

					//Hide Keyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if(imm.isActive()){
						imm.hideSoftInputFromWindow(toPrice.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}

				}
			});
			priceDialog = priceBuilder.create();
		}

		priceDialog.show();
	}

	public void show_type_dialog(){
		if (typeDialog==null){
			typeDialog = new Dialog(this);
			typeBuilder = new AlertDialog.Builder(this);

			final String tempStr[] = {"All", "Buy Now", "Auction"};
			typeBuilder.setTitle("Select Type");

			typeBuilder.setSingleChoiceItems(tempStr, selectedTypePost, new DialogInterface.OnClickListener() {			
				public void onClick(DialogInterface dialog, int which) {
					selectedType = tempStr[which];
					selectedTypePost = which;
				}
			});

			typeBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					adapter.notifyDataSetChanged();
					dialog.cancel();
				}
			});			
			typeDialog = typeBuilder.create();
		}		
		typeDialog.show();		
	}
	
	/**
	 * Restores every shared static choice to its default; the fresh five-slot array clears all
	 * flags.
	 */
	public static void resetVariables(){
		selectedCategory = "";
		selectedCondition = "Any";
		selectedConditionPost = 0;
		selectedType = "All";
		selectedTypePost = 0;
		selectedFilter = new String[5];
		fromRM = null;
		toRM = null;
		searchStr = "";
		enteredSellerId = "";		
	}	

	/**
	 * Reads the keyword from the field and every other filter from the static state, appending
	 * each to the URL, with the keyword and seller id URL-encoded.
	 */
	private void processSearch() {
		// Hides the keyboard unconditionally before the screen is left.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchTxt.getWindowToken(), 0);

		String queryString = "";
		String searchUrl = "";

		try{
			// Failures while reading the box, saving the suggestion or sending the tracking event
			// are ignored; the URL is then built from whatever searchStr holds.
			queryString = searchTxt.getText().toString();
			searchStr = queryString;

			saveSearchQuery(queryString);
			Track.getInstance(getApplication()).sendEvent("product_filter", "filter_keyword", searchStr, (long)0);
		}catch(Exception ex){}

		//Search URL
		searchUrl = Shared.dordetorDomain + "/Auc/XML/lList.asp" + "?Keyword=" + encodeParam(searchStr);

		//Category
		if(Utils.isValidStr(selectedCategory) && !selectedCategory.equals("0")){
			// The category is added only when it passes Utils.isValidStr and is not the default
			// "0".
			searchUrl = searchUrl + "&CategoryID=" + selectedCategory;
		}

		//From RM
		if(fromRM != null){
			// Each bound is appended as stored whenever it is non-null, even when it is empty.
			searchUrl = searchUrl + "&PriceLBound=" + fromRM;
		}

		//To RM
		if(toRM != null){
			searchUrl = searchUrl + "&PriceUBound=" + toRM;
		}

		//Filter
		for(int i=0; i < selectedFilter.length; i++){
			if(selectedFilter[i] != null){					
				switch (i) {
				case 0: searchUrl = searchUrl + "&New" + "=Y"; break;
				case 1: searchUrl = searchUrl + "&Closing" + "=Y"; break;
				case 2: searchUrl = searchUrl + "&RM1" + "=Y"; break;
				case 3: searchUrl = searchUrl + "&HotBids" + "=Y"; break;
				case 4: searchUrl = searchUrl + "&NoReservePrice" + "=Y"; break;
				default: break;
				}
			}
		}

		//condition
		if(selectedConditionPost > 0){
			switch (selectedConditionPost) {
			case 1: searchUrl = searchUrl + "&condition" + "=N"; break;
			case 2: searchUrl = searchUrl + "&condition" + "=U"; break;
			default: break;
			}
		}

		//Type
		if(selectedTypePost > 0){
			switch (selectedTypePost) {
			case 1: searchUrl = searchUrl + "&AuctionType" + "=sale"; break;
			case 2: searchUrl = searchUrl + "&AuctionType" + "=std"; break;
			default: break;
			}
		}

		/*
		 * User ID Input. text = userid
		 * */
		if(enteredSellerId != null && enteredSellerId.length() > 0){
			// Only a non-empty seller id is added, and it is encoded like the keyword.
			searchUrl = searchUrl + "&userid=" + encodeParam(enteredSellerId);
		}

		// Example: keyword "red shoe", bounds 10 and 50, slot 0 set and condition 1 give
		// ?Keyword=red+shoe&PriceLBound=10&PriceUBound=50&New=Y&condition=N after the path.
		Utils.log("Search URL : " + searchUrl);

		Intent search_intent = new Intent();			
		// The caller receives the URL and the keyword (under selected_cat_name) through the result
		// intent, and finish returns control to it right away.
		search_intent.putExtra("search_url", searchUrl);	
		search_intent.putExtra("parent_view", 2);
		search_intent.putExtra("selected_cat_name", searchStr);
		setResult(Activity.RESULT_OK, search_intent);
		finish();
	}

	private static String encodeParam(String value) {
		// Null is returned as is; any other value is form-encoded as UTF-8, so spaces become "+".
		if (value == null) return value;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this fallback to the raw value is not
			// expected to run.
			return value;
		}
	}

	private void saveSearchQuery(String query) {
		// Mode 1 stores only the query line, which matches the null second line passed below.
		final SearchRecentSuggestions suggestions = 
			new SearchRecentSuggestions(this, 
					"com.dordetor.fashion.search.SearchSuggestionSampleProvider",
					1);
		suggestions.saveRecentQuery(query, null);
	}
}
