/*
 * Collects search filters and a keyword, turns them into a listing query URL, and hands that URL
 * back to the calling activity as its result before closing. The chosen filters live in static
 * fields, so they outlast any one instance of the screen until resetVariables clears them. The
 * dialogs read these fields when they are first built and write them on every tap. A ListView of
 * filter rows opens a condition, price or flag dialog by position; each dialog is built on first
 * use and reused afterwards, and its OK button refreshes the row adapter. A search starts from the
 * button, the Enter key or an incoming ACTION_SEARCH intent, and all three end in processSearch,
 * which saves the keyword, logs an event, builds the URL and finishes.
 */
package com.ixveria.dordetor.product;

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

import com.dordetor.buyer.DordetorApp;
import com.dordetor.buyer.R;
import com.dordetor.core.Track;
import com.dordetor.core.product.AutoCompleteAdapter;
import com.dordetor.core.product.ProductFilterAdapter;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

public class ProductFilterActivity extends Activity
{

    /**
     * Sent as CategoryID; processSearch leaves the value "0" out of the URL, so it adds no
     * category restriction.
     */
    protected static String selectedCategory = "0"; //all
    protected static String selectedCondition = "Any";
    /**
     * Index into the condition dialog's {"Any", "New", "Used"}; it preselects that dialog's item,
     * and processSearch maps 1 to condition=N, 2 to condition=U and 0 to no parameter.
     */
    protected static int selectedConditionPost = 0;
    protected static String selectedType = "All";
    /**
     * Index into the type dialog's {"All", "Buy Now", "Auction"}, which processSearch maps to
     * AuctionType=sale for 1, AuctionType=std for 2 and nothing for 0.
     */
    protected static int selectedTypePost = 0;
    //0-new, 1-closing, 2-rm 1, 3-hot bid, 4-no reserve
    protected static String[] selectedFilter = new String[5];
    /**
     * Lower price bound as typed; null means never set, but after OK in the price dialog it
     * becomes a string, possibly empty, and processSearch appends any non-null value unencoded as
     * PriceLBound.
     */
    protected static String fromRM;
    /**
     * Upper price bound, handled like fromRM but sent as PriceUBound.
     */
    protected static String toRM;
    /**
     * Keyword shown in the search box; seeded from the KEYWORD extra and replaced with the box's
     * text when a search runs.
     */
    protected static String searchStr;
    String[] RECENT_SEARCHED_KEYWORDS;
    AlertDialog.Builder conditionBuilder;
    AlertDialog.Builder filterBuilder;
    AlertDialog.Builder priceBuilder;
    AlertDialog.Builder typeBuilder;
    AlertDialog.Builder categoryBuilder;
    Dialog conditionDialog;
    Dialog filterDialog;
    Dialog priceDialog;
    Dialog typeDialog;
    Dialog categoryDialog;
    ListView list;
    ProductFilterAdapter adapter;
    /**
     * Seller id filter; processSearch appends it URL-encoded as userid only when it is non-null
     * and non-empty.
     */
    protected static String enteredSellerId;
    private AutoCompleteTextView searchTxt;
    private AutoCompleteAdapter keywordAdapter;

    /**
     * Relocks portrait after any configuration change this activity handles itself, matching the
     * lock set in onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig); // Required

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_filter_main);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // When extras exist they overwrite the static category and keyword; a missing key yields
        // null, wiping the earlier value.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            selectedCategory = extras.getString("CATEGORY_ID");
            searchStr = extras.getString("KEYWORD");
        }


        this.setup_page(0);

        Button searchBtn = (Button) findViewById(R.id.search_btn);

        // searchTxt starts null on every new instance, so this setup runs once per instance.
        if (searchTxt == null)
        {
            searchTxt = (AutoCompleteTextView) findViewById(R.id.search_txt);
            searchTxt.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
            if (searchStr != null) searchTxt.setText(searchStr);
            // A tap on the field reopens the suggestion dropdown if it is closed, so suggestions
            // show without typing.
            searchTxt.setOnClickListener(new AutoCompleteTextView.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!searchTxt.isPopupShowing())
                    {
                        searchTxt.showDropDown();
                    }
                }
            });


            // Picking a suggestion fills the box and only hides the keyboard; the user still has
            // to press search or Enter.
            searchTxt.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive())
                    {
                        imm.hideSoftInputFromWindow(searchTxt.getWindowToken(), 0);
                    }
                }
            });

            searchTxt.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // If the event is a key-up event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_UP) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                    { // Perform action on key press
                        processSearch();
                        // Returning false leaves the event unconsumed, so the view's own Enter
                        // handling still runs after the search.
                        return false;
                    }
                    return false;
                }
            });
        }


        searchBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                processSearch();
            }
        });

        // A search launched through the system search UI arrives as ACTION_SEARCH; its query is
        // saved, shown in the box and submitted at once, so this screen closes straight away with
        // a result.
        Intent intent = getIntent();
        if (Intent.ACTION_SEARCH.equals(intent.getAction()))
        {
            String query = intent.getStringExtra(SearchManager.QUERY);
            saveSearchQuery(query);
            searchTxt.setText(query);
            processSearch();
        }


    }

    private void setupkeywordData()
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Shows a one-button notice about a reversed price range, built on the context of getParent(),
     * the activity that embeds this one.
     */
    public void alert_error()
    {
        new Dialog(getParent());
        AlertDialog.Builder b = new AlertDialog.Builder(getParent());
        b.setMessage("From Price cannot bigger than To Price. Kindly enter the correct price range.").
                setCancelable(false).
                setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = b.create();
        alert.show();
    }

    /**
     * Clears every filter back to a default; because the fields are static, this is what stops
     * choices carrying into the next search. The category becomes "" here rather than "0".
     */
    public static void resetVariables()
    {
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

    public void onResume()
    {
        super.onResume();
    }


    /**
     * Creates a fresh adapter over the four row labels; mode 0 binds it to the list, and any other
     * mode only notifies it. Row position picks the dialog: 0 condition, 1 price, 2 flags.
     */
    public void setup_page(int mode)
    {

        list = (ListView) findViewById(R.id.search_listView);
        // The click switch below relies on this row order.
        String[] product_filter_fields = {"Condition", "Price", "Filter", "Seller Id"};
        adapter = new ProductFilterAdapter(this, product_filter_fields);

        try
        {
            if (mode == 0)
            {
                list.setAdapter(adapter);
            }
            else
            {
                adapter.notifyDataSetChanged();
            }
            list.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
                {
                    switch (position)
                    {
                        case 0:
                            show_condition_dialog();
                            break;
                        case 1:
                            show_price_dialog();
                            break;
                        case 2:
                            show_filter_dialog();
                            break;
                    }
                }
            });
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Built once; the preselected item is read from selectedConditionPost only at that point, so
     * later changes made to the static elsewhere, such as by resetVariables, do not show in this
     * instance's dialog.
     */
    public void show_condition_dialog()
    {
        if (conditionDialog == null)
        {
            conditionDialog = new Dialog(this);
            conditionBuilder = new AlertDialog.Builder(this);
            final String[] tempStr =
                    {"Any", "New", "Used"};

            conditionBuilder.setTitle("Select Condition");
            conditionBuilder.setSingleChoiceItems(tempStr, selectedConditionPost, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The choice is stored on each tap, before OK, so closing the dialog by other
                    // means keeps it.
                    selectedCondition = tempStr[which];
                    selectedConditionPost = which;
                }
            });

            conditionBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    // OK only redraws the rows so the new choice shows; the value was already
                    // written on tap.
                    adapter.notifyDataSetChanged();
                    dialog.cancel();
                }
            });

            conditionDialog = conditionBuilder.create();
        }

        conditionDialog.show();
    }

    /**
     * Same build-once pattern as the condition dialog, but with five independent checkboxes whose
     * indexes match selectedFilter slots and the flag switch in processSearch.
     */
    public void show_filter_dialog()
    {
        if (filterDialog == null)
        {
            filterDialog = new Dialog(this);
            filterBuilder = new AlertDialog.Builder(this);
            filterBuilder.setTitle("Select Filter");
            final String[] tempStr =
                    {"New Today", "Closing Today", "Start RM 1", "Hot Bids", "No Reserve"};
            boolean[] isSelected = new boolean[5];
            isSelected[0] = false;
            isSelected[1] = false;
            isSelected[2] = false;
            isSelected[3] = false;
            isSelected[4] = false;

            // Each box starts ticked when its slot is non-null, read only when the dialog is first
            // built.
            for (int i = 0; i < selectedFilter.length; i++)
            {
                if (selectedFilter[i] != null)
                {
                    isSelected[i] = true;
                }
            }

            filterBuilder.setMultiChoiceItems(tempStr, isSelected, new DialogInterface.OnMultiChoiceClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked)
                {
                    // A ticked box stores its label and an unticked one stores null; processSearch
                    // only tests for null. Example: ticking "Hot Bids" sets slot 3 and adds
                    // &HotBids=Y.
                    if (isChecked)
                    {
                        selectedFilter[which] = tempStr[which];
                    }
                    else
                    {
                        selectedFilter[which] = null;
                    }
                }
            });


            filterBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    adapter.notifyDataSetChanged();
                    dialog.cancel();
                }
            });

            filterDialog = filterBuilder.create();
        }

        filterDialog.show();
    }

    /**
     * Built once; the From and To boxes are prefilled from fromRM and toRM at that moment and
     * afterwards keep whatever the user last typed.
     */
    public void show_price_dialog()
    {
        if (priceDialog == null)
        {
            priceDialog = new Dialog(this);
            priceBuilder = new AlertDialog.Builder(this);
            priceBuilder.setTitle("Price Range");

            LayoutInflater factory = LayoutInflater.from(this);
            View priceView = factory.inflate(R.layout.price_range, null);

            final EditText fromPrice = (EditText) priceView.findViewById(R.id.fromPrice);
            final EditText toPrice = (EditText) priceView.findViewById(R.id.toPrice);
            if (fromRM != null) fromPrice.setText(fromRM);
            if (toRM != null) toPrice.setText(toRM);

            priceBuilder.setView(priceView);
            priceBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    // Both bounds are taken as typed, so an empty box becomes "" rather than null.
                    fromRM = fromPrice.getText().toString();
                    toRM = toPrice.getText().toString();

                    // An empty field counts as 0; non-numeric text is kept as typed and not
                    // compared.
                    float tempFrom = 0;
                    float tempTo = 0;
                    try
                    {
                        if (fromRM.length() > 0)
                            tempFrom = Float.valueOf(fromRM);
                        if (toRM.length() > 0)
                            tempTo = Float.valueOf(toRM);
                    }
                    catch (NumberFormatException nfe)
                    {
                        tempFrom = tempTo = 0;
                    }

                    // Reversed bounds are swapped: From 50, To 10 gives fromRM "10" and toRM "50".
                    // A blank To is no upper bound, so From 50 with To blank stays as typed.
                    if (toRM.length() > 0 && tempFrom > tempTo)
                    {
                        // The swap reads the raw box text again, so the stored strings keep the
                        // user's formatting, e.g. "50.00" stays "50.00".
                        fromRM = toPrice.getText().toString();
                        toRM = fromPrice.getText().toString();
                    }

                    adapter.notifyDataSetChanged();

                    // Hides the keyboard opened for the price boxes; the OK button itself
                    // dismisses the dialog.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive())
                        imm.hideSoftInputFromWindow(toPrice.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });

            priceDialog = priceBuilder.create();
        }

        priceDialog.show();
    }

    /**
     * Same single-choice pattern as the condition dialog, storing the type name and index on each
     * tap.
     */
    public void show_type_dialog()
    {
        if (typeDialog == null)
        {
            typeDialog = new Dialog(this);
            typeBuilder = new AlertDialog.Builder(this);
            final String[] tempStr = {"All", "Buy Now", "Auction"};
            typeBuilder.setTitle("Select Type");
            typeBuilder.setSingleChoiceItems(tempStr, selectedTypePost, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    selectedType = tempStr[which];
                    selectedTypePost = which;
                }
            });

            typeBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    adapter.notifyDataSetChanged();
                    dialog.cancel();
                }
            });

            typeDialog = typeBuilder.create();
        }

        typeDialog.show();
    }

    /**
     * Activity reporting starts here and stops in onStop, so it covers the time the screen is
     * visible.
     */
    public void onStart()
    {
        super.onStart();

        Track.startReportActivity(this, this);
    }

    /**
     * Reads, saves and logs the keyword, then appends each set filter in a fixed order (category,
     * price bounds, flags, condition, type, seller) and returns the URL. Exceptions while reading,
     * saving or logging the keyword are caught so the search still goes out.
     */
    private void processSearch()
    {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchTxt.getWindowToken(), 0);

        try
        {
            searchStr = searchTxt.getText().toString();
            saveSearchQuery(searchStr);
            Track.getInstance((DordetorApp) this.getApplication()).sendEvent("product_filter", "filter_keyword", searchStr, 0L);
        }
        catch (Exception nex)
        {

        }

        // Example: keyword "phone", category "12" and condition New give Shared.dordetorDomain +
        // "/Auc/XML/lList.asp?Keyword=phone&CategoryID=12&condition=N".
        String tempUrl = Shared.dordetorDomain + "/Auc/XML/lList.asp?Keyword=" + Utils.uriencode(searchStr);
        // Category is sent only when Utils.isValidStr accepts it and it is not "0".
        if (Utils.isValidStr(selectedCategory) && !selectedCategory.equals("0"))
            tempUrl = tempUrl + "&CategoryID=" + selectedCategory;
        if (fromRM != null) tempUrl = tempUrl + "&PriceLBound=" + fromRM;
        if (toRM != null) tempUrl = tempUrl + "&PriceUBound=" + toRM;
        // The slot index decides the parameter: 0 New, 1 Closing, 2 RM1, 3 HotBids, 4
        // NoReservePrice, each with value Y.
        for (int i = 0; i < selectedFilter.length; i++)
        {
            if (selectedFilter[i] != null)
            {
                switch (i)
                {
                    case 0:
                        tempUrl = tempUrl + "&New=Y";
                        break;
                    case 1:
                        tempUrl = tempUrl + "&Closing=Y";
                        break;
                    case 2:
                        tempUrl = tempUrl + "&RM1=Y";
                        break;
                    case 3:
                        tempUrl = tempUrl + "&HotBids=Y";
                        break;
                    case 4:
                        tempUrl = tempUrl + "&NoReservePrice=Y";
                        break;
                }
            }
        }
        switch (selectedConditionPost)
        {
            case 0:
                break;
            case 1:
                tempUrl = tempUrl + "&condition=N";
                break;
            case 2:
                tempUrl = tempUrl + "&condition=U";
                break;
        }
        switch (selectedTypePost)
        {
            case 0:
                break;
            case 1:
                tempUrl = tempUrl + "&AuctionType=sale";
                break;
            case 2:
                tempUrl = tempUrl + "&AuctionType=std";
                break;
        }

        if (enteredSellerId != null && enteredSellerId.length() > 0) tempUrl = tempUrl + "&userid=" + Utils.uriencode(enteredSellerId);

        // The caller gets the query in search_url and parent_view as 2; selected_cat_name carries
        // the keyword, not a category name.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("search_url", tempUrl);
        returnIntent.putExtra("parent_view", 2);
        returnIntent.putExtra("selected_cat_name", searchStr);
        setResult(Activity.RESULT_OK, returnIntent);
        // finish closes this screen so the result reaches the activity that started it.
        finish();
    }

    /**
     * Stores the query in the recent-suggestions provider; the authority string and mode 1 must
     * match how that provider is set up, or it will not find the saved entries.
     */
    private void saveSearchQuery(String query)
    {

        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "com.ixveria.dordetor.search.SearchSuggestionSampleProvider", 1);

        suggestions.saveRecentQuery(query, null);
    }

    public void onStop()
    {
        super.onStop();
        Track.stopReportActivity(this, this);

    }

    public class DialogButtonClickHandler implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialog, int clicked)
        {
        }
    }

}
