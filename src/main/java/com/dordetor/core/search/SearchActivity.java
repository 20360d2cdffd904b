/*
 * Collects a keyword plus optional search conditions and hands the caller back a listing query
 * URL. The conditions live in public static fields, so SearchAdapter can read them when it draws
 * the rows for category, condition, price, filter and seller id. Each dialog writes to those
 * fields and then calls adapter.notifyDataSetChanged() to redraw the rows. processSearch runs from
 * the button, the Enter key or an incoming ACTION_SEARCH intent: it hides the keyboard, records
 * the keyword as a recent suggestion, appends one query parameter per active condition, returns
 * the URL through setResult and finishes. Because the fields are static, conditions carry over
 * between launches unless resetSearchConditions runs.
 */
package com.dordetor.core.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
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
import com.dordetor.core.product.AutoCompleteAdapter;
import com.dordetor.core.product.ProductFilterActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class SearchActivity extends Activity {
public static final String AUTHORITY = "com.ixveria.dordetor.search.SearchSuggestionContentProvider";
	public static final int MODE = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES;
	/**
	 * Backs the keyword drop-down; onResume copies its entries into keywordAdapter after calling
	 * setupkeywordData.
	 */
	String[] RECENT_SEARCHED_KEYWORDS = new String[0];
	private AutoCompleteTextView searchTxt;

	SearchAdapter adapter;

	ListView list;

	/**
	 * Each label is paired with its list position in the matching ...Post field; processSearch
	 * reads only the positions, while SearchAdapter shows the labels.
	 */
	public static String selectedCategory = "All";
	public static int selectedCategoryPost = 0;
	public static String selectedCondition = "Any";
	public static int selectedConditionPost = 0;
	public static String selectedType = "All";
	public static int selectedTypePost = 0;

    Dialog conditionDialog, typeDialog, priceDialog, filterDialog, categoryDialog;
	AlertDialog.Builder conditionBuilder, typeBuilder, priceBuilder, filterBuilder, categoryBuilder;

	/**
	 * One slot per filter, in the order of the filter dialog. A non-null slot means that filter is
	 * on, and processSearch maps slot i to a fixed query flag, e.g. slot 1 to Closing=Y.
	 */
	public static String[] selectedFilter = new String[5];

	// price range filter, "from" and "to" values in RM
    public static String fromRM = null;
    /**
     * Null means the price dialog was never confirmed; after its OK an empty string means the
     * field was left empty or was not a number. processSearch tests only for null, so an empty
     * string still adds the parameter with no value.
     */
    public static String toRM = null;
	/**
	 * Written by the seller-id row's TextWatcher in SearchAdapter on every edit; processSearch
	 * adds it only when it is non-empty.
	 */
	public static String enteredSellerId;

	public static String searchStr;

    private AutoCompleteAdapter keywordAdapter;

    /**
     * Builds the result URL from the keyword and the static conditions. The keyword is saved and
     * tracked only when Utils.isValidStrWithSymbols accepts it, but the URL is built either way,
     * so an empty keyword still returns a search.
     */
    private void processSearch() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchTxt.getWindowToken(), 0);
        String queryStr = searchTxt.getText().toString();

        if (Utils.isValidStrWithSymbols(queryStr)) {
            saveSearchQuery(queryStr);
            Track.getInstance(getApplication()).sendEvent("search", "search_keyword", queryStr, 0L);
        }

        // Uri.encode escapes the keyword, so "red shoes" becomes Keyword=red%20shoes; the price
        // bounds below are appended as typed.
        String searchUrl = Shared.dordetorDomain + "/Auc/XML/lList.asp?Keyword=" + Uri.encode(queryStr);

        if (fromRM != null) {
            searchUrl += "&PriceLBound=" + fromRM;
        }

        if (toRM != null) {
            searchUrl += "&PriceUBound=" + toRM;
        }

        // Flags are appended in slot order, e.g. slots 0 and 4 set gives &New=Y&NoReservePrice=Y.
        for (int i = 0; i < selectedFilter.length; i++) {
            if (selectedFilter[i] != null) {
                switch (i) {
                    case 0:
                        searchUrl += "&New=Y";
                        break;
                    case 1:
                        searchUrl += "&Closing=Y";
                        break;
                    case 2:
                        searchUrl += "&RM1=Y";
                        break;
                    case 3:
                        searchUrl += "&HotBids=Y";
                        break;
                    case 4:
                        searchUrl += "&NoReservePrice=Y";
                        break;
                }
            }
        }

        // Position 0 ("Any") and any other value add nothing; 1 and 2 match "New" and "Used" in
        // the condition dialog.
        switch (selectedConditionPost) {
            case 0:
                break;
            case 1:
                searchUrl += "&condition=N";
                break;
            case 2:
                searchUrl += "&condition=U";
                break;
        }

        // Positions follow the type dialog's "All", "Buy Now", "Auction"; 0 adds nothing.
        switch (selectedTypePost) {
            case 0:
                break;
            case 1:
                searchUrl += "&AuctionType=sale";
                break;
            case 2:
                searchUrl += "&AuctionType=std";
                break;
        }

        if (enteredSellerId != null && enteredSellerId.length() > 0) {
            searchUrl += "&userid=" + Uri.encode(enteredSellerId);
        }

        // The caller receives the URL under "search_url", the raw keyword under
        // "selected_cat_name" and the fixed value 2 under "parent_view".
        setResult(RESULT_OK, new Intent().putExtra("search_url", searchUrl).putExtra("parent_view", 2)
                .putExtra("selected_cat_name", queryStr));
        finish();
    }

    /**
     * Requests portrait again on each configuration change delivered here.
     */
    @Override
	public void onConfigurationChanged(Configuration newConfig){
	    super.onConfigurationChanged(newConfig);

	    // Set screen orientation to portrait
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_main);

		// Set screen orientation to portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setupkeywordData();
		// Mode 0 attaches the row adapter to the list; any other mode only redraws the rows.
		setup_page(0);

		Button searchBtn = (Button) findViewById(R.id.search_btn);

		searchTxt = (AutoCompleteTextView) findViewById(R.id.search_txt);
		searchTxt.setTextColor( getApplicationContext().getResources().getColor(R.color.black) );

		keywordAdapter = new AutoCompleteAdapter(this, android.R.layout.select_dialog_item,
				RECENT_SEARCHED_KEYWORDS);

		searchTxt.setAdapter(keywordAdapter);
		// Tapping the field opens the recent-keyword drop-down even before any text is typed.
		searchTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!searchTxt.isPopupShowing()) {
					searchTxt.showDropDown();
				}
			}
		});

		searchTxt.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(searchTxt.getWindowToken(), 0);
				}

			}
		});

		searchTxt.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int arg1, KeyEvent event) {

				// Acts on key release only, so one Enter press runs processSearch once; returning
				// false lets the field still handle the key.
				if (event.getAction() == KeyEvent.ACTION_UP) {

					if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        processSearch();
					}
				}

				return false;
			}
		});

		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                processSearch();
			}
		});

		ProductFilterActivity.resetVariables();

		Intent intent = getIntent();

		// A system search intent clears all conditions first, so the query is not narrowed by
		// values left in the static fields, and the result is returned at once. The query is saved
		// here and again inside processSearch when it passes the validity check.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(android.app.SearchManager.QUERY);
			saveSearchQuery(query);
			resetSearchConditions();
			searchTxt.setText(query);
			processSearch();
		}
	}

	private void setupkeywordData() {
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onResume() {

		super.onResume();

		// keywordAdapter is null until onCreate builds it. The adapter is then cleared and
		// refilled from RECENT_SEARCHED_KEYWORDS, and a null array counts as empty.
		if (keywordAdapter != null) {
			setupkeywordData();
			keywordAdapter.clear();
			int len = RECENT_SEARCHED_KEYWORDS == null ? 0 : RECENT_SEARCHED_KEYWORDS.length;
			for (int i = 0; i < len; i++) {
				keywordAdapter.add(RECENT_SEARCHED_KEYWORDS[i]);
			}
			keywordAdapter.notifyDataSetChanged();
		}
	}

    @Override
    public void onStart() {
        super.onStart();
        // Track reporting is paired: it starts in onStart and stops in onStop.
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

	/**
	 * Restores each condition to its default: position 0 with labels "All" or "Any", all filters
	 * off, no price bounds, no keyword and no seller id. The list is not redrawn here.
	 */
	protected void resetSearchConditions() {

		selectedCategory = "All";
		selectedCategoryPost = 0;

		selectedCondition = "Any";
		selectedConditionPost = 0;

		selectedType = "All";
		selectedTypePost = 0;

		selectedFilter = new String[5];

		fromRM = null;
		toRM = null;

		searchStr = null;

		enteredSellerId = null;
	}

	/**
	 * Stores the query through the platform SearchRecentSuggestions helper with
	 * SearchSuggestionSampleProvider's authority and mode, so the entry goes to the table that
	 * provider serves.
	 */
	private void saveSearchQuery(String query) {
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                SearchSuggestionSampleProvider.AUTHORITY, SearchSuggestionSampleProvider.MODE);
        suggestions.saveRecentQuery(query, null);
    }

	/**
	 * Fills the list with five fixed rows. Their order must match both SearchAdapter's switch and
	 * the click switch below. Any exception during setup is swallowed.
	 */
	public void setup_page(int viewMode) {

		list = (ListView) findViewById(R.id.search_listView);

		final String itemArray[] = new String[] { "Category", "Condition", "Price", "Filter", "Seller Id" };

		adapter = new SearchAdapter(this, itemArray);

		try {
			if (viewMode == 0)
				list.setAdapter(adapter);
			else
				adapter.notifyDataSetChanged();

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

					// Rows 0 to 3 open their dialogs; row 4 (Seller Id) is an inline text field,
					// so a tap on it does nothing here.
					switch (arg2) {
					case 1:
						show_condition_dialog();
						break;
					case 0:
						show_category_dialog();
						break;

					case 2:
						show_price_dialog();
						break;

					case 3:
						show_filter_dialog();
						break;
					}
				}
			});

		} catch (Exception e) {
		}
	}

    public void show_category_dialog() {
    }

	/**
	 * Shows a one-button message built on the parent activity's context; the button only cancels
	 * the dialog.
	 */
	public void alert_error() {
		Dialog d = new Dialog(getParent());
		AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
		builder.setMessage("From Price cannot bigger than To Price. Kindly enter the correct price range.").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

	public void show_condition_dialog() {

		// Each dialog is built once, cached in its field and then shown again; the checked item
		// passed to the builder is read only at that first build.
		if (conditionDialog == null) {

			conditionDialog = new Dialog(this);
			conditionBuilder = new AlertDialog.Builder(this);
			final String[] tempStr = new String[] { "Any", "New", "Used" };

			conditionBuilder.setTitle("Select Condition");
			// A selection writes the static fields at once, before OK is pressed, so closing the
			// dialog without OK keeps the change.
			conditionBuilder.setSingleChoiceItems(tempStr, selectedConditionPost, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					selectedCondition = tempStr[item];
					selectedConditionPost = item;
				}
			});

			conditionBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					adapter.notifyDataSetChanged();
					dialog.cancel();
				}
			});
			conditionDialog = conditionBuilder.create();
		}

		conditionDialog.show();
	}

	public void show_type_dialog() {

		// Same cached single-choice pattern as the condition dialog, writing selectedType and
		// selectedTypePost.
		if (typeDialog == null) {

			typeDialog = new Dialog(this);
			typeBuilder = new AlertDialog.Builder(this);
			final String[] tempStr = new String[] { "All", "Buy Now", "Auction" };

			typeBuilder.setTitle("Select Type");
			typeBuilder.setSingleChoiceItems(tempStr, selectedTypePost, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					selectedType = tempStr[item];
					selectedTypePost = item;
				}
			});

			typeBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					adapter.notifyDataSetChanged();
					dialog.cancel();
				}
			});
			typeDialog = typeBuilder.create();
		}

		typeDialog.show();
	}

	public void show_price_dialog() {

		if (priceDialog == null) {
			priceDialog = new Dialog(this);
			priceBuilder = new AlertDialog.Builder(this);

			priceBuilder.setTitle("Price Range");

			final LayoutInflater factory = LayoutInflater.from(this);
			final View view = factory.inflate(R.layout.price_range, null);

			final EditText fromPrice = (EditText) view.findViewById(R.id.fromPrice);
			final EditText toPrice = (EditText) view.findViewById(R.id.toPrice);

			// The fields are filled from fromRM and toRM only when the dialog is first built;
			// later openings show whatever the fields last held.
			if (fromRM != null) {
				fromPrice.setText(fromRM);
			}

			if (toRM != null) {
				toPrice.setText(toRM);
			}

			priceBuilder.setView(view);
			priceBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					// An empty field is stored as an empty string, not null, and skips the
					// comparison. Non-numeric text is stored as an empty string.
					fromRM = fromPrice.getText().toString();
					toRM = toPrice.getText().toString();
					float fromPrc = 0f;
					float toPrc = 0f;
					if (fromRM.length() > 0) {
						try {
							fromPrc = Float.valueOf(fromRM);
						} catch (NumberFormatException e) {
							fromRM = "";
						}
					}
					if (toRM.length() > 0) {
						try {
							toPrc = Float.valueOf(toRM);
						} catch (NumberFormatException e) {
							toRM = "";
						}
					}

					// check if from > to
					if (fromRM.length() > 0 && toRM.length() > 0 && fromPrc > toPrc) {

						// Swaps the bounds by rereading the raw field text, e.g. from 50 and to 20
						// become fromRM 20 and toRM 50.
						fromRM = toPrice.getText().toString();
						toRM = fromPrice.getText().toString();
					}
					adapter.notifyDataSetChanged();

					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if(imm.isActive())
						imm.hideSoftInputFromWindow(toPrice.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			});

			priceDialog = priceBuilder.create();
		}

		priceDialog.show();
	}

	public void show_filter_dialog() {

		if (filterDialog == null) {

			filterDialog = new Dialog(this);
			filterBuilder = new AlertDialog.Builder(this);

			filterBuilder.setTitle("Select Filter");
			final String[] tempFilter = new String[] { "New Today", "Closing Today", "Start RM 1", "Hot Bids", "No Reserve" };
			final boolean[] boolFilter = new boolean[5];
			boolFilter[0] = false;
			boolFilter[1] = false;
			boolFilter[2] = false;
			boolFilter[3] = false;
			boolFilter[4] = false;

			// The initial check states mirror the non-null slots of selectedFilter and are
			// captured only when the dialog is first built.
			for (int i = 0; i < selectedFilter.length; i++) {
				if (selectedFilter[i] != null) {
					boolFilter[i] = true;
				}
			}

			filterBuilder.setMultiChoiceItems(tempFilter, boolFilter, new DialogInterface.OnMultiChoiceClickListener() {

				public void onClick(DialogInterface dialog, int whichButton, boolean isChecked) {
					if (isChecked) {
						// A checked item stores its label in the matching slot; SearchAdapter
						// joins these labels for the row text.
						selectedFilter[whichButton] = tempFilter[whichButton];
					} else {
						selectedFilter[whichButton] = null;
					}
				}
			});

			filterBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					adapter.notifyDataSetChanged();
					dialog.cancel();
				}
			});

			filterDialog = filterBuilder.create();
		}

		filterDialog.show();
	}

	public class DialogButtonClickHandler implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
		}
	}
}
