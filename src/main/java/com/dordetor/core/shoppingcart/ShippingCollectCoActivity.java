/*
 * Lets the user pick a self-pickup collection point and enter contact details, then asks the
 * server to confirm the order for that point and opens the checkout confirmation screen with the
 * reply. A point is chosen in one of two ways. When Google Play services are present, it comes
 * from a map screen started for a result. Otherwise it comes from keyword suggestions fetched
 * through a Timer after an 800 ms pause in typing. Both paths end in setDetails, which fills the
 * read-only address fields and spinners and stores the choice in selectedcollectcoModel. Save
 * validates the contact fields and posts them, and onReceiveHttpCallBack routes each HTTP reply by
 * its request code.
 */
package com.dordetor.core.shoppingcart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dordetor.core.R;
import com.dordetor.core.model.ColleccoOpeningHoursModel;
import com.dordetor.core.model.CollectcoModel;
import com.dordetor.core.model.ConfirmCheckoutDataModel;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives both HTTP replies through HttpCallBack; the two request-code fields tell a suggestion
 * reply from a confirmation reply.
 */
public class ShippingCollectCoActivity extends AppCompatActivity implements HttpCallBack {
    /**
     * Extra keys used both when onCreate reads incoming extras to prefill the contact fields and
     * when the confirmation screen is started with the validated values.
     */
    public static final String SELF_PICK_UP_CONTACT_NAME = "SELF_PICK_UP_CONTACT_NAME";
    public static final String SELF_PICK_UP_MOBILE_PHONE = "SELF_PICK_UP_MOBILE_PHONE";
    public static final String SELF_PICK_UP_EMAIL_ADDRESS = "SELF_PICK_UP_EMAIL_ADDRESS";
    private  EditTextLossFocus searchTxt;
    private  TextView emptyTV;
    private Timer timer;
    /**
     * Debounce delay in milliseconds between the last text change and the keyword search; each new
     * change cancels the pending Timer and restarts the wait.
     */
    private final long DELAY = 800;
    private final int DISPLAY_TIME = 300;
    /**
     * Request code given to the HTTP tasks and handed back in onReceiveHttpCallBack, where it
     * separates suggestion replies from replies to CONFIRM_ADDR_CODE.
     */
    private int COLLECTCO_SUGGESTION = 74589;
    private int CONFIRM_ADDR_CODE = 75589;
    /**
     * Used as the Context for dialogs, intents, resources and HTTP tasks throughout the screen.
     */
    private Activity _instance = this;

    /**
     * Suggestions from the last search. The adapter shows this same list, so a clicked position
     * indexes straight into it. It is emptied on each new search, on selection and on clear.
     */
    private ArrayList<CollectcoModel> collectcoModels = new ArrayList<>();
    private ProgressWheel spinner;
    private CollectCoSearchAdapter adapter;
    private RecyclerView suggestionsRV;
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText nameET;
    private EditText phoneET;
    private EditText emailET;
    private TextView addressTV;
    private TextView addressTV2;
    private TextView remarksTV;
    private TextView openHourTV;
    private RelativeLayout remarkDescWrapper;
    private CardView searchWrapper;
    private Spinner countrySpn;
    private Spinner stateSpn;
    private ArrayAdapter<String> stateSpinnerAdapter;
    private TextView cityTV;
    private TextView poskodTV;
    private ArrayAdapter<String> countrySpinnerAdapter;
    /**
     * The chosen collection point. It stays null until one is picked or passed in, and the save
     * handler only calls placeOrderConfirm when it is set.
     */
    private CollectcoModel selectedcollectcoModel;
    private FrameLayout suggestionWrapper;
    private  ImageView clearIC;
    private String sellerID;
    /**
     * Set to false for one Timer run after a suggestion is clicked, so the name that setDetails
     * writes into the search box starts no new search. The skipped run sets it back to true.
     */
    private boolean istyped = true;
    /**
     * Contact values are copied from the form only after validation passes. They are then sent in
     * the order request and passed on to the confirmation screen.
     */
    private String name;
    private String phone;
    private String email;
    private TextInputLayout til_home_phone;

    /**
     * True when Google Play services are present. It decides whether the search box opens the map
     * screen or runs a keyword search.
     */
    private Boolean isGoogleMap = false;

    /**
     * Backing lists for the one-entry state and country spinners, emptied and refilled by
     * setDetails.
     */
    private  ArrayList<String> state = new ArrayList<>();
    private  ArrayList<String> country = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_form);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ShippingCollectCoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getResources().getString(R.string.collect_co_title));
        sellerID = getIntent().getStringExtra("SELLER_ID");
        isGoogleMap = Utils.checkPlayServices(this);

        nameET = findViewById(R.id.etxt_name);
        phoneET = findViewById(R.id.etxt_mobile_phone);
        emailET = findViewById(R.id.etxt_email);
        suggestionsRV = findViewById(R.id.suggestionRV);
        addressTV = findViewById(R.id.etxt_address_1);
        // Address, city and postcode take no typing; they are filled only from the chosen
        // collection point.
        addressTV.setKeyListener(null);
        addressTV2 = findViewById(R.id.etxt_address_2);
        addressTV2.setEnabled(false);
        countrySpn = findViewById(R.id.sp_country);
        stateSpn = findViewById(R.id.sp_state);
        cityTV = findViewById(R.id.etxt_city);
        cityTV.setKeyListener(null);
        poskodTV = findViewById(R.id.etxt_post_code);
        poskodTV.setKeyListener(null);
        remarksTV = findViewById(R.id.remarksTV);
        remarkDescWrapper = findViewById(R.id.remark_desc_wrapper);
        remarkDescWrapper.setVisibility(View.VISIBLE);
        searchWrapper = findViewById(R.id.search_wrapper);
        searchWrapper.setVisibility(View.VISIBLE);
        suggestionWrapper = findViewById(R.id.suggestionWrapper);
        openHourTV = findViewById(R.id.openTV);
        clearIC = findViewById(R.id.clear);
        EditText home_phone = findViewById(R.id.etxt_home_phone);
        home_phone.setVisibility(View.GONE);
        TextInputLayout til_home_phone = findViewById(R.id.til_home_phone);
        til_home_phone.setVisibility(View.GONE);


        spinner = (ProgressWheel) findViewById(R.id.progressBar1);
        emptyTV = findViewById(R.id.emptyTV);
        searchTxt = findViewById(R.id.edit_text_search);
        // In map mode the box accepts no keyboard input (TYPE_NULL), and a tap opens the map
        // screen instead. The text watcher below also skips its search in this mode.
        if (isGoogleMap) {
            searchTxt.setInputType(InputType.TYPE_NULL);

            searchTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShippingCollectCoActivity.this.startConfirmGoogleMapNew(getCollectCoGoogleMapActivityClass());

                }
            });
        }
        // A point passed in by the caller is shown before the text watcher is added, so writing
        // its name into the search box here starts no search.
        Intent intent = getIntent();
        if(intent.hasExtra("SELF_PICK_UP_DATA")){
            selectedcollectcoModel = intent.getParcelableExtra("SELF_PICK_UP_DATA");
            setDetails(selectedcollectcoModel);
        }
        if(intent.hasExtra(SELF_PICK_UP_CONTACT_NAME)){
            nameET.setText(intent.getStringExtra(SELF_PICK_UP_CONTACT_NAME));
        }
        if(intent.hasExtra(SELF_PICK_UP_MOBILE_PHONE)){
            phoneET.setText(intent.getStringExtra(SELF_PICK_UP_MOBILE_PHONE));
        }
        if(intent.hasExtra(SELF_PICK_UP_EMAIL_ADDRESS)){
            emailET.setText(intent.getStringExtra(SELF_PICK_UP_EMAIL_ADDRESS));
        }


        /*searchTxt listener*/
        searchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any pending search is cancelled first, so clearing the box also drops a search
                // scheduled for the earlier text. Non-empty text goes to getSearchInput, which
                // applies the length rule and restarts the delay.
                try {
                    if (!isGoogleMap) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        String search = searchTxt.getText().toString().trim();

                        if (!search.isEmpty()) {
                            getSearchInput(search);
                            clearIC.setVisibility(View.VISIBLE);
                        } else {
                            clearIC.setVisibility(View.INVISIBLE);
                        }
                    }

                } catch (Exception w) {
                    Utils.printException(w);
                }
            }
        });

        searchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Key events other than ACTION_DOWN, such as the matching key-up, are not handled,
                // so each key press is acted on once.
                if(event != null&& (event.getAction() != KeyEvent.ACTION_DOWN)){
                    return false;
                }

                // A search action from the keyboard, or any key-down event, acts only on non-empty
                // text (spaces count here). The search still goes through getSearchInput and its
                // delay, after which focus is cleared and the soft keyboard hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (!v.getText().toString().isEmpty()) {
                        getSearchInput(v.getText().toString());
                        searchTxt.clearFocus();
                        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(searchTxt.getWindowToken(), 0);
                        return true;
                    }
                }
                return false;
            }
        });
        clearIC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the selection and every filled field. Setting empty search text also
                // fires the watcher, which cancels any pending search and hides this icon.
                adapter.clearItemList();
                collectcoModels.clear();
                searchTxt.setText("");
                addressTV.setText("");
                remarksTV.setText("");
                openHourTV.setText("");
                cityTV.setText("");
                poskodTV.setText("");
                selectedcollectcoModel = null;
                clearIC.setVisibility(View.INVISIBLE);
                suggestionsRV.setVisibility(View.GONE);
                emptyTV.setVisibility(View.GONE);
                suggestionWrapper.setVisibility(View.GONE);
                // The spinner adapters exist only after setDetails has run at least once, so this
                // check covers a clear before any selection.
                if (stateSpinnerAdapter != null) {
                    stateSpinnerAdapter.clear();
                    countrySpinnerAdapter.clear();
                    stateSpn.setAdapter(stateSpinnerAdapter);
                    countrySpn.setAdapter(countrySpinnerAdapter);
                }

            }
        });
        adapter = new CollectCoSearchAdapter(new ArrayList<CollectcoModel>());
        mLayoutManager = new LinearLayoutManager(this);
        suggestionsRV.setLayoutManager(mLayoutManager);
        suggestionsRV.setAdapter(adapter);
        adapter.SetOnItemClickListener(new CollectCoSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes collectcoModels, which must still match the adapter's
                // items. setDetails writes the point's name into the search box, and the watcher
                // schedules a search for it. Setting istyped to false afterwards makes that Timer
                // run skip the search.
                selectedcollectcoModel = collectcoModels.get(position);
                setDetails(selectedcollectcoModel);
                adapter.clearItemList();
                collectcoModels.clear();
                suggestionsRV.setVisibility(View.GONE);
                emptyTV.setVisibility(View.GONE);
                suggestionWrapper.setVisibility(View.GONE);
                istyped = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops a pending search from firing after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.ship_addr_form, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation reports RESULT_CANCELED to the caller before leaving.
        if (id == android.R.id.home) {

            setResult(RESULT_CANCELED);
            onBackPressed();
            return true;
        }
        // Save does nothing without a selected point but still consumes the click. With a point
        // selected, the three fields are checked as entered, without trimming, and only a valid
        // form is copied into the fields and sent.
        if (id == R.id.action_save_addr) {
            String trimmedNameStr = nameET.getText().toString();
            String trimmedPhoneStr = phoneET.getText().toString();
            String trimmedEmailStr = emailET.getText().toString();
            if(selectedcollectcoModel != null){
                if (validateForm(trimmedNameStr,trimmedPhoneStr, trimmedEmailStr)) {
                    name = trimmedNameStr;
                    phone = trimmedPhoneStr;
                    email = trimmedEmailStr;
                    placeOrderConfirm();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {

        if (requestCode == COLLECTCO_SUGGESTION) {
            // The suggestion list is rebuilt from the reply's data array, and every view change is
            // posted through runOnUiThread.
            try {
                JSONObject jObject = new JSONObject(result);
                JSONArray data = jObject.getJSONArray("data");
                collectcoModels.clear();
                if (data.length() > 0) {
                    // Setting i to data.length() at index 3 ends the loop after its fourth item;
                    // with ten results, only indexes 0 to 3 are kept.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        CollectcoModel model = new CollectcoModel(object);
                        collectcoModels.add(model);
                        // keep at most four suggestions
                        if (i == 3) {
                            i = data.length();
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            spinner.setVisibility(View.INVISIBLE);
                            suggestionsRV.setVisibility(View.VISIBLE);
                            emptyTV.setVisibility(View.GONE);
                            // The adapter receives the same list object that onItemClick indexes,
                            // keeping positions aligned.
                            adapter.changeItemList(collectcoModels);
                            suggestionWrapper.setVisibility(View.VISIBLE);

                        }
                    });

                } else {
                    // An empty data array shows the empty-state text and hides the list, leaving
                    // the suggestion wrapper as it was.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            spinner.setVisibility(View.INVISIBLE);
                            emptyTV.setVisibility(View.VISIBLE);
                            suggestionsRV.setVisibility(View.GONE);
                        }
                    });
                }
            } catch (Exception e) {
                // A body that is not JSON or has no "data" array hides the progress wheel and
                // leaves the previous list state as it was.
                LLog.d("debugapp", "NOT A VALID JSON FORM");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spinner.setVisibility(View.INVISIBLE);
                    }
                });

            }
        } else if (requestCode == CONFIRM_ADDR_CODE) {
            // Confirmation replies go to processResultNew, which chooses between a warning dialog
            // and the checkout screen.
            processResultNew(result);
            LLog.d("debugapp", "result = " + CONFIRM_ADDR_CODE);

        }
    }

    /**
     * The screen opened after the server accepts a confirmation; overriding this changes the
     * target without touching processResultNew.
     */
    public Class<?> getConfirmCheckOutActivityClass() {
        return ConfirmCheckoutJSONNewActivity.class;
    }

    /**
     * Reads code and description from the reply. Any code other than 200 shows the description in
     * a non-cancelable warning and stops. A 200 reply is parsed into ConfirmCheckoutDataModel. If
     * it is valid to check out, the raw reply goes to the confirmation screen; otherwise the same
     * warning shows the description. A reply without code or description lands in the catch and is
     * only logged, so the user sees nothing.
     */
    public void processResultNew(String result) {
        try {
            JSONObject object = new JSONObject(result);
            int code = object.getInt("code");
            String description = object.getString("description");
            if (code != 200) {
                AlertDialog.Builder upgradeDialog = new AlertDialog.Builder(_instance);
                upgradeDialog.setTitle(getString(R.string.warning));
                upgradeDialog.setMessage(description)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                // The dialog is created and shown only while the activity is not finishing, so no
                // dialog is attached to a window that is going away.
                if (!_instance.isFinishing()) {
                    AlertDialog upgradeAlert = upgradeDialog.create();
                    upgradeAlert.show();
                }

                LLog.d("debugapp", "Error : ShoppingCartNewFragment : processResult : " + description);
                return;
            }

            ConfirmCheckoutDataModel confirmCheckoutDataModel = new ConfirmCheckoutDataModel(result);
            if (confirmCheckoutDataModel.getValidToCheckOut()) {
                startConfirmCheckOutActivityNew(result, this.getConfirmCheckOutActivityClass());
            } else {
                if (_instance != null) {
                    AlertDialog.Builder upgradeDialog = new AlertDialog.Builder(_instance);
                    upgradeDialog.setTitle(getString(R.string.warning));
                    upgradeDialog.setMessage(description)
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    if (!_instance.isFinishing()) {
                        AlertDialog upgradeAlert = upgradeDialog.create();
                        upgradeAlert.show();
                    }
                }
            }

        } catch (Exception e) {
            LLog.d("debugapp", "Error : ShoppingCartNewFragment : processResult : " + e.toString());
        }
    }


    /**
     * Passes the raw confirmation reply as ORDER_DICT, together with the seller, the chosen point,
     * the contact values and STATUS COLLECTCO. It then finishes this screen, so Back from the
     * confirmation screen does not return here.
     */
    protected void startConfirmCheckOutActivityNew(String orderDict, Class<?> confirmCheckOutActiviyClass) {
        if (_instance != null) {
            Intent intent = new Intent(_instance, confirmCheckOutActiviyClass);
            intent.putExtra("ORDER_DICT", orderDict);
            intent.putExtra("SELLER_ID", sellerID);
            intent.putExtra("SELF_PICK_UP_DATA", selectedcollectcoModel);
            intent.putExtra(SELF_PICK_UP_CONTACT_NAME, name);
            intent.putExtra(SELF_PICK_UP_MOBILE_PHONE, phone);
            intent.putExtra(SELF_PICK_UP_EMAIL_ADDRESS, email);
            intent.putExtra("STATUS", "COLLECTCO");
            startActivity(intent);
            finish();
        }
    }

    protected void startConfirmGoogleMapNew(Class<?> googleMapActivityClass) {
        if (_instance != null) {
            // the result comes back to onActivityResult with request code 112
            startActivityForResult(new Intent(_instance, googleMapActivityClass), 112);
            // Zero animation resources make the map screen appear without a transition.
            overridePendingTransition(0, 0);
        }
    }

    public Class<?> getCollectCoGoogleMapActivityClass() {
        return CollectCoGoogleMapActivity.class;
    }
    /**
     * Sends the confirmation as a form POST with the chosen point's id as AddressID, ShippingType
     * C and the validated contact values, authorized by the locally stored access token as a
     * Bearer header. It expects selectedcollectcoModel, name, phone and email to be set first, as
     * the save handler does. The reply returns to onReceiveHttpCallBack under CONFIRM_ADDR_CODE.
     */
    private void placeOrderConfirm() {

        String mDID = Shared.getUDID(_instance);
        String access_token = new UserToken(_instance.getApplicationContext()).getTokenFromLocal().getAccess_token();


        String addressID = String.valueOf(selectedcollectcoModel.getId());

        String url = DordetorAPI.getPlaceOrderConfirm();
        HttpPostAsync postAsync = new HttpPostAsync(_instance, this, CONFIRM_ADDR_CODE);
        ArrayList<List<NameValuePair>> nameValuePairsList = new ArrayList<>();
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("Seller", sellerID));
        nameValuePairs.add(new BasicNameValuePair("IsM", String.valueOf(true)));
        nameValuePairs.add(new BasicNameValuePair("AddressID", addressID));
        nameValuePairs.add(new BasicNameValuePair("MyDID", mDID));
        nameValuePairs.add(new BasicNameValuePair("ShippingType", "C"));
        nameValuePairs.add(new BasicNameValuePair("ContactName", name));
        nameValuePairs.add(new BasicNameValuePair("MobilePhone", phone));
        nameValuePairs.add(new BasicNameValuePair("EmailAddress", email));
        nameValuePairsList.add(nameValuePairs);
        postAsync.addHeaderField("Authorization", "Bearer " + access_token);
        postAsync.setNameValuePairs(nameValuePairsList);
        postAsync.setURLs(new String[]{url});
        postAsync.setSecureProtocol(true);
        postAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Checks all three fields without stopping at the first failure, so each invalid field gets
     * its own error and each valid one has its old error cleared. Returns true only when all three
     * checks pass.
     */
    private boolean validateForm(String name,String phone, String email) {

        boolean isValid = true;
        String errorMessage = "";

        TextInputLayout til = (TextInputLayout) findViewById(R.id.til_name);

        if (!Utils.isValidStrAlphaOnly(name)) {

            isValid = false;
            errorMessage = _instance.getString(R.string.comm_enter_recipient_name);
            til.setError(errorMessage);
        } else {
            til.setError(null);
        }

        til = (TextInputLayout) findViewById(R.id.til_mobile_phone);

        if (!Utils.isValidStrWithSymbols(phone)) {

            isValid = false;
            til.setErrorEnabled(true);
            errorMessage = _instance.getString(R.string.comm_enter_correct_handphone);
            til.setError(errorMessage);
        } else {
            til.setError(null);
        }

        til = (TextInputLayout) findViewById(R.id.til_email);

        if (!Utils.isValidEmail(email)) {

            isValid = false;
            til.setErrorEnabled(true);
            errorMessage = _instance.getString(R.string.comm_enter_correct_email);
            til.setError(errorMessage);
        } else {
            til.setError(null);
        }

        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK reply to request 112 is handled. The chosen point sits in a Bundle
        // under the RESULT extra, which holds the parcel under RESULT again. After the details are
        // filled, a notice appears if any contact field is still empty.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            Bundle res = data.getExtras().getBundle("RESULT");
            selectedcollectcoModel = res.getParcelable("RESULT");
            setDetails(selectedcollectcoModel);
            if(emailET.getText().length() == 0 || nameET.getText().length() == 0 || phoneET.getText().length() == 0){
                AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                builder.setMessage(_instance.getString(R.string.collect_co_noti_message))
                        .setTitle(_instance.getString(R.string.collect_co_noti_title))
                        .setPositiveButton( getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }
    /**
     * The trimmed text must be non-empty and the untrimmed box at least 2 characters long, so one
     * letter schedules nothing and two letters schedule a search 800 ms later. Each call replaces
     * the Timer, so only the last text given within the delay is searched. The argument is
     * searched, not the box contents.
     */
    private void getSearchInput(String getText) {

        if (!searchTxt.getText().toString().trim().isEmpty() ) {
            if(searchTxt.length() >= 2) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(isStopTyping(getText), DELAY);
            }
        }

    }

    /**
     * Runs on the Timer's thread. When a suggestion click has cleared istyped, this run only sets
     * it back to true and searches nothing.
     */
    private TimerTask isStopTyping(final String getText) {
        return new TimerTask() {
            public void run() {
                if (!getText.isEmpty()) {
                    if (istyped) {
                        loadUserSearch(getText);
                    } else {
                        istyped = true;
                    }
                }
            }
        };
    }

    /**
     * Called from the Timer thread, so view changes go through runOnUiThread. The keyword is
     * appended to the search URL as a query parameter, and the whole URL is passed through
     * Utils.urlencode. The reply comes back under COLLECTCO_SUGGESTION.
     */
    private void loadUserSearch(String getText) {

        String url = DordetorAPI.getCollectCoCenterByKeyword() + "?keyword=" + getText;

        HttpGetAsync asyncTask = new HttpGetAsync(ShippingCollectCoActivity.this, ShippingCollectCoActivity.this,COLLECTCO_SUGGESTION);
        asyncTask.setShowCrouton(false);

        runOnUiThread(new Runnable() {
            public void run() {
                spinner.setVisibility(View.VISIBLE);
                // Old suggestions leave the list and the adapter together on the UI thread; the
                // coming response clears the list again before filling it.
                adapter.clearItemList();
                collectcoModels.clear();
            }
        });
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Utils.urlencode(url));
    }

    /**
     * Shows a collection point in the form: its name in the search box, street, city and postcode
     * in the read-only fields, and state and country as one-entry spinners built on fresh
     * adapters. A country value of my is shown as Malaysia; any other value is shown as given.
     */
    private void setDetails(CollectcoModel selectedcollectcoModel){
        state.clear();
        country.clear();
        remarksTV.setText("");
        searchTxt.setText(selectedcollectcoModel.getName());
        addressTV.setText(selectedcollectcoModel.getStreet());
        cityTV.setText(selectedcollectcoModel.getCity());
        poskodTV.setText(selectedcollectcoModel.getPostcode());
        state.add(selectedcollectcoModel.getState());
        stateSpinnerAdapter = new ArrayAdapter<String>(_instance, android.R.layout.simple_spinner_item, state);
        stateSpn.setAdapter(stateSpinnerAdapter);
        String countryString = selectedcollectcoModel.getCountry();
        if(countryString.equals("my")){
            countryString = "Malaysia";
        }
        country.add(countryString);
        countrySpinnerAdapter = new ArrayAdapter<String>(_instance, android.R.layout.simple_spinner_item, country);
        countrySpn.setAdapter(countrySpinnerAdapter);
        // The remark is shown only when it is non-null, non-empty and not the text null; otherwise
        // the field stays empty from the reset above.
        if(selectedcollectcoModel.getRemark() != null && !selectedcollectcoModel.getRemark().isEmpty() && !selectedcollectcoModel.getRemark().equals("null")){
            remarksTV.setText(selectedcollectcoModel.getRemark());
        }
        // Each opening-hours entry adds one line of day, open time and close time, each line
        // ending in a newline. For example, open 09:00 and close 18:00 give the day, then " :
        // 09:00 until 18:00". Entries whose open value is undefined are left out.
        ArrayList<ColleccoOpeningHoursModel> colleccoOpeningHoursModels =  selectedcollectcoModel.getOpening_hours();
        String openTime = "";
        for(int i = 0; i < colleccoOpeningHoursModels.size() ; i++){
            ColleccoOpeningHoursModel model = colleccoOpeningHoursModels.get(i);
            if(model.getOpen() == null || !model.getOpen().equals("undefined")) {
                openTime += Utils.capitalize(model.getDay()) + " : " + model.getOpen() + " until " + model.getClose() + "\n";

            }
        }
        openHourTV.setText(openTime);
    }



}
