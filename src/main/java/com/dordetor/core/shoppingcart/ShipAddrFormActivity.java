/*
 * Shows a form for creating or editing one shipping address, prefilled from intent extras when
 * editing. Fields are checked as the user types and again on save, and the save posts them to the
 * member address API with a bearer token through HttpPostAsync. The reply comes back through
 * onReceiveHttpCallBack: a JSON success is returned to the caller as a result intent, and a plist
 * reply goes through processResult. The fields addrId, selectedState, selectedCountry and
 * isLoading are shared across these methods. presetAddressInfo must run before the title and
 * spinner selections are set, because it overwrites that state.
 */
package com.dordetor.core.shoppingcart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.AmazingAdapter;
import com.dordetor.library.drawables.FloatingActionButton;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Implements HttpCallBack so HttpPostAsync can deliver the server reply here. Implements the
 * AlertView listeners so OK and cancel clicks on the alerts this class shows come back to
 * onAlertDialogOKClick and onAlertDialogCancelClick.
 */
public class ShipAddrFormActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener, AlertView.AlertViewCancelListener {
	
	/**
	 * Set to this in onCreate. Validation, the HTTP callback and the alerts read it for getString,
	 * isFinishing and as the callback target, so it must be assigned before any of them run.
	 */
	ShipAddrFormActivity _instance;
	private EditText recipientFld;
	private EditText addr1Fld;
	private EditText addr2Fld;
	private EditText cityFld;
	private EditText postcodeFld;
	private EditText homePhoneFld;
	private EditText handphoneFld;
	private EditText emailFld;
	private Spinner stateSpn;
	private Spinner countrySpn;
	boolean isSelectedState;
	/**
	 * Zero-based indexes into Shared.get_states() and Shared.get_countries(). The country id sent
	 * to the server is the index plus one, and the state id comes from Shared.get_state_id. The -1
	 * is replaced in onCreate before use.
	 */
	int selectedState = -1, selectedCountry;
	SectionComposerAdapter adapter;
	private TextView countryTxt, stateTxt;
	Dialog countryDialog,stateDialog;
	AlertDialog.Builder countryBuilder,stateBuilder;
	ProgressDialog loadingDialog;
	private FloatingActionButton submitFABBtn;
	/**
	 * Passed to ShipAddrFormData.getAllData when SectionComposerAdapter is built, so it must be
	 * set before that constructor runs.
	 */
	public Activity tempActivity;
	
	private boolean isLoading = false;
	/**
	 * "0" means a new address; any other value is the id being edited. It chooses both the toolbar
	 * title and the request code in processEditAddr.
	 */
	private String addrId = "0";
	
	@Override
	public void finish() {
		super.finish();
		// Uses the same fade pair as onCreate, so the form also fades out when it closes.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the entry transition uses the fade animations.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_form);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(ContextCompat.getDrawable(ShipAddrFormActivity.this, R.drawable.ic_xcross_wht));

		setSupportActionBar(toolbar);
		if(getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
		// Gives the app bar a top padding equal to the system bar height so the toolbar sits below
		// the status bar. The left, right and bottom padding are kept, and the insets are returned
		// unconsumed for the other views.
		ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
			@NonNull @Override public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
				return insets;
			}
		});

		// Locks the screen to portrait; onConfigurationChanged applies it again.
		setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
		
		// Keeps the soft keyboard hidden when the window opens, even though recipientFld takes
		// focus later in this method.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		/** For setting language and locale */
		Shared.setLocaleLanguage(getBaseContext());
		_instance = this;
		
		recipientFld = (EditText) findViewById(R.id.etxt_name);
		addr1Fld = (EditText) findViewById(R.id.etxt_address_1);
		addr2Fld = (EditText) findViewById(R.id.etxt_address_2);
		cityFld = (EditText) findViewById(R.id.etxt_city);
		postcodeFld = (EditText) findViewById(R.id.etxt_post_code);
		homePhoneFld = (EditText) findViewById(R.id.etxt_home_phone);
		handphoneFld = (EditText) findViewById(R.id.etxt_mobile_phone);
		emailFld = (EditText) findViewById(R.id.etxt_email);
		
		stateSpn = (Spinner) findViewById(R.id.sp_state);
		countrySpn = (Spinner) findViewById(R.id.sp_country);
		
		// The spinner positions match the array indexes kept in selectedState and selectedCountry,
		// and the selection dialogs use these same arrays.
		ArrayAdapter<String> aa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Shared.get_states() );
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		stateSpn.setAdapter(aa);
		
		ArrayAdapter<String> aa2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Shared.get_countries() );
		aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpn.setAdapter(aa2);

		// Only digits and the lowercase letters listed here can be typed into the postcode field.
		postcodeFld.setKeyListener(DigitsKeyListener.getInstance("1234567890qwertyuiopasdfghjklzxcvbnm"));
		postcodeFld.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

			@Override
			public void afterTextChanged(Editable editable) {
				try {
					String postcode = postcodeFld.getText().toString().trim();
					if (!postcode.isEmpty()) {
						if (postcode.length() > 4) {
							int poscode = Shared.get_state_key_by_poscode(postcode);
							stateSpn.setSelection(poscode);
						}
					}
				}catch (Exception anyError){
					Utils.printException(anyError);
				}

			}
		});
		
		// Defaults used for a new address; presetAddressInfo replaces them when the extras carry a
		// state or country.
		isSelectedState = true;
		selectedCountry = 126;
		selectedState = 14;
		
		// Must run before the title and the spinner selections below, because it sets addrId,
		// selectedState and selectedCountry.
		presetAddressInfo();
		
		// default set the tittle
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(getString(addrId!=null&&!addrId.equals("0")?R.string.update_address_info_cap:R.string.new_address_info_cap));
		
		// Initial selections are applied before the item listeners are attached.
		countrySpn.setSelection(selectedCountry);
		stateSpn.setSelection(selectedState);
		// Stores the picked index, then validateState forces the state to index 16 for any country
		// other than 126. Because the state listener in turn calls validateCountry, the two
		// spinners keep each other consistent.
		countrySpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
				selectedCountry = i;
				validateState();
			}
			@Override public void onNothingSelected(AdapterView<?> arg) {}
		});
		
		// Stores the picked index, then validateCountry forces the country to index 126 for any
		// state other than 16. Trace: picking state 3 sets the country to 126, whose listener
		// leaves the state alone. Picking country 5 sets the state to 16, whose listener leaves
		// the country alone.
		stateSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override	public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
				selectedState = i;
				validateCountry();
			}
			@Override public void onNothingSelected(AdapterView<?> arg) {}
		});
		
		recipientFld.requestFocus();
		// Each field gets its own watcher that revalidates it on every edit. These are attached
		// after presetAddressInfo, so prefilled values show no errors until they are edited. The
		// postcode field ends up with two watchers.
		recipientFld.addTextChangedListener(editTextChangedListener(recipientFld));
		addr1Fld.addTextChangedListener(editTextChangedListener(addr1Fld));
		addr2Fld.addTextChangedListener(editTextChangedListener(addr2Fld));
		cityFld.addTextChangedListener(editTextChangedListener(cityFld));
		postcodeFld.addTextChangedListener(editTextChangedListener(postcodeFld));
		homePhoneFld.addTextChangedListener(editTextChangedListener(homePhoneFld));
		handphoneFld.addTextChangedListener(editTextChangedListener(handphoneFld));
		emailFld.addTextChangedListener(editTextChangedListener(emailFld));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ship_addr_form, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The navigation icon acts as back, which closes the form without setting a result.
		if (itemId == android.R.id.home) {
			onBackPressed();
			return true;
		}
		if (itemId == R.id.action_save_addr) {
			// The menu save runs the same path as the layout button. Passing null is fine because
			// addNewAddress never reads its View.
			addNewAddress(null);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * For shipping address form. Which use for edit/update shipping address already store.
	 *
     */
	private void presetAddressInfo(){
		if(getIntent().getExtras()!=null){
			Bundle extras = getIntent().getExtras();
			String recipient_name = "";
			String recipient_addr1 = "";
			String recipient_addr2 = "";
			String recipient_city = "";
			String recipient_postcode = "";
			String recipient_state = "";
			String recipient_country = "";
			String recipient_phone = "";
			String recipient_home_phone = "";
			String recipient_email = "";
			// A missing key leaves the matching field empty; addrId stays "0" unless ADDRESS_ID is
			// present.
			if(extras.containsKey("ADDRESS_ID")){
				addrId = extras.getString("ADDRESS_ID");
			}
			if(extras.containsKey("RECIPIENT_NAME")) recipient_name = extras.getString("RECIPIENT_NAME");
			if(extras.containsKey("RECIPIENT_ADDR_1")) recipient_addr1 = extras.getString("RECIPIENT_ADDR_1");
			if(extras.containsKey("RECIPIENT_ADDR_2")) recipient_addr2 = extras.getString("RECIPIENT_ADDR_2");
			if(extras.containsKey("RECIPIENT_CITY")) recipient_city = extras.getString("RECIPIENT_CITY");
			if(extras.containsKey("RECIPIENT_POST_CODE")) recipient_postcode = extras.getString("RECIPIENT_POST_CODE");
			if(extras.containsKey("RECIPIENT_STATE")) {
				recipient_state = extras.getString("RECIPIENT_STATE");
				if (recipient_state!=null){
					// The state extra is a server state id. Only a value Utils.isFloat accepts is
					// parsed, and it is mapped to a spinner index through
					// Shared.get_state_key_by_id.
					if(Utils.isFloat(recipient_state)) {
						selectedState = Shared.get_state_key_by_id(Integer.parseInt(recipient_state));
						isSelectedState = true;
					}
				}
			}
			if(extras.containsKey("RECIPIENT_COUNTRY")){
				recipient_country = extras.getString("RECIPIENT_COUNTRY");
				// The country extra is a one-based id, so subtracting one gives the spinner index;
				// for example, "127" becomes index 126.
				if (recipient_country!=null)	selectedCountry = Integer.parseInt(recipient_country)-1;
			}
			if(extras.containsKey("RECIPIENT_PHONE")) recipient_phone = extras.getString("RECIPIENT_PHONE");
			if(extras.containsKey("RECIPIENT_PHONE_HOME")) recipient_home_phone = extras.getString("RECIPIENT_PHONE_HOME");
			if(extras.containsKey("RECIPIENT_EMAIL")) recipient_email = extras.getString("RECIPIENT_EMAIL");
			
			// setText here does not trigger validation because the per-field watchers are attached
			// later in onCreate. The postcode setText does trigger the postcode-to-state watcher.
			recipientFld.setText(recipient_name);
			addr1Fld.setText(recipient_addr1);
			addr2Fld.setText(recipient_addr2);
			cityFld.setText(recipient_city);
			postcodeFld.setText(recipient_postcode);
			recipient_home_phone = recipient_home_phone!=null&&recipient_home_phone.equals("null")?"":recipient_home_phone; // Server send as "null" word
			homePhoneFld.setText(recipient_home_phone);
			handphoneFld.setText(recipient_phone);
			emailFld.setText(recipient_email);
		}
	}

	private void processEditAddr(){
		// Call V2/MobileApi/... link
		String url = Shared.dordetorAPIDomain + "/v2/memberapi/address";

		// onReceiveHttpCallBack uses this code to tell an edit from an add when it builds the
		// ADDR_ACTION result.
		int requestCode = SUBMIT_ADDED_ADDR_CODE;
		if(addrId!=null&&!addrId.equals("0")){
			requestCode = SUBMIT_EDITED_ADDR_CODE;
		}
		UserToken userToken = new UserToken(this);
		String token = userToken.getTokenFromLocal().getAccess_token();
		// The parameters are read from the fields at send time. paramList and the URL array each
		// hold exactly one entry.
		List<NameValuePair> nameValuesList = setupAddressParam();
		ArrayList<List<NameValuePair>> paramList = new ArrayList<>();
		paramList.add(nameValuesList);
		HttpPostAsync httpAsysnc = new HttpPostAsync(this, _instance, requestCode);
		httpAsysnc.addHeaderField("Authorization", "Bearer " + token);
		httpAsysnc.setNameValuePairs(paramList);
		httpAsysnc.setURLs(new String[] {url});
		// Runs on the thread pool executor so this request does not wait behind other AsyncTasks
		// on the default serial executor. The reply arrives in onReceiveHttpCallBack with
		// requestCode.
		httpAsysnc.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
	}

	/** Simple entrance animation for the submit button */
	private void runEnterAnimation(int distance,int startColor) {
		// Fades the button colour from startColor to its current normal colour over 300 ms, while
		// the button slides from an offset of distance pixels back to zero over the same time.
		final int color =submitFABBtn.getColorNormal();
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),startColor,color);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
			@Override public void onAnimationUpdate(ValueAnimator animator) {
				submitFABBtn.setColorNormal((int) animator.getAnimatedValue());
			}
		});
		colorAnimation.setDuration(300);
		colorAnimation.start();
		ViewHelper.setTranslationX(submitFABBtn, distance);
		ViewPropertyAnimator.animate(submitFABBtn).translationX(0).setDuration(300).setInterpolator(new DecelerateInterpolator());
	}
	
	/**
	 * Takes a View so a layout onClick can call it. isLoading blocks repeat taps while a request
	 * is pending and is cleared in onReceiveHttpCallBack. It is set only when validation passes,
	 * so the user can fix errors and try again.
	 */
	public void addNewAddress(View v){
		if(isLoading) return;
		if(validateForm()){
			processEditAddr();
			isLoading = true;
		}
	}
	
	private List<NameValuePair> setupAddressParam(){

		List<NameValuePair> paramValue = new ArrayList<>();
		
		// User name, login token and device id are sent with every request as MyUID, MyGUID and
		// MyDID.
		String my_uid = User.getUserName(getApplicationContext());
		String my_guid = User.getUserLoginToken(getApplicationContext());
		String my_did = Shared.getUDID(getApplicationContext());

		// The form fields are sent whether or not the intent carries extras.
		{
			// SellerID is added only when the launching intent carried SELLER_ID.
			String sellerId = getIntent().getStringExtra("SELLER_ID");
			
			String addrID  = addrId;
			int state_id = Shared.get_state_id(selectedState);
			// Converts the spinner index back to the one-based country id; for example, index 126
			// is sent as 127.
			int countryId = Integer.valueOf(selectedCountry)+1;
			
			// AddressTitle is a 14-digit timestamp followed by a random number from 0 to 9999,
			// left-padded with zeros to five digits. For example, 42 becomes "00042", so the title
			// is always 19 characters long.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
			Date date = new Date();
			int rand = new Random().nextInt(10000);
			String randStr = String.valueOf(rand);
			StringBuilder buildStr = new StringBuilder();
			if(randStr.length()<5){
				for(int d=0;d<(5-randStr.length());d++){
					buildStr.append("0");
				}
			}
			randStr = buildStr + randStr;
			String addrTitle = dateFormat.format(date)+randStr;
			paramValue.add(new BasicNameValuePair("MyUID", my_uid));
			paramValue.add(new BasicNameValuePair("MyGUID", my_guid));
			paramValue.add(new BasicNameValuePair("MyDID", my_did));
			if(sellerId != null) paramValue.add(new BasicNameValuePair("SellerID", sellerId));
			paramValue.add(new BasicNameValuePair("ID", addrID));
			paramValue.add(new BasicNameValuePair("AddressTitle", addrTitle));
			paramValue.add(new BasicNameValuePair("ContactName", recipientFld.getText().toString().trim()));
			paramValue.add(new BasicNameValuePair("Address1", addr1Fld.getText().toString().trim()));
				String value = addr2Fld.getText().toString().trim();
				// Address2 is left out of the request entirely when it is blank after trimming.
				if(!value.equals("") && !value.isEmpty()) paramValue.add(new BasicNameValuePair("Address2", addr2Fld.getText().toString().trim()));
			paramValue.add(new BasicNameValuePair("City", cityFld.getText().toString().trim()));
			paramValue.add(new BasicNameValuePair("StateID", Integer.toString(state_id)));
			paramValue.add(new BasicNameValuePair("CountryID", Integer.toString(countryId)));
			paramValue.add(new BasicNameValuePair("PostCode", postcodeFld.getText().toString().trim()));
			paramValue.add(new BasicNameValuePair("HomePhone", homePhoneFld.getText().toString().trim()));
			paramValue.add(new BasicNameValuePair("MobilePhone", handphoneFld.getText().toString().trim()));
			paramValue.add(new BasicNameValuePair("EmailAddress", emailFld.getText().toString().trim()));
		}
		
		return paramValue;
	}
	
	/**
	 * Checks every required field in turn and sets or clears its TextInputLayout error without
	 * stopping early, so all errors show at once. error_message keeps only the last failure and is
	 * used only to decide the result. Address2 is checked only when it is non-empty, and the home
	 * phone and state are not checked here. The raw text is validated, while setupAddressParam
	 * sends the trimmed text.
	 */
	private boolean validateForm() {
		String error_message = "";
		String msg = "";
		TextInputLayout tilName = (TextInputLayout) findViewById(R.id.til_name);
		if(Utils.isValidStrAlphaOnly(recipientFld.getText().toString())){
			tilName.setError(null);
		}else{
			msg = _instance.getString(R.string.comm_enter_recipient_name);
			tilName.setError(msg);
			error_message = msg;
		}
		
		TextInputLayout tilAddr1 = (TextInputLayout) findViewById(R.id.til_address1);
		if(Utils.isValidStrAddress(addr1Fld.getText().toString())){
			tilAddr1.setError(null);
		}else{
			msg = _instance.getString(R.string.comm_enter_address_one);
			tilAddr1.setError(msg);
			error_message = msg;
		}
		
		TextInputLayout tilCity = (TextInputLayout) findViewById(R.id.til_city);
		if(Utils.isValidStrAlphaNumericOnly(cityFld.getText().toString())){
			tilCity.setError(null);
		}else{
			msg = _instance.getString(R.string.comm_enter_city);
			tilCity.setError(msg);
			error_message = msg;
		}
		
		TextInputLayout tilPostCode = (TextInputLayout) findViewById(R.id.til_post_code);
		if(Utils.isValidStrWithSymbols(postcodeFld.getText().toString())){
			tilPostCode.setError(null);
		}else{
			msg = _instance.getString(R.string.comm_enter_postcode);
			tilPostCode.setError(msg);
			error_message = msg;
		}
		
		TextInputLayout tilMobilePhone = (TextInputLayout) findViewById(R.id.til_mobile_phone);
		if(Utils.isValidStrWithSymbols(handphoneFld.getText().toString())){
			tilMobilePhone.setError(null);
		}else{
			msg = _instance.getString(R.string.comm_enter_correct_handphone);
			tilMobilePhone.setError(msg);
			error_message = msg;
		}
		
		TextInputLayout tilEmail = (TextInputLayout) findViewById(R.id.til_email);
		if(Utils.isValidEmail(emailFld.getText().toString())){
			tilEmail.setError(null);
		}else{
			msg = _instance.getString(R.string.comm_enter_correct_email);
			tilEmail.setError(msg);
			error_message = msg;
		}

		TextInputLayout tilAddr2 = (TextInputLayout) findViewById(R.id.til_address2);
		if(!addr2Fld.getText().toString().isEmpty()) {
			if (Utils.isValidStrAddress(addr2Fld.getText().toString())) {
				tilAddr2.setError(null);
			} else {
				msg = _instance.getString(R.string.comm_enter_address_two);
				tilAddr2.setError(msg);
				error_message = msg;
			}
		}else{
			tilAddr2.setError(null);
		}
		
		// Returns true only when no check above stored a message.
		if(error_message.isEmpty()) return true;
		else return false;
	}
	
	/**
	 * Single-field version of validateForm, used by the per-field watchers. The branch is chosen
	 * by reference identity with the field. homePhoneFld matches no branch, so editing it only
	 * reaches the state check. The returned message is ignored by the watcher.
	 */
	private String validateInput(EditText editText){
		String msg = "";
		if(editText==recipientFld){
			TextInputLayout tilName = (TextInputLayout) findViewById(R.id.til_name);
			if(Utils.isValidStrAlphaOnly(recipientFld.getText().toString())){
				tilName.setError(null);
			}else{
				msg = _instance.getString(R.string.comm_enter_recipient_name);
				tilName.setError(msg);
			}
		}else if(editText==addr1Fld){
			TextInputLayout tilAddr1 = (TextInputLayout) findViewById(R.id.til_address1);
			if(Utils.isValidStrAddress(addr1Fld.getText().toString())){
				tilAddr1.setError(null);
			}else{
				msg = _instance.getString(R.string.comm_enter_address_one);
				tilAddr1.setError(msg);
			}
		}else if(editText==cityFld){
			TextInputLayout tilCity = (TextInputLayout) findViewById(R.id.til_city);
			if(Utils.isValidStrAlphaNumericOnly(cityFld.getText().toString())){
				tilCity.setError(null);
			}else{
				msg = _instance.getString(R.string.comm_enter_city);
				tilCity.setError(msg);
			}
		}else if(editText==postcodeFld){
			TextInputLayout tilPostCode = (TextInputLayout) findViewById(R.id.til_post_code);
			if(Utils.isValidStrWithSymbols(postcodeFld.getText().toString())){
				tilPostCode.setError(null);
			}else{
				msg = _instance.getString(R.string.comm_enter_postcode);
				tilPostCode.setError(msg);
			}
		}else if(editText==handphoneFld){
			TextInputLayout tilMobilePhone = (TextInputLayout) findViewById(R.id.til_mobile_phone);
			if(Utils.isValidStrWithSymbols(handphoneFld.getText().toString())){
				tilMobilePhone.setError(null);
			}else{
				msg = _instance.getString(R.string.comm_enter_correct_handphone);
				tilMobilePhone.setError(msg);
			}
		}else if(editText==emailFld){
			TextInputLayout tilEmail = (TextInputLayout) findViewById(R.id.til_email);
			if(Utils.isValidEmail(emailFld.getText().toString())){
				tilEmail.setError(null);
			}else{
				msg = _instance.getString(R.string.comm_enter_correct_email);
				tilEmail.setError(msg);
			}
		}else if(editText == addr2Fld){
			TextInputLayout tilAddr2 = (TextInputLayout) findViewById(R.id.til_address2);
			if(!addr2Fld.getText().toString().isEmpty()) {
				if (Utils.isValidStrAddress(addr2Fld.getText().toString())) {
					tilAddr2.setError(null);
				} else {
					msg = _instance.getString(R.string.comm_enter_address_two);
					tilAddr2.setError(msg);
				}
			}else{
				tilAddr2.setError(null);
			}
		}
		
		// Returns the state prompt whenever isSelectedState is false. Otherwise it returns the
		// field's own error message, or an empty string when the field is valid.
		if(!isSelectedState){
			msg = _instance.getString(R.string.comm_enter_state);
			return msg;
		}else{
			return msg;
		}
	}
	
	/**
	 * Each watcher captures one field and runs validateInput after every change, including
	 * programmatic setText once attached.
	 */
	private TextWatcher editTextChangedListener(final EditText editFld){
		return new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s){
				validateInput(editFld);
			}
		};
	}
	
	private void validateState() {
		// Any country other than index 126 forces the state to index 16. This selection goes
		// through the state spinner's listener and then validateCountry.
		if(selectedCountry!=126){
			stateSpn.setSelection(16);
		}
	}
	
	private void validateCountry() {
		// Any state other than index 16 forces the country to index 126. This selection goes
		// through the country spinner's listener and then validateState.
		if(selectedState!=16){
			countrySpn.setSelection(126);
		}
	}
	
	/**
	 * The codes are handed to HttpPostAsync and come back in onReceiveHttpCallBack. processResult
	 * runs only for SUBMIT_ADDR_CODE on the XML path, while the other two codes select the JSON
	 * path.
	 */
	protected final int SUBMIT_ADDR_CODE   	= 2348;
	protected final int SUBMIT_EDITED_ADDR_CODE   	= 2350;
	protected final int SUBMIT_ADDED_ADDR_CODE   	= 2352;
	@Override public void onReceiveHttpCallBack(String result, int responseCode) {
		
		// When Utils reports a connection problem, the loading flag is cleared and nothing else is
		// done, so the user can submit again.
		boolean isInternetIssue = Utils.checkAndAlertIfResultReturnConnectionProb(_instance, result, true);
		if (isInternetIssue) {
			isLoading = false;
			return;
		}
		
		// A reply starting with an XML declaration is parsed as a plist map. Any exception from
		// parsing or from processResult is shown in an alert with its own error code, or with the
		// connectivity code when no network is available. No alert is shown if the activity is
		// finishing.
		if (result.startsWith("<?xml")) {
			isLoading = false;
			try {
				HashMap<?, ?> parsedXML = (HashMap<?, ?>) Plist.objectFromXml(result);
				if (responseCode == SUBMIT_ADDR_CODE) processResult(parsedXML);
			} catch (XmlParseException e) {
				String connectionErrMsg = ErrorMessage.XMLPARSE_EX + "\nError Code : 0426";
				if (connectionErrMsg.equals(""))
					return;
				if (!Utils.isNetworkAvailable(_instance)) {
					connectionErrMsg = ErrorMessage.CONNECTIVITY_ISSUE + "\nError Code : 0429";
				}
				if (_instance.isFinishing()) return;
				AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), connectionErrMsg, AlertView.AlertType.WARNING, 0);
				alertView.setCallBack(this);
				alertView.show();
			} catch (NullPointerException e) {
				String connectionErrMsg = ErrorMessage.NULLPOINTER_EX + "\nError Code : 0427";
				if (connectionErrMsg.equals(""))
					return;
				if (!Utils.isNetworkAvailable(_instance)) {
					connectionErrMsg = ErrorMessage.CONNECTIVITY_ISSUE + "\nError Code : 0429";
				}
				if (_instance.isFinishing()) return;
				AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), connectionErrMsg, AlertView.AlertType.WARNING, 0);
				alertView.setCallBack(this);
				alertView.show();
			} catch (Exception e) {
				String connectionErrMsg = ErrorMessage.EXCEPTIONS + "\nError Code : 0428";
				if (connectionErrMsg.equals(""))
					return;
				if (!Utils.isNetworkAvailable(_instance)) {
					connectionErrMsg = ErrorMessage.CONNECTIVITY_ISSUE + "\nError Code : 0429";
				}
				if (_instance.isFinishing()) return;
				AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), connectionErrMsg, AlertView.AlertType.WARNING, 0);
				alertView.setCallBack(this);
				alertView.show();
			}
		} else {
			// JSON path. A code of 200 copies the saved address from "data" into a result intent,
			// returns RESULT_OK and closes the form. Any other code shows the server "description"
			// in an alert, and a reply without "code" shows nothing. "description" is read first,
			// so a reply missing it goes straight to the catch, where the exception is only
			// printed. isLoading is cleared on every outcome of this branch.
			if (responseCode == SUBMIT_EDITED_ADDR_CODE || responseCode == SUBMIT_ADDED_ADDR_CODE) {
				String methodName = null;
				if (responseCode == SUBMIT_EDITED_ADDR_CODE) methodName = "EDIT_ADDR";
				else methodName = "ADD_ADDR";
				try {
					LLog.i("wwwww", result);
					JSONObject jsnObject = new JSONObject(result);
					String msg = jsnObject.getString("description");

					if (jsnObject.has("code")) {
						if (jsnObject.getInt("code") == 200) {
							JSONObject jsnResultObj = jsnObject.getJSONObject("data");
							String address_id = jsnResultObj.getString("ID");
							String email = jsnResultObj.getString("EmailAddress");
							String contactName = jsnResultObj.getString("ContactName");
							String address1 = jsnResultObj.getString("Address1");
							// optString would turn a JSON null into the text "null", so an
							// explicit null is mapped to an empty string. The other fields use
							// getString, which throws when a key is missing.
							String address2 = jsnResultObj.optString("Address2", "");
							if (jsnResultObj.has("Address2")) {
								if (jsnResultObj.isNull("Address2")) address2 = "";
							}
							String city = jsnResultObj.getString("City");
							String state = jsnResultObj.getString("StateID");
							String postcode = jsnResultObj.getString("PostCode");
							String countryID = jsnResultObj.getString("CountryID");
							String homePhone = jsnResultObj.getString("HomePhone");
							String mobilePhone = jsnResultObj.getString("MobilePhone");
							Intent intent = new Intent();
							intent.putExtra("ADDR_ACTION", methodName);
							intent.putExtra("ID", address_id);
							intent.putExtra("EmailAddress", email);
							intent.putExtra("ContactName", contactName);
							intent.putExtra("Address1", address1);
							intent.putExtra("Address2", address2);
							intent.putExtra("City", city);
							intent.putExtra("StateID", state);
							intent.putExtra("PostCode", postcode);
							intent.putExtra("CountryID", countryID);
							intent.putExtra("HomePhone", homePhone);
							intent.putExtra("MobilePhone", mobilePhone);
							setResult(Activity.RESULT_OK, intent);
							// finish also applies the fade-out animation.
							finish();
						} else {
							if (!_instance.isFinishing()) {
								AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), msg, AlertView.AlertType.WARNING, 0);
								alertView.setCallBack(this);
								alertView.show();
							}
						}
					}
				} catch (Exception e) {
					Utils.printException(e);
				}
				isLoading = false;
			}
		}
	}

	protected final int ALERT_WARNING_CODE 		= 2340;
	protected final int ALERT_SUBMIT_ADDR_CODE 	= 2798;
	protected final int ALERT_OUT_OF_STOCK_CODE 	= 2968;
	/**
	 * Handles a plist reply. It reads the first map of the "Error" list, where an Error of "0"
	 * means success and "1" shows the Message as a warning. On success, OutOfStockFound "0" offers
	 * the checkout screen through a success alert, "1" shows the out-of-stock text and closes the
	 * form on OK, and any other value returns silently. A cast failure here is caught by
	 * onReceiveHttpCallBack's general catch.
	 */
	public void processResult(HashMap<?, ?> results) {
		
		if (results == null) 
			return;
		
        // Error Data Handling
		Object errorObj = results.get("Error");
	   	ArrayList<?> errorList = (ArrayList<?>) errorObj;
	   	if (results.containsKey("Error") && errorList != null) {
	   		Object[] errorTempList = errorList.toArray();
	   		if (errorTempList != null) {
	   			HashMap<?, ?> errorMap = (HashMap<?, ?>) errorTempList[0];
	   			String errorFlag = (String) errorMap.get("Error");
	   			String errorMsg = (String) errorMap.get("Message");
	   			if (errorFlag != null) {
	   				if (errorFlag.equals("0")) {
	   				
	   					String outOfStockFlag = (String) results.get("OutOfStockFound");
	   					
	   					if (outOfStockFlag == null) return;
						if (!outOfStockFlag.equals("1") && !outOfStockFlag.equals("0")) return;
	   				
	   					if (outOfStockFlag.equals("0")) {
	   					
		   					// If the server sent no message, the default "address added" text is
		   					// shown instead.
		   					if (errorMsg == null) errorMsg = _instance.getString(R.string.address_successful_added);
			    			String shopID = (String) results.get("SellerID");
			    			
			    			if (shopID != null) { 
			    			
			    				// Only the part before the first "@" is passed on; for example,
			    				// "123@456" gives seller "123".
			    				String[] orderID = shopID.split("@");
				    			String sellerID = orderID[0];
			    				
			    				Intent startCheckoutActivityIntent = new Intent(_instance, getConfirmCheckOutActivityClass());
								startCheckoutActivityIntent.putExtra("ORDER_DICT", results);
								startCheckoutActivityIntent.putExtra("SELLER_ID", sellerID);
								
								if (_instance.isFinishing()) return;
								AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_successful), errorMsg, AlertView.AlertType.SUCCESS, ALERT_SUBMIT_ADDR_CODE);
								alertView.setCallBack(this);
								// The checkout intent rides on the alert as its tag and is handed
								// back as data to onAlertDialogOKClick.
								alertView.setTag(startCheckoutActivityIntent);
								alertView.show();
			    			}
	   					} else {
	   					
	   						String outOfStockDisplayText = (String) results.get("OutOfStockDisplayText");
	   						
	   						String newMsg = _instance.getString(R.string.address_successful_added) + "\n\n" + outOfStockDisplayText;
	   						
	   						if (_instance.isFinishing()) return;
							AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), newMsg, AlertView.AlertType.WARNING, ALERT_OUT_OF_STOCK_CODE);
							alertView.setCallBack(this);
							alertView.show();
	   					}
	   				} else if (errorFlag.equals("1")) {
	   					if (_instance.isFinishing()) return;
						AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMsg, AlertView.AlertType.WARNING, 0);
						alertView.setCallBack(this);
						alertView.show();
	   				}
	   			} 
	   		} 
	   	} 
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Activity reporting starts and stops in step with the visible lifecycle.
		Track.startReportActivity(this,this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Track.stopReportActivity(this,this);
	}

	/**
	 * Overridable so a subclass can open a different checkout screen after a successful save.
	 */
	protected Class<?> getConfirmCheckOutActivityClass() {
		return ConfirmCheckoutJSONNewActivity.class;
	}

	@Override
	public void onAlertDialogOKClick(int alertDialogCode, DialogInterface dialogInterface, Object data) {
		dialogInterface.cancel();
		// For the success alert, the tagged intent is launched and this form finishes at once.
		// Alerts shown with code 0 do nothing here beyond being cancelled.
		if (alertDialogCode == ALERT_SUBMIT_ADDR_CODE) {
			try {
				startActivityForResult((Intent)data, 786);
				// Add to finish process current activity.
				finish();
			}catch (Exception anyError){
				Utils.printException(anyError);
			}

		}else if (alertDialogCode == ALERT_OUT_OF_STOCK_CODE) {
			finish();
		}else if (alertDialogCode == ALERT_WARNING_CODE) {
			LLog.d("debug","Alert Warning");
		}
	}

	@Override
	public void onAlertDialogCancelClick(int alertDialogCode, DialogInterface dialogInterface, Object data) {
		dialogInterface.cancel();
	}

	/**
	 * Presents a list of (section title, items) pairs as one flat list, filled once from
	 * ShipAddrFormData when the adapter is built. Positions count through the sections in order.
	 * For example, with section sizes 3 and 2, position 4 is item 1 of section 1, and section 1
	 * starts at position 3.
	 */
	class SectionComposerAdapter extends AmazingAdapter {
		
		List<Pair<String, List<ShipAddrFormComposer>>> all = null;

		public SectionComposerAdapter() {
			all    = ShipAddrFormData.getAllData(tempActivity);
		}

		/**
		 * Reuses convertView through its ViewHolder. "State" and "Country" rows show the label
		 * layout, "Confirm-Button" rows hide both layouts, and any other key shows the text field
		 * with the key as its hint. The touch listeners return false, so touches keep their
		 * default handling.
		 */
		@SuppressLint("ClickableViewAccessibility") @Override public View getAmazingView(int position, View convertView, ViewGroup parent) {
			View res          = null;
			ViewHolder holder = null;
			final ShipAddrFormComposer c = (ShipAddrFormComposer) getItem(position);
			if (convertView == null) {
				res    = getLayoutInflater().inflate(R.layout.shipaddrform_item_composer, parent, false);
				holder = new ViewHolder();
				holder.setEdtTxt((EditText) res.findViewById(R.id.textFld));
				res.setTag(holder);
			} else {
				res = convertView;
				holder = (ViewHolder) res.getTag();
			}
			
			final LinearLayout layout1 = (LinearLayout)res.findViewById(R.id.layout1);
			final LinearLayout layout2 = (LinearLayout)res.findViewById(R.id.layout2);
			
			if(c.key.equals("Confirm-Button") || c.key.equals("State") || c.key.equals("Country")){
				if(c.key.equals("State") || c.key.equals("Country")){
					layout1.setVisibility(View.GONE);
					layout2.setVisibility(View.VISIBLE);
					
					TextView txtView = (TextView)res.findViewById(R.id.txtView);
					if(c.key.equals("State")){
						txtView.setText(R.string.state);
						txtView.setOnTouchListener(new View.OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								return false;
							}
						});
					}else{
						if(c.key.equals("Country")){
							txtView.setText(R.string.country);
							txtView.setOnTouchListener(new View.OnTouchListener() {
								@Override
								public boolean onTouch(View v, MotionEvent event) {
									return false;
								}
							});
						}
					}
				}else{
					layout1.setVisibility(View.GONE);
					layout2.setVisibility(View.GONE);
				}
			}else{
				layout1.setVisibility(View.VISIBLE);
				layout2.setVisibility(View.GONE);
				holder.getEdtTxt().setHint(c.key);
			}
			
			return res;
		}

		public class ViewHolder {
			private EditText edtTxt;
			public EditText getEdtTxt() {
				return edtTxt;
			}
			public void setEdtTxt(EditText edtTxt) {
				this.edtTxt = edtTxt;
			}

		}



		@Override protected void onNextPageRequested(int page) {}

		@Override protected void bindSectionHeader(View view, int position, boolean displaySectionHeader) {
			if (displaySectionHeader) {
				view.findViewById(R.id.header).setVisibility(View.VISIBLE);
				TextView lSectionTitle = (TextView) view.findViewById(R.id.header);
				lSectionTitle.setText(getSections()[getSectionForPosition(position)]);
			} else {
				view.findViewById(R.id.header).setVisibility(View.GONE);
			}
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha) {
			TextView lSectionHeader = (TextView)header;
			lSectionHeader.setText(getSections()[getSectionForPosition(position)]);
			// Puts alpha in the top byte of the colour; for example, an alpha of 255 gives opaque
			// light grey behind opaque black text.
			lSectionHeader.setBackgroundColor(alpha << 24 | (0xcccccc));
			lSectionHeader.setTextColor(alpha << 24 | (0x000000));
		}

		@Override public int getPositionForSection(int section) {
			// Clamps section into range before walking the sections and returns the first position
			// of that section. With no sections at all, the loop never runs and 0 is returned.
			if (section < 0) section = 0;
			if (section >= all.size()) section = all.size() - 1;
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (section == i) { 
					return c;
				}
				c += all.get(i).second.size();
			}
			return 0;
		}

		@Override public int getSectionForPosition(int position) {
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (position >= c && position < c + all.get(i).second.size()) {
					return i;
				}
				c += all.get(i).second.size();
			}
			// Returned when position lies past the last item.
			return -1;
		}

		@Override public int getCount() {

			int res = 0;
			for (int i = 0; i < all.size(); i++) {
				res += all.get(i).second.size();
			}
			return res;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public ShipAddrFormComposer getItem(int position) {
			int c = 0;
			for (int i = 0; i < all.size(); i++) {
				if (position >= c && position < c + all.get(i).second.size()) {
					return all.get(i).second.get(position - c) ;
				}
				c += all.get(i).second.size();
			}
			// Returned when position lies past the last item.
			return null;
		}

		@Override
		public String[] getSections() {
			String[] res = new String[all.size()];
			for (int i = 0; i < all.size(); i++) {
				res[i] = all.get(i).first;
			}
			return res;
		}
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	public void show_country_dialog(View v) {
		
		// Each dialog is built once and reused on later calls, with the initial checked row taken
		// from selectedCountry. Picking a row updates selectedCountry and the text views, but not
		// the spinners.
		if (countryDialog == null) {
		
			String[] countries = Shared.get_countries();
		
			countryDialog = new Dialog(this);
			
			countryBuilder = new AlertDialog.Builder(this);
			countryBuilder.setTitle("Select Country");
			countryBuilder.setSingleChoiceItems(countries, selectedCountry, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					selectedCountry = which;
					// The country name lookup takes the one-based id, so the index is incremented.
					countryTxt.setText(Shared.get_country_name(selectedCountry+1));
					
					// Any country other than index 126 resets the state to 16 and shows that
					// state's name.
					if (selectedCountry != 126) {
						selectedState = 16;
						String Search_For_State = Shared.get_state_name(Shared.get_state_key_by_id(selectedState));
						stateTxt.setText(Search_For_State);
						isSelectedState = true;
					}
				}
			});
			
			countryBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			
			countryDialog = countryBuilder.create();
		}
		
		countryDialog.show();
	}
	
	
	public void show_state_dialog(View v) {
		
		// Built once and reused on later calls, with the initial checked row taken from
		// selectedState. It updates selectedState and stateTxt but not the state spinner.
		if (stateDialog == null) {
		
			String[] states = Shared.get_states();
		
			stateDialog = new Dialog(this);
			
			stateBuilder = new AlertDialog.Builder(this);
			stateBuilder.setTitle("Select State");
			stateBuilder.setSingleChoiceItems(states, selectedState, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					selectedState = which;
					
					// While the country is anything other than index 126, every pick is replaced
					// by 16.
					if(selectedCountry != 126) {
						selectedState = 16;
					} 
					
					String Search_For_State = Shared.get_state_name(Shared.get_state_key_by_id(selectedState));
					stateTxt.setText(Search_For_State);
					isSelectedState = true;
				}
			});
			
			stateBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			
			stateDialog = stateBuilder.create();
		}
		
		stateDialog.show();
	}

		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
			// Applies portrait again after any configuration change that reaches the activity.
			setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
		}
	}
