/*
 * Signs a user in or up against the app's own backend, either with a username and password or
 * through Facebook, Google or Apple. Every social flow ends in loginToDordetor with a one-letter
 * provider code and that provider's token. The server reply comes back to onReceiveHttpCallBack
 * under LOGIN_CODE. There, code 1005 or an unassociated Facebook or Google account fills the
 * registration page from the profile data kept in emailFromSocial, nameFromSocial,
 * genderFromSocial and bdayCalFromSocial. A successful registration (REGISTER_CODE) logs in at
 * once with the returned credentials and sets loginFromRegister, so the activity finishes with
 * RESULT_OK and shows no success alert. The login and register pages are two wrappers in one
 * layout, toggled by switchToPage.
 */
package com.dordetor.core.user;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.auth0.android.jwt.JWT;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.ixveria.applesignin.SignInWithAppleCallback;
import com.ixveria.applesignin.SignInWithAppleConfiguration;
import com.ixveria.applesignin.SignInWithAppleScope;
import com.ixveria.applesignin.SignInWithAppleService;
import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.UserTokenModel;
import com.dordetor.core.services.NotificationScheduler;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.OnSingleClickListener;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own HTTP callback, alert listener, Google API client listener and click
 * handler. The integer request codes below are therefore what send each async reply, dialog button
 * and activity result to the right branch.
 */
public class LoginActivity extends SherlockAccountAuthenticatorActivity implements HttpCallBack, AlertView.AlertViewListener, AlertView.AlertViewCancelListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, View.OnClickListener {

    /**
     * GOOGLE_SIGN_IN_CODE is used both for the sign-in intent and for startResolutionForResult in
     * onConnectionFailed, so both results arrive in the same Google branch of onActivityResult.
     */
    private final static int GOOGLE_SIGN_IN_CODE = 1329;
    private final static int LOGIN_CODE = 1327;
    private final static int REGISTER_CODE = 1325;
    /**
     * Given to the success AlertView so that onAlertDialogOKClick can tell its OK press apart and
     * finish with RESULT_OK. Alerts created with 0 only dismiss.
     */
    private final static int LOGIN_SUCCESS_CODE = 1782;
    private final static int ALERT_FACEBOOK_EMAIL_PERMISSION = 8922;
    private static final int RESULT_FORGOT_PASSWORD_CODE = 3198;
    /**
     * Passed to User.loginCookie with this activity as callback. onReceiveHttpCallBack has no
     * branch for this code, so such a reply does nothing past the connection-problem check.
     */
    private static final int COOKIE_LOGIN_CODE = 1234;
    public static final String KEY_ACCTYPE = "com.dordetor.account";
    /**
     * Provider codes are sent as the "provider" form value. A "Provider" field in a login reply
     * overwrites selected_provider with whatever the server returns.
     */
    public final static String LOGIN_PROVIDER_DORDETOR = "l";
    public final static String LOGIN_PROVIDER_FACEBOOK = "f";
    public static final String LOGIN_PROVIDER_GOOGLE_PLUS = "g";
    public static final String LOGIN_PROVIDER_APPLE = "a";
    /**
     * Page ids for switchToPage. The current one is kept in currentPage so it survives state
     * saving.
     */
    public static final int PAGE_REGISTER = 0;
    private static final int PAGE_LOGIN = 1;
    private EditText userNameET, passwordET;
    private EditText userNameRegisterET, passwordRegisterET, contactRegisterET, emailRegisterET, dobET, confirmPasswordRegisterET, fullNameRegisterET;
    private TextView bottomTextTitle, goToLoginRegisterButtonTV;
    private ImageView maleSelectedIV, femaleSelectedIV, selectDateIV;
    private ViewGroup loginWrapper, registerWrapper, maleWrap, femaleWrap, loginContainer;
    private CheckBox receiveNewsletterCB;

    private User user;
    public static final String ARG_ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String ARG_AUTH_TYPE = "AUTH_TYPE";
    public static final String ARG_ACCOUNT_NAME = "ACCOUNT_NAME";
    public static final String ARG_IS_ADDING_NEW_ACCOUNT = "IS_ADDING_ACCOUNT";
    public static final String PARAM_USER_PASS = "USER_PASS";

    private String userId;
    /**
     * Password of the last login call. It is replaced by a "Password" field from the server when
     * present, then stored with the credentials and used to fetch the user token. Social logins
     * start it as null.
     */
    private String password_text;
    /**
     * Starts as the local provider. Each login call sets it, a login reply may overwrite it, state
     * restore reloads it, and a 1004 registration reply resets it to local.
     */
    private String selected_provider = LOGIN_PROVIDER_DORDETOR;
    /**
     * Profile data from the last social sign-in. Facebook fills email and name, Google fills email
     * and name, and Apple fills only email. setupRegister reads these to fill the register form.
     */
    private String emailFromSocial = "", nameFromSocial = "";
    /**
     * 0 for male and 1 for any other gender. These are the same codes used as tags on maleWrap (0)
     * and femaleWrap (1).
     */
    private int genderFromSocial = 0;
    private int selectedGender = 0;
    /**
     * Single birthday calendar shared by the Facebook profile, the date picker, the dobET display,
     * saved state and the registration request. onCreate moves it 20 years back from now as a
     * default.
     */
    private Calendar bdayCalFromSocial = Calendar.getInstance();
    private int currentPage = PAGE_LOGIN;
    /**
     * True only between a successful registration reply and the login reply it triggers. It
     * decides between finishing at once and showing the success alert.
     */
    private boolean loginFromRegister = false;
    private CallbackManager callbackManager;
    /**
     * onClick ignores any click less than 1000 ms after the last accepted one, measured on the
     * elapsedRealtime clock.
     */
    private long mLastClickTime = 0;
    /**
     * Display format for dobET. For example, 5 March 2004 shows as "05 March 2004". The English
     * locale keeps month names fixed whatever the device language.
     */
    private SimpleDateFormat formattedSdf = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    /**
     * Provider token from the last login call. registerDordetorAccount sends it as "accesstoken"
     * only when it is non-empty, so a password login, which passes null, sends none.
     */
    private String selected_access_token = "";

    /**
     * loginBG is decoded at screen size in onStart and recycled in onStop. bitmapDrawable is
     * recycled there too if set.
     */
    private BitmapDrawable bitmapDrawable;
    private Bitmap loginBG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView so that vector drawables referenced
        // from resources can be inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);

        
        // Default birthday is 20 years before now. Both the picker default and the initial dobET
        // text read this calendar.
        bdayCalFromSocial.add(Calendar.YEAR, -20);

        // requestIdToken with the server client id makes the Google account carry an ID token.
        // handleSignInResult sends that token to the backend as the access token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        // Connected in onStart and disconnected in onStop. Connection failures go to
        // onConnectionFailed on this activity.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        //facebook callback
        callbackManager = CallbackManager.Factory.create();
        // Facebook results reach this callback only because onActivityResult forwards every
        // request code other than the Google and forgot-password ones to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LLog.i("wwwww", "Facebook login success");

                if (loginResult.getAccessToken() != null) {
                    loginResult.getRecentlyDeniedPermissions();

                    // Profile fields are fetched before logging in, because a reply of 1005 or
                    // "not associated" needs them to fill the register form through setupRegister.
                    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            LLog.d("LoginActivity", response.toString());
                            if (object == null) return;
                            try {
                                emailFromSocial = object.has("email") ? object.getString("email") : "";
                                nameFromSocial = object.has("name") ? object.getString("name") : "";
                                // A missing gender counts as "male". Any other value maps to 1:
                                // "female" gives 1, and "Male" gives 0 because the compare ignores
                                // case.
                                String gender = object.has("gender") ? object.getString("gender") : "male";
                                genderFromSocial = !gender.equalsIgnoreCase("male") ? 1 : 0;

                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                Calendar bdayCal = Calendar.getInstance();
                                bdayCal.add(Calendar.YEAR, -20);
                                // With no birthday, the default date is formatted as MM/dd/yyyy
                                // and parsed back, which gives the same date. A birthday in
                                // another shape throws ParseException, which skips the email check
                                // and the login below.
                                Date date = sdf.parse(object.has("birthday") ? object.getString("birthday") : sdf.format(bdayCal.getTime()));
                                bdayCalFromSocial.setTime(date);
                                LLog.i("wwwww", response.toString() + "\n" + emailFromSocial);
                                // No login without an email. The alert uses code 0, so its OK only
                                // dismisses the dialog.
                                if (emailFromSocial == null || emailFromSocial.isEmpty()) {
                                    AlertView alertView = new AlertView(LoginActivity.this, getString(R.string.comm_whoops)
                                            , getResources().getString(R.string.social_login_email), AlertView.AlertType.ERROR, 0);
                                    alertView.setCallBack(LoginActivity.this);
                                    alertView.show();
                                }else {
                                    loginFromRegister = false;
                                    // The Facebook email is the username, and the Facebook token
                                    // string is sent as the access token.
                                    invokeLoginToDordetor(emailFromSocial, null, LOGIN_PROVIDER_FACEBOOK, loginResult.getAccessToken().getToken());
                                }
                            } catch (JSONException e) {
                                Utils.printException(e);
                            } catch (ParseException e) {
                                Utils.printException(e);
                            }
                        }
                    });
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "id,name,email,gender,birthday");
                    request.setParameters(parameters);
                    request.executeAsync();
                }
            }

            @Override
            public void onCancel() {
                LLog.i("wwwww", "cancel");
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                // After an authorization error, any current Facebook token is cleared so the next
                // attempt starts from a fresh login.
                if (error instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
            }
        });
        Button loginGoogle = ((Button) findViewById(R.id.gplus_sign_in_button));
        loginGoogle.setOnClickListener(this);
        // The Google button works only when Play services report SUCCESS. Any other status, such
        // as needing an update, disables it.
        int googlePlayStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        if (googlePlayStatus == ConnectionResult.SUCCESS) {
            loginGoogle.setEnabled(true);
        } else {
            loginGoogle.setEnabled(false);
        }

        ((Button) findViewById(R.id.fb_log_in_button)).setOnClickListener(this);
        ((Button) findViewById(R.id.apple_sign_in_button)).setOnClickListener(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The top system-bar inset replaces the app bar's top padding, so the toolbar sits below
        // the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar_layout), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });

        // The bottom system-bar inset is added to the wrapper's existing bottom padding, so the
        // bottom text clears the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout)findViewById(R.id.account_login_register_wrapper), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets navigationBar = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom() + navigationBar.bottom);
                return insets;
            }
        });

        ImageView appLogo = (ImageView) findViewById(R.id.img_dordetor_logo);
        appLogo.setImageResource(R.drawable.dordetor_20_logo_text);
        userNameET = (EditText) findViewById(R.id.etxt_username);
        passwordET = (EditText) findViewById(R.id.etxt_password);
        loginWrapper = (ViewGroup) findViewById(R.id.login_wrapper);
        registerWrapper = (ViewGroup) findViewById(R.id.register_wrapper);
        bottomTextTitle = (TextView) findViewById(R.id.txt_register_title);
        dobET = (EditText) findViewById(R.id.etxt_register_birthday);
        userNameRegisterET = (EditText) findViewById(R.id.etxt_register_username);
        passwordRegisterET = (EditText) findViewById(R.id.etxt_register_password);
        confirmPasswordRegisterET = (EditText) findViewById(R.id.etxt_register_confirm_password);
        fullNameRegisterET = (EditText) findViewById(R.id.etxt_register_fullname);
        contactRegisterET = (EditText) findViewById(R.id.etxt_register_phone_no);
        emailRegisterET = (EditText) findViewById(R.id.etxt_register_email);
        maleSelectedIV = (ImageView) findViewById(R.id.img_selected_male);
        femaleSelectedIV = (ImageView) findViewById(R.id.img_selected_female);
        maleWrap = (ViewGroup) findViewById(R.id.male_wrap);
        femaleWrap = (ViewGroup) findViewById(R.id.female_wrap);
        receiveNewsletterCB = (CheckBox) findViewById(R.id.chk_receive_newsletter);

        // Next, or any key-down event, from the phone field clears focus and opens the date picker
        // through the icon's click. It returns false so default handling still runs. Other actions
        // return true and are consumed. selectDateIV is read when the event fires, after it has
        // been assigned further down.
        contactRegisterET.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_NEXT) || ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                    contactRegisterET.clearFocus();
                    userNameRegisterET.clearFocus();
                    getSelectDateIV().performClick();
                    return false;
                }
                return true;
            }
        });

        final TextView termConditionTitle = (TextView) findViewById(R.id.txt_term_condition_title);
        // Lets links inside the terms text respond to taps.
        termConditionTitle.setMovementMethod(LinkMovementMethod.getInstance());
        dobET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelectDateIV().performClick();
            }
        });

        ((TextView) findViewById(R.id.txt_forgot_password)).setOnClickListener(this);
        // The tags carry the gender codes that onGenderClick reads back.
        maleWrap.setTag(0);
        femaleWrap.setTag(1);
        maleWrap.setOnClickListener(onGenderClick());
        femaleWrap.setOnClickListener(onGenderClick());
        goToLoginRegisterButtonTV = ((TextView) findViewById(R.id.txt_register_button));
        // One button toggles pages, going by whether the login wrapper is currently visible.
        goToLoginRegisterButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLoginWrapper().getVisibility() == View.VISIBLE) {
                    invokeSwitchToPage(PAGE_REGISTER);
                } else {
                    invokeSwitchToPage(PAGE_LOGIN);
                }
            }
        });

        loginWrapper.setVisibility(View.VISIBLE);

        // Callers that put the REGISTERFROMMYLELONG key in the extras open straight on the
        // registration page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("REGISTERFROMMYLELONG"))
            switchToPage(PAGE_REGISTER);

        // dobET acts as a button: no focus, no cursor, no input type. Clicks on it or on the icon
        // open the picker, and the text only changes through the picker.
        selectDateIV = (ImageView) findViewById(R.id.img_select_date);
        selectDateIV.setOnClickListener(onBirthDateClick());
        dobET.setOnClickListener(onBirthDateClick());
        dobET.setText(formattedSdf.format(bdayCalFromSocial.getTime()));
        dobET.setEnabled(true);
        dobET.setFocusable(false);
        dobET.setCursorVisible(false);
        dobET.setInputType(InputType.TYPE_NULL);
        // Consuming the long press stops the text selection and paste menu on the read-only date
        // field.
        dobET.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        ((Button) findViewById(R.id.btn_dordetor_sign_in)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_dordetor_register)).setOnClickListener(this);

        // The keyboard's Done action on the password field starts a password login, the same as
        // the sign-in button.
        passwordET.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    invokeGoLogin(LOGIN_PROVIDER_DORDETOR);
                    return true;
                }
                return false;
            }
        });
        // Live validation per field. The rules match verifyRegistration, which checks them all
        // again on submit.
        userNameRegisterET.addTextChangedListener(onTextChangedListener(userNameRegisterET));
        passwordRegisterET.addTextChangedListener(onTextChangedListener(passwordRegisterET));
        confirmPasswordRegisterET.addTextChangedListener(onTextChangedListener(confirmPasswordRegisterET));
        fullNameRegisterET.addTextChangedListener(onTextChangedListener(fullNameRegisterET));
        emailRegisterET.addTextChangedListener(onTextChangedListener(emailRegisterET));
        contactRegisterET.addTextChangedListener(onTextChangedListener(contactRegisterET));
        dobET.addTextChangedListener(onTextChangedListener(dobET));
    }

    /**
     * Builds a watcher that, after each edit, picks a branch by et's id and sets or clears the
     * error on the matching TextInputLayout. The ids handled are username, password, confirm
     * password, full name, email and phone. dobET has no branch, so its watcher does nothing.
     */
    private TextWatcher onTextChangedListener(final EditText et){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();

                if(et.getId() == R.id.etxt_register_username){
                    TextInputLayout tilError = findViewById(R.id.til_username);
                    // Length must be 3 to 16 inclusive, checked before the alphanumeric rule. For
                    // example, a 2- or 17-character name shows the length message, and only names
                    // of valid length reach Utils.isValidStrAlphaNumericOnly.
                    if(text.length() < 3 || text.length() > 16){
                        tilError.setErrorEnabled(true);
                        tilError.setError(getString(R.string.username_must_be_character_limit, 3, 16));
                    }else{
                        if(Utils.isValidStrAlphaNumericOnly(text)){
                            tilError.setErrorEnabled(false);
                            tilError.setError(null);
                        }else{
                            tilError.setErrorEnabled(true);
                            tilError.setError(getString(R.string.enter_valid_username));
                        }
                    }
                }else if(et.getId() == R.id.etxt_register_password){
                    TextInputLayout tilError = findViewById(R.id.til_password);
                    // Changing the password clears a filled confirm field so it must be typed
                    // again. That setText fires the confirm watcher, which then shows a mismatch
                    // unless the password is empty.
                    if(!getConfirmPasswordRegisterET().getText().toString().isEmpty()) {
                        getConfirmPasswordRegisterET().setText("");
                    }

                    // Password length must be 4 to 10 inclusive. For example, "abc" (3) and an
                    // 11-character password both show the limit message.
                    if(text.length() < 4 || text.length() > 10){
                        tilError.setErrorEnabled(true);
                        tilError.setError(getString(R.string.password_character_limit, 4, 10));
                    }else{
                        tilError.setErrorEnabled(false);
                        tilError.setError(null);
                    }

                }else if(et.getId() == R.id.etxt_register_confirm_password){
                    TextInputLayout tilError = findViewById(R.id.til_confirm_password);
                    // Reads the confirm field directly and compares it exactly, case included,
                    // with the current password text.
                    String get_pass_text = et.getText().toString();
                    if(!get_pass_text.equals(getPasswordRegisterET().getText().toString())){
                        tilError.setErrorEnabled(true);
                        tilError.setError(getString(R.string.password_does_not_match));
                    }else{
                        tilError.setErrorEnabled(false);
                        tilError.setError(null);
                    }
                }else if(et.getId() == R.id.etxt_register_fullname){
                    TextInputLayout tilError = findViewById(R.id.til_full_name);
                    // Full name must be 3 to 50 characters. There is no check on character
                    // classes.
                    if(text.length() < 3 || text.length() > 50){
                        tilError.setErrorEnabled(true);
                        tilError.setError(getString(R.string.please_provide_full_name));
                    }else{
                        tilError.setErrorEnabled(false);
                        tilError.setError(null);
                    }
                }else if(et.getId() == R.id.etxt_register_email){
                    TextInputLayout tilError = findViewById(R.id.til_email);
                    if(!Utils.isValidEmail(text)){
                        tilError.setErrorEnabled(true);
                        tilError.setError(getString(R.string.enter_valid_email));
                    }else{
                        tilError.setErrorEnabled(false);
                        tilError.setError(null);
                    }
                }else if(et.getId() == R.id.etxt_register_phone_no){
                    TextInputLayout tilError = findViewById(R.id.til_contact);
                    if(!Utils.isValidPhoneNumber(text)){
                        tilError.setErrorEnabled(true);
                        tilError.setError(getString(R.string.invalid_phone_number));
                    }else{
                        tilError.setErrorEnabled(false);
                        tilError.setError(null);
                    }
                }
            }
        };
    }

    /**
     * A view without a tag is ignored. Otherwise the tag is unboxed as an int gender code, so only
     * Integer tags work here.
     */
    private View.OnClickListener onGenderClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null)
                    return;
                int gender = (int) v.getTag();
                invokeSelectGender(gender);
            }
        };
    }

    /**
     * Gender 1 shows the female mark, and any other value shows the male mark. The swap happens
     * only when the other mark is showing, so picking the same gender again changes no view.
     * selectedGender is updated on every call.
     */
    private void selectGender(int gender) {
        if (gender == 1) {
            if (maleSelectedIV.getVisibility() != View.GONE) {
                maleSelectedIV.setVisibility(View.GONE);
                femaleSelectedIV.setVisibility(View.VISIBLE);
            }
        } else {
            if (femaleSelectedIV.getVisibility() != View.GONE) {
                maleSelectedIV.setVisibility(View.VISIBLE);
                femaleSelectedIV.setVisibility(View.GONE);
            }
        }
        selectedGender = gender;
    }

    /**
     * Checks all six fields in turn and sets or clears each error, so every problem shows at once
     * instead of only the first. isValid starts true, can only be turned false after the username
     * step, and is returned. Birthday and gender are not checked.
     */
    private boolean verifyRegistration() {
        String userName = userNameRegisterET.getText().toString();
        boolean isValid = true;
        TextInputLayout tilError = findViewById(R.id.til_username);
        if(userName.length() < 3 || userName.length() > 16){
            tilError.setErrorEnabled(true);
            tilError.setError(getString(R.string.username_must_be_character_limit, 3, 16));
            isValid = false;
        }else{
            if(Utils.isValidStrAlphaNumericOnly(userName)){
                tilError.setErrorEnabled(false);
                tilError.setError(null);
                isValid = true;
            }else{
                tilError.setErrorEnabled(true);
                tilError.setError(getString(R.string.enter_valid_username));
                isValid = false;
            }
        }

        String pass_text = passwordRegisterET.getText().toString();
        tilError = findViewById(R.id.til_password);
        if(pass_text.length() < 4 || pass_text.length() > 10){
            tilError.setErrorEnabled(true);
            tilError.setError(getString(R.string.password_character_limit, 4, 10));
            isValid = false;
        }else{
            tilError.setErrorEnabled(false);
            tilError.setError(null);
        }

        tilError = findViewById(R.id.til_confirm_password);
        String get_pass_text = confirmPasswordRegisterET.getText().toString();
        if(!get_pass_text.equals(passwordRegisterET.getText().toString())){
            tilError.setErrorEnabled(true);
            tilError.setError(getString(R.string.password_does_not_match));
            isValid = false;
        }else{
            tilError.setErrorEnabled(false);
            tilError.setError(null);
        }

        tilError = findViewById(R.id.til_full_name);
        String full_name = fullNameRegisterET.getText().toString();
        if(full_name.length() < 3 || full_name.length() > 50){
            tilError.setErrorEnabled(true);
            tilError.setError(getString(R.string.please_provide_full_name));
            isValid = false;
        }else{
            tilError.setErrorEnabled(false);
            tilError.setError(null);
        }

        tilError = findViewById(R.id.til_email);
        if(!Utils.isValidEmail(emailRegisterET.getText().toString())){
            tilError.setErrorEnabled(true);
            tilError.setError(getString(R.string.enter_valid_email));
            isValid = false;
        }else{
            tilError.setErrorEnabled(false);
            tilError.setError(null);
        }

        tilError = findViewById(R.id.til_contact);
        if(!Utils.isValidPhoneNumber(contactRegisterET.getText().toString())){
            tilError.setErrorEnabled(true);
            tilError.setError(getString(R.string.invalid_phone_number));
            isValid = false;
        }else{
            tilError.setErrorEnabled(false);
            tilError.setError(null);
        }

        return isValid;
    }

    /**
     * Moves social profile data into the register form and shows that page. A non-empty email is
     * locked, so registration uses the provider's address. The password is cleared and must be
     * chosen by the user.
     */
    private void setupRegister() {
        if (emailFromSocial != null && !emailFromSocial.trim().isEmpty()) {
            emailRegisterET.setText(emailFromSocial);
            emailRegisterET.setEnabled(false);
        }
        // Username is derived from the display name: strip every non-alphanumeric character,
        // lowercase, then cut to 16 characters. For example, "Ab-Cd Ef" becomes "abcdef". Since
        // Apple fills only the email, this uses whatever name is already in the field.
        if (nameFromSocial != null) {
            fullNameRegisterET.setText(nameFromSocial);

            String userReg = nameFromSocial.replaceAll("[^a-zA-Z0-9]", "").trim().toLowerCase(Locale.ENGLISH);
            if(userReg.length() > 16)
                userReg = userReg.substring(0, 16);

            userNameRegisterET.setText(userReg);
        }
        dobET.setText(formattedSdf.format(bdayCalFromSocial.getTime()));
        selectGender(genderFromSocial);
        passwordRegisterET.setText("");
        switchToPage(PAGE_REGISTER);
        String socialAccount;
        // "g" and "f" get fixed names. Any other provider, Apple included, uses the generic
        // social-account string.
        if(selected_provider.equalsIgnoreCase("g")){
            socialAccount = "Google";
        }else if(selected_provider.equalsIgnoreCase("f")){
            socialAccount = "Facebook";
        }else
            socialAccount = getString(R.string.social_account);

        // The indefinite snackbar stays until its OK action is pressed. The empty listener exists
        // so the action button appears, and pressing it dismisses the snackbar.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.coor_layout), getString(R.string.social_network_authenticated, socialAccount), Snackbar.LENGTH_INDEFINITE).
                setActionTextColor(ContextCompat.getColor(LoginActivity.this, R.color.green_analogous));

        snackbar.setAction(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * currentPage is recorded first for onSaveInstanceState. A value other than the two page ids
     * only updates currentPage and leaves the views as they are.
     */
    private void switchToPage(int pageNum) {
        currentPage = pageNum;
        if (pageNum == PAGE_REGISTER) {
            getSupportActionBar().setTitle(getString(R.string.register));
            loginWrapper.setVisibility(View.GONE);
            registerWrapper.setVisibility(View.VISIBLE);
            bottomTextTitle.setText(getString(R.string.login_have_account));
            goToLoginRegisterButtonTV.setText(getString(R.string.login));

        } else if (pageNum == PAGE_LOGIN) {
            getSupportActionBar().setTitle(getString(R.string.login));
            loginWrapper.setVisibility(View.VISIBLE);
            registerWrapper.setVisibility(View.GONE);
            bottomTextTitle.setText(getString(R.string.login_no_account_yet));
            goToLoginRegisterButtonTV.setText(getString(R.string.register));
        }
    }

    /**
     * Stores password, provider and token in fields, because the reply handler and a later
     * registration read them. It then posts in the background with a progress dialog and a secure
     * connection. The reply arrives in onReceiveHttpCallBack as LOGIN_CODE.
     */
    private void loginToDordetor(String userName, String userPassword, final String login_provider, final String access_token) {
        this.password_text = userPassword;
        this.selected_provider = login_provider;
        this.selected_access_token = access_token;
        ArrayList<List<NameValuePair>> nameValuePairs = getLoginParamsArrayList(this, userName, userPassword, login_provider, access_token);
        String execParams = getLoginUrlString();
        HttpPostAsync asyncTask = new HttpPostAsync(this, this, LOGIN_CODE);
        asyncTask.setNameValuePairs(nameValuePairs);
        asyncTask.setShowDialog(true);
        asyncTask.setSecureProtocol(true);
        asyncTask.setURLs(new String[]{execParams});
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, execParams);
    }

    /**
     * Static so other classes can build the same login form. Password is sent only for the local
     * provider, and every other provider sends "accesstoken" instead. login_provider must be
     * non-null because it is compared with equalsIgnoreCase. The result is one parameter list
     * wrapped in the outer list that HttpPostAsync takes.
     */
    public static ArrayList<List<NameValuePair>> getLoginParamsArrayList(Context context, String userName, String userPassword, String login_provider, String access_token) {
        String userDeviceId = "";
        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("provider", login_provider));
        params.add(new BasicNameValuePair("username", userName));

        if (login_provider.equalsIgnoreCase(LOGIN_PROVIDER_DORDETOR))
            params.add(new BasicNameValuePair("password", userPassword));
        else
            params.add(new BasicNameValuePair("accesstoken", access_token));

        try {
            // The device token is read from the package-named preferences under "registration_id".
            // Read failures are logged, and a missing or empty value leaves out "devicetoken"
            // altogether.
            final SharedPreferences prefs = context.getSharedPreferences(context.getApplicationInfo().packageName, Context.MODE_PRIVATE);
            String registrationId;
            if (prefs.contains("registration_id")) {
                registrationId = prefs.getString("registration_id", "");
                userDeviceId = registrationId;
            }
        } catch (Exception e) {
            Utils.printException(e);
        }

        if (!userDeviceId.equals("")) {
            params.add(new BasicNameValuePair("devicetoken", userDeviceId));
        }

        params.add(new BasicNameValuePair("OS", "Android"));
        nameValuePairs.add(params);

        return nameValuePairs;
    }

    public static String getLoginUrlString() {
        return DordetorAPI.getLogin();
    }

    //get birth date
    private View.OnClickListener onBirthDateClick() {
        // Single-click guard listener. It hides the keyboard first so the bottom sheet is not
        // covered, then opens a picker with days, months and years only. The picker starts at the
        // current birthday, and dates after today cannot be chosen.
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                Date today = new Date();
                (new SingleDateAndTimePickerDialog.Builder(LoginActivity.this))
                        .mainColor(ContextCompat.getColor(LoginActivity.this, R.color.primary_dordetor))
                        .title(LoginActivity.this.getString(R.string.birthday))
                        .titleTextColor(ContextCompat.getColor(LoginActivity.this, R.color.primary_dordetor))
                        .defaultDate(getBdayCalFromSocial().getTime())
                        .maxDateRange(today)
                        .bottomSheet()
                        .listener(new SingleDateAndTimePickerDialog.Listener() {
                            @Override
                            public void onDateSelected(Date date) {
                                // today was captured when the picker opened, so a later date from
                                // the dialog is dropped and the birthday keeps its previous value.
                                if (date.after(today)) {
                                    return; // Ignore future dates
                                }
                                getBdayCalFromSocial().setTime(date);
                                getDobET().setText(getFormattedSdf().format(getBdayCalFromSocial().getTime()));
                            }
                        })
                        .displayMinutes(false)
                        .displayHours(false)
                        .displayDays(false)
                        .displayMonth(true)
                        .displayYears(true)
                        .displayDaysOfMonth(true)
                        .display();
            }
        };
    }

    //go to facebook page
    private void fbLoginIn() {
        // Logging out first clears any current Facebook token, so each tap runs a new login and
        // the callback gets a fresh token.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email, public_profile"));
    }

    /**
     * mIsResolving is set on the first resolution attempt and never cleared here, so at most one
     * resolution is started per activity instance.
     */
    private GoogleApiClient mGoogleApiClient;
    private static final int RC_DIALOG_SERVICE_ERROR = 9999;
    private boolean mIsResolving = false;

    //go to google plus page
    private void gPlusSignIn() {
        // The sign-in result comes back in onActivityResult under GOOGLE_SIGN_IN_CODE and then
        // goes to handleSignInResult.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN_CODE);
    }

    /**
     * Posts the register form with the same background, dialog and secure settings as login, and
     * the reply comes back as REGISTER_CODE. After a social sign-in the provider token goes first,
     * and the provider is whatever selected_provider currently holds.
     */
    private void registerDordetorAccount() {
        String request_url = String.format(Locale.ENGLISH, "%s/v1/register", Shared.dordetorAPIDomain);
        ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
        List<NameValuePair> params = new ArrayList<>();
        if (selected_access_token != null && !selected_access_token.isEmpty())
            params.add(new BasicNameValuePair("accesstoken", selected_access_token));

        String username = userNameRegisterET.getText().toString();
        String password = passwordRegisterET.getText().toString();
        String confirmPassword = confirmPasswordRegisterET.getText().toString();
        String full_name = fullNameRegisterET.getText().toString();
        String phone_number = contactRegisterET.getText().toString();
        String provider = selected_provider;
        String email = emailRegisterET.getText().toString();
        // Gender 0 is sent as "m" and any other code as "f".
        String gender = selectedGender == 0 ? "m" : "f";
        String dateTime = String.valueOf(bdayCalFromSocial.get(Calendar.DATE));
        // Calendar.MONTH counts from 0, hence the +1. March is 2 in the calendar and is sent as
        // "3".
        String month = String.valueOf(bdayCalFromSocial.get(Calendar.MONTH) + 1);
        String year = String.valueOf(bdayCalFromSocial.get(Calendar.YEAR));
        // Sent as the text "true" or "false".
        String subscribeNewsletter = String.valueOf(receiveNewsletterCB.isChecked());

        params.add(new BasicNameValuePair("provider", provider));
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("confirmpassword", confirmPassword));
        params.add(new BasicNameValuePair("fullname", full_name));
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("phonenumber", phone_number));
        params.add(new BasicNameValuePair("gender", gender));
        params.add(new BasicNameValuePair("birthday", dateTime));
        params.add(new BasicNameValuePair("birthmonth", month));
        params.add(new BasicNameValuePair("birthyear", year));
        params.add(new BasicNameValuePair("subscribenewsletter", subscribeNewsletter));
        nameValuePairs.add(params);

        String execParams = request_url;
        HttpPostAsync asyncTask = new HttpPostAsync(this, this, REGISTER_CODE);
        asyncTask.setNameValuePairs(nameValuePairs);
        asyncTask.setShowDialog(true);
        asyncTask.setSecureProtocol(true);
        asyncTask.setURLs(new String[]{execParams});
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, execParams);
    }

    /**
     * The invoke* methods forward their arguments unchanged to the matching private method.
     */
    private void invokeSelectGender(int gender) {
        selectGender(gender);
    }

    private void invokeSwitchToPage(int page) {
        switchToPage(page);
    }

    private void invokeGoLogin(String loginProvider) {
        goLogin(loginProvider);
    }

    private void invokeLoginToDordetor(String username, String userPass, String loginProvider, String accessToken) {
        loginToDordetor(username, userPass, loginProvider, accessToken);
    }

    /**
     * Emptiness is checked on the trimmed username and on the raw password, and nothing happens
     * when either is empty. The username text itself is then sent as typed. No access token goes
     * with a password login.
     */
    private void goLogin(String loginProvider) {
        loginFromRegister = false;
        String username = userNameET.getText().toString().trim();
        String pass = passwordET.getText().toString();
        if (username.isEmpty() || pass.isEmpty()) return;
        invokeLoginToDordetor(userNameET.getText().toString(), passwordET.getText().toString(), loginProvider, null);
    }

    /**
     * A connection problem is reported by the utility, which returns true, and the reply is
     * dropped. Any JSONException that escapes the inner blocks is logged, not rethrown.
     */
    @Override
    public void onReceiveHttpCallBack(String results, int requestCode) {
        if (Utils.checkAndAlertIfResultReturnConnectionProb(this, results, true))
            return;
        try {
            if (requestCode == LOGIN_CODE) {
                String description;
                int code;
                JSONObject jsonObject;
                boolean isNowUserExistInDordetor = false;
                JSONObject jsonObject_resultToken = null;
                try {
                    // "code" and "description" are required. When "data" exists it must hold
                    // "Associated", otherwise the JSONException is logged and the reply is dropped
                    // with no message.
                    jsonObject = new JSONObject(results);
                    code = jsonObject.getInt("code");
                    description = jsonObject.getString("description");
                    if (jsonObject.has("data")) {
                        jsonObject_resultToken = jsonObject.getJSONObject("data");
                        isNowUserExistInDordetor = jsonObject_resultToken.getBoolean("Associated");
                        // The server's provider replaces the one sent. Analytics failures are
                        // logged so they cannot block the login.
                        if (jsonObject_resultToken.has("Provider")) {
                            selected_provider = jsonObject_resultToken.getString("Provider");
                            try {
                                Analytics analytics = Analytics.getInstance(getApplicationContext());
                                analytics.logSignInEvent(selected_provider, true);
                            } catch (Exception e) {
                                Utils.printException(e);
                            }
                        }
                    }
                } catch (JSONException e) {
                    Utils.printException(e);
                    return;
                }

                // Code 1001 swaps in the generic invalid-credentials text. Code 1005 shows no
                // alert: for a social provider with no associated account it opens the register
                // page, and for the local provider it does nothing. Every other code shows the
                // server description.
                if (code != 200) {
                    boolean hasError = true;
                    if (code == 1001) {
                        description = getString(R.string.invalid_username_or_password);
                    } else if (code == 1005) {
                        hasError = false;
                        if (!selected_provider.equalsIgnoreCase(LOGIN_PROVIDER_DORDETOR) && !isNowUserExistInDordetor)
                            setupRegister();
                    }

                    if (hasError) {
                        String message = String.format(Locale.getDefault(), "%s", description);
                        AlertView alertView = new AlertView(LoginActivity.this, getString(R.string.comm_whoops), message, AlertView.AlertType.ERROR, 0);
                        alertView.setCallBack(LoginActivity.this);
                        alertView.show();
                    }
                    return;
                }

                // A 200 reply must carry "data", "Username" and "LoginToken". Every "@1" is
                // removed from the username, so "name@1" becomes "name".
                String user_name = jsonObject_resultToken.getString("Username").replace("@1", "");
                String login_token = jsonObject_resultToken.getString("LoginToken");
                MoengageAnalytics.userLogin(this);
                Analytics analytics = Analytics.getInstance(getApplicationContext());
                analytics.setUserID(user_name);
                // The server password, when given, replaces the typed one or the null from social
                // logins, before credentials are stored and the token is fetched.
                if (jsonObject_resultToken.has("Password"))
                    password_text = jsonObject_resultToken.getString("Password");

                // Only Facebook and Google accounts that are not associated go to registration
                // here. Apple replies continue to the stored login.
                if ((selected_provider.equalsIgnoreCase(LOGIN_PROVIDER_FACEBOOK) || selected_provider.equalsIgnoreCase(LOGIN_PROVIDER_GOOGLE_PLUS)) && !isNowUserExistInDordetor) {
                    //register
                    setupRegister();
                    return;
                }

                // Credentials are stored before the token fetch and the cookie login, which both
                // rely on them.
                User.getInstance("dordetor_session").setUserLoginCredential(getApplicationContext(), user_name, password_text, login_token);

                UserToken userToken = new UserToken(LoginActivity.this);
                UserTokenModel tokenData = userToken.getTokenFromServer(user_name, password_text);
                if (tokenData != null) {
                    LLog.d("debugapp", "Token is successfull");
                    userToken.saveTokenToLocal(tokenData);
                }

                User.loginCookie(this, this, COOKIE_LOGIN_CODE);

                Calendar time = Calendar.getInstance(Locale.getDefault());
                // The order schedule is set for one minute from now: now plus 1 × 60 × 1000 =
                // 60,000 ms.
                new NotificationScheduler(getApplicationContext()).setMyBuyNowOrderSchedule(time.getTimeInMillis() + 1 * 60 * 1000);
                // A login started by registration finishes at once with status, username and login
                // token in the result. Otherwise a success alert is shown, and its OK press
                // (LOGIN_SUCCESS_CODE) finishes with the same extras.
                if (loginFromRegister) {
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("STATUS", "OK");
                    returnIntent.putExtra("USERNAME", User.getUserName(LoginActivity.this));
                    returnIntent.putExtra("USER_LOGIN_TOKEN", User.getUserLoginToken(LoginActivity.this));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    AlertView alertView = new AlertView(LoginActivity.this, getString(R.string.comm_successful), getString(R.string.login_success), AlertView.AlertType.SUCCESS, LOGIN_SUCCESS_CODE);
                    alertView.setCallBack(LoginActivity.this);
                    alertView.show();

                    userId = User.getUserName(getApplicationContext());
                    if (userId != null) {
                        // Status lookup failures are swallowed so they cannot undo a completed
                        // login.
                        try {
                            User.getInstance("dordetor_session").getUserStatus(userId, LoginActivity.this);
                        } catch (Exception e) {
                        }
                        User.isMerchant.equals("Yes");
                    }
                }
                // Cleared so a later social or password login in this activity shows the alert
                // again.
                loginFromRegister = false;
            } else if (requestCode == REGISTER_CODE) {
                String description;
                int code;
                // Code 1009 shows the server description and puts focus back on the username, with
                // the cursor at the end and the keyboard forced visible.
                int DORDETOR_MYKITOO_DISABLED = 1009;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(results);
                    code = jsonObject.getInt("code");
                    description = jsonObject.getString("description");

                    boolean hasError = true;
                    if (code == 200) {
                        hasError = false;
                        // Set before the follow-up login so its reply finishes the activity
                        // directly.
                        loginFromRegister = true;
                        JSONObject jsonObject_resultToken = jsonObject.getJSONObject("data");
                        String registerUsername = jsonObject_resultToken.getString("Username").replace("@1", "");
                        String registerPass = jsonObject_resultToken.getString("Password");
                        if (jsonObject_resultToken.has("Provider")) {
                            String provider = jsonObject_resultToken.getString("Provider");
                            try {
                                Analytics analytics = Analytics.getInstance(getApplicationContext());
                                analytics.logSignUpEvent(provider);
                            } catch (Exception e) {
                                Utils.printException(e);
                            }
                        }

                        // Even after a social registration, the follow-up login uses the local
                        // provider with the username and password the server returned. The toast
                        // shows the registration description while the login runs.
                        invokeLoginToDordetor(registerUsername, registerPass, LOGIN_PROVIDER_DORDETOR, null);
                        Toast.makeText(LoginActivity.this, description, Toast.LENGTH_LONG).show();
                    } else if (code == DORDETOR_MYKITOO_DISABLED) {
                        hasError = true;
                        if (userNameRegisterET.requestFocus()) {
                            userNameRegisterET.setSelection(userNameRegisterET.getText().toString().length());
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                    } else if (code == 1004) {
                        String socialAccount;
                        if(selected_provider.equalsIgnoreCase("g")){
                            socialAccount = "Google";
                        }else if(selected_provider.equalsIgnoreCase("f")){
                            socialAccount = "Facebook";
                        }else
                            socialAccount = getString(R.string.social_account);

                        final Snackbar snackbar = Snackbar.make(findViewById(R.id.coor_layout), getString(R.string.invalid_access_token_message, socialAccount),
                                Snackbar.LENGTH_INDEFINITE).
                                setActionTextColor(ContextCompat.getColor(LoginActivity.this, R.color.green_analogous));

                        snackbar.setAction(getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                        hasError = false;
                        selected_provider = LOGIN_PROVIDER_DORDETOR;
                        switchToPage(PAGE_LOGIN);
                        emailRegisterET.setEnabled(true);
                        emailRegisterET.setText("");
                        passwordRegisterET.setText("");
                    }

                    // Codes other than 200 and 1004 reach the alert with the server description,
                    // 1009 included.
                    String message = String.format(Locale.getDefault(), "%s", description);
                    if (hasError) {
                        AlertView alertView = new AlertView(LoginActivity.this, getString(R.string.comm_whoops), message, AlertView.AlertType.ERROR, 0);
                        alertView.setCallBack(LoginActivity.this);
                        alertView.show();
                    }
                    return;
                } catch (JSONException e) {
                    Utils.printException(e);
                }
            }

        } catch (JSONException e) {
            Utils.printException(e);
        }
    }

    /**
     * Google results are handled here, and a non-OK result only shows a toast. A successful
     * forgot-password screen can send back a username to prefill. Every other request code goes to
     * the Facebook callback manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN_CODE) {
            if (resultCode == RESULT_OK) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } else {
                Toast.makeText(LoginActivity.this, "Error occured while connecting Google. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
            return;
        } else if (requestCode == RESULT_FORGOT_PASSWORD_CODE) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra("USERNAME"))
                userNameET.setText(data.getStringExtra("USERNAME"));
            return;
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On success the Google email becomes the username and the ID token the access token. The
     * client is then signed out, after the token has already gone to the login request. A failed
     * result does nothing, and exceptions show the connection toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        try {
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                emailFromSocial = acct.getEmail();
                nameFromSocial = acct.getDisplayName();
                loginFromRegister = false;
                loginToDordetor(emailFromSocial, null, LOGIN_PROVIDER_GOOGLE_PLUS, acct.getIdToken());
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {

                            }
                        });
            }
        } catch (Exception e) {
            Toast.makeText(LoginActivity.this, "Error occured while connecting Google. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            Utils.printException(e);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * If there is no resolution and the error is one the user can fix, Play services' own error
     * dialog is shown and the method returns. Otherwise a resolution is started once per instance
     * under GOOGLE_SIGN_IN_CODE, and its result goes through the Google branch of
     * onActivityResult.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Could not connect to Google Play Services; let the user resolve the error if possible.
        LLog.i("wwwww", connectionResult.toString());
        if (!connectionResult.hasResolution()) {
            int errorCode = connectionResult.getErrorCode();
            if (GoogleApiAvailability.getInstance().isUserResolvableError(errorCode)) {
                // Google Play services wants the user to fix an error.
                Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(
                        this, errorCode, RC_DIALOG_SERVICE_ERROR);
                errorDialog.show();
                return;
            }
        }

        if (!mIsResolving) {
            LLog.d("wwwww", "Attempting to Resolve Failed Connection");
            mIsResolving = true;
            try {
                connectionResult.startResolutionForResult(this, GOOGLE_SIGN_IN_CODE);
            } catch (IntentSender.SendIntentException e) {
                LLog.e("wwwww", "Exception while starting Resolution Activity: " + e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAlertDialogCancelClick(int requestCode, DialogInterface arg0, Object arg1) {
        arg0.cancel();
    }

    /**
     * Every alert is dismissed first. Only the login success alert also returns RESULT_OK with
     * username and login token and finishes.
     */
    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface arg0, Object arg1) {
        arg0.dismiss();
        if (requestCode == LOGIN_SUCCESS_CODE) {
            Intent returnIntent = getIntent();
            returnIntent.putExtra("STATUS", "OK");
            returnIntent.putExtra("USERNAME", User.getUserName(this));
            returnIntent.putExtra("USER_LOGIN_TOKEN", User.getUserLoginToken(this));
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Back leaves the activity as cancelled from either page; it never returns from register to
     * login.
     */
    @Override
    public void onBackPressed() {
        if (registerWrapper.getVisibility() == View.VISIBLE) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Stores gender, birthday millis, page, provider, and whether the email field is enabled under
     * SHOULD_LOCK_EMAIL. The field texts are kept by the views' own saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("GENDER", selectedGender);
        outState.putLong("CALENDAR_DATE_OF_BIRTH", bdayCalFromSocial.getTimeInMillis());
        outState.putInt("CURRENT_PAGE", currentPage);
        outState.putBoolean("SHOULD_LOCK_EMAIL", emailRegisterET.isEnabled());
        outState.putString("PROVIDER", selected_provider);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The view text is restored inside super.onRestoreInstanceState, so the email text checked
        // below is already back in place.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            selectedGender = savedInstanceState.getInt("GENDER");
            long savedTime = savedInstanceState.getLong("CALENDAR_DATE_OF_BIRTH");
            bdayCalFromSocial.setTimeInMillis(savedTime);
            switchToPage(savedInstanceState.getInt("CURRENT_PAGE"));

            // The enabled state is re-applied only when the restored email is non-empty. An empty
            // field keeps its default state.
            if(!emailRegisterET.getText().toString().trim().isEmpty()) {
                boolean shouldLockEmail = savedInstanceState.getBoolean("SHOULD_LOCK_EMAIL");
                emailRegisterET.setEnabled(shouldLockEmail);
            }

            selected_provider = savedInstanceState.getString("PROVIDER");

            // Clearing the password fires its watcher, which clears a filled confirm field and
            // shows the length error until a new password is typed.
            passwordRegisterET.setText("");
            selectGender(selectedGender);
        }
    }

    /**
     * The toolbar's up arrow acts exactly like Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The background is decoded at screen size on each start, matching its release in onStop.
     * SIGN_IN_MODE_OPTIONAL connects without requiring a signed-in account. Tracking failures are
     * ignored.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        loginBG = Utils.decodeSampledBitmapFromResource(getResources(), R.drawable.login_bg, displayMetrics.widthPixels, displayMetrics.heightPixels
        );
        mGoogleApiClient.connect(GoogleApiClient.SIGN_IN_MODE_OPTIONAL);

        try {
            Track.startReportActivity(this, this);
        } catch (Exception ignored) {

        }
    }

    /**
     * Bitmaps are recycled and nulled so onStart can decode them again. The Google client is
     * disconnected to match the connect in onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (loginBG != null) {
            loginBG.recycle();
            loginBG = null;
        }
        if (bitmapDrawable != null) {
            bitmapDrawable.getBitmap().recycle();
            bitmapDrawable = null;
        }
        Shared.isSellerApp(this);
        mGoogleApiClient.disconnect();

        try {
            Track.stopReportActivity(this, this);
        } catch (Exception ignored) {

        }
    }

    /**
     * A single 1-second debounce is shared by all buttons, so a tap on one blocks taps on the
     * others in that window. Register submits only when verifyRegistration passes.
     */
    @Override
    public void onClick(View v) {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (v.getId() == R.id.gplus_sign_in_button) {
            gPlusSignIn();
        } else if (v.getId() == R.id.btn_dordetor_sign_in) {
            invokeGoLogin(LOGIN_PROVIDER_DORDETOR);
        } else if (v.getId() == R.id.fb_log_in_button) {
            fbLoginIn();
        }
        else if (v.getId() == R.id.apple_sign_in_button) {
            appleSignIn();
        }  else if (v.getId() == R.id.btn_dordetor_register) {
            if (verifyRegistration()) registerDordetorAccount();
        } else if (v.getId() == R.id.txt_forgot_password) {
            Intent forgotPassIntent = new Intent(this, ForgotPasswordActivity.class);
            startActivityForResult(forgotPassIntent, RESULT_FORGOT_PASSWORD_CODE);
        }
    }

    /**
     * Requests name and email scopes, with a redirect under Shared.dordetorDomain. On success the
     * email claim of the ID token becomes the username, and the whole ID token is sent as the
     * access token with provider "a". Cancel does nothing, and failure shows a toast.
     */
    private void appleSignIn(){
        List<String> scopes = Arrays.asList(
                SignInWithAppleScope.name,
                SignInWithAppleScope.email
        );
        final SignInWithAppleConfiguration config = new SignInWithAppleConfiguration(
                "YOUR_APPLE_SERVICE_ID",
                Shared.dordetorDomain + "/account/signin-apple/android",
                scopes
        );

        SignInWithAppleService signInWithAppleService = new SignInWithAppleService(getSupportFragmentManager(), "fragment", config, new SignInWithAppleCallback() {
            @Override
            public void onSignInWithAppleSuccess(@NotNull String authorizationCode, @NotNull String idToken) {
                // The idToken is a JWT carrying the account's email claim
                JWT splitString = new JWT(idToken);
                emailFromSocial = splitString.getClaim("email").asString();
                setLoginFromRegister(false);
                invokeLoginToDordetor(emailFromSocial, null, LOGIN_PROVIDER_APPLE, idToken);
            }
            @Override
            public void onSignInWithAppleCancel() {

            }
            @Override
            public void onSignInWithAppleFailure(@NotNull Throwable throwable) {
                Toast.makeText(LoginActivity.this, "Error occurred while authenticate Apple account. Please try again or contact to our support.", Toast.LENGTH_SHORT).show();
            }
        });

        signInWithAppleService.show();
    }

    /**
     * A null intent is replaced by an empty one. A missing target activity is logged instead of
     * thrown, so callers such as forgot password or Google sign-in just do nothing in that case.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if(intent == null){
            intent = new Intent();
        }
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Utils.printException(e);
        }
    }

    /**
     * These accessors give the anonymous listeners above access to the shared fields.
     */
    private Calendar getBdayCalFromSocial() {
        return bdayCalFromSocial;
    }

    private SimpleDateFormat getFormattedSdf() {
        return formattedSdf;
    }

    private EditText getDobET() {
        return dobET;
    }

    private ViewGroup getLoginWrapper() {
        return loginWrapper;
    }

    private EditText getPasswordRegisterET() {
        return passwordRegisterET;
    }

    private EditText getConfirmPasswordRegisterET() {
        return confirmPasswordRegisterET;
    }

    private ImageView getSelectDateIV() {
        return selectDateIV;
    }

    /**
     * Used by the Apple callback to clear the registration flag before it logs in.
     */
    private void setLoginFromRegister(boolean loginFromRegister) {
        this.loginFromRegister = loginFromRegister;
    }
}
