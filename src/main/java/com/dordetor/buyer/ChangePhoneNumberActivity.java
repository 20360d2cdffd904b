/*
 * Lets a signed-in buyer submit a new phone number and confirm it with a six-digit SMS code. Each
 * of three requests goes through HttpPostAsync with one of the ids 13, 14 or 15 and a bearer token
 * read from UserToken, and onReceiveHttpCallBack branches on that id. Depending on the response it
 * switches between the phone-entry layout and the code-entry layout, or shows the server's
 * description. In verify mode, set by the callVerify extra, onCreate asks for an SMS code at once
 * and the phone-entry step is skipped. newPhoneNumber is shared state: onBackPressed returns it
 * with RESULT_OK when it is non-null and RESULT_CANCELED otherwise.
 */
package com.dordetor.buyer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dordetor.core.model.CountryModel;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own HttpCallBack, so the responses to all three requests arrive at
 * onReceiveHttpCallBack on this instance.
 */
public class ChangePhoneNumberActivity extends AppCompatActivity implements HttpCallBack {

    /**
     * bteSend starts each code-entry round disabled, and updateVerificationCode enables it only
     * while all six digits are present.
     */
    public Button btnChange, bteSend;
    public ImageView rightArrow;
    public TextView verificationError;
    /**
     * The text in countryCode is sent as the CountryCode parameter of both the change and the
     * verify request. onCreate and the country dialog fill it. The six edDigit boxes each hold one
     * digit of the SMS code.
     */
    public EditText etPhone, countryTxt, countryCode, edDigit1, edDigit2, edDigit3, edDigit4, edDigit5, edDigit6;
    /**
     * Built on the first call to show_country_dialog and reused after that.
     */
    private Dialog countryDialog;
    private AlertDialog.Builder countryBuilder;
    ArrayList<CountryModel> countries;
    /**
     * Initial checked row of the country dialog. It is never assigned here, so it stays at the int
     * default of 0, the first country in the list.
     */
    int checkedItem;
    private int selectedCountry;
    /**
     * Country names in the same order as countries, so a position picked in the dialog indexes
     * countries directly.
     */
    String[] countryArray;
    /**
     * Request ids given to HttpPostAsync. onReceiveHttpCallBack tells the three responses apart by
     * comparing httpId with these values, so each must stay distinct.
     */
    private final static int CHANGE_PHONE_NUMBER = 13;
    private final static int VERIFY_PHONE_NUMBER = 14;
    private final static int SEND_SMS_CODE = 15;
    /**
     * Set in onCreate and used as the Context for dialogs built inside anonymous listeners, where
     * this would refer to the listener.
     */
    ChangePhoneNumberActivity _instance;
    public RelativeLayout countryTxtLayout;
    /**
     * True when the activity is launched with callVerify. It makes onCreate send the SMS request
     * at once, and it makes a 400 from that request close the screen instead of showing the phone
     * field again.
     */
    boolean isCallVerify;
    public LinearLayout phoneNumberLayout, otpLayout;
    String newPhoneNumber;
    public Button positiveBtn;
    /**
     * Joined text of the six digit boxes, rebuilt on every change and read when Send is clicked.
     */
    private String verficationCode;

    String oldPhoneNumber;

    /**
     * Posts the country code and the reformatted number to the change endpoint, with a loading
     * dialog. It is called only from the Change button after the length check, which guarantees at
     * least five characters.
     */
    public void getChangePhoneNumber() {
        ArrayList<List<NameValuePair>> data = new ArrayList<>();
        List<NameValuePair> login = new ArrayList<>();
        login.add(new BasicNameValuePair("CountryCode", countryCode.getText().toString()));

        String phoneNumber = etPhone.getText().toString();
        // Splits after the third character and joins the halves with a hyphen, e.g. "0123456789"
        // becomes "012-3456789". Input shorter than 3 characters would make substring throw here,
        // which is why the caller checks the length first.
        String firstHalf = phoneNumber.substring(0, 3);
        String lastHalf = phoneNumber.substring(3, phoneNumber.length());

        // This is set before the request is sent and cleared again if the request fails, so
        // onBackPressed returns it as RESULT_OK only while the change is not rejected.
        newPhoneNumber = firstHalf + "-" + lastHalf;

        login.add(new BasicNameValuePair("NewMobileNumber", newPhoneNumber));

        data.add(login);

        HttpPostAsync loginPostAsync = new HttpPostAsync(this, this, CHANGE_PHONE_NUMBER);
        loginPostAsync.setShowDialog(true);
        loginPostAsync.setNameValuePairs(data);

        // getTokenFromLocal() is dereferenced without a check, so a locally stored token is a
        // precondition for every request in this class.
        UserToken userToken = new UserToken(this.getApplicationContext());

        String tokennn = userToken.getTokenFromLocal().getAccess_token();

        loginPostAsync.addHeaderField("Authorization", "Bearer " + tokennn);

        String link = DordetorAPI.getChangePhoneNumberAPI();
        loginPostAsync.setURLs(new String[]{link});
        // Runs on the thread-pool executor instead of the default serial one, so this request does
        // not queue behind other AsyncTasks.
        loginPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link);
    }

    /**
     * Asks the server to send an SMS code. No name-value pairs are set, so the request carries
     * only the Authorization header. The code-entry boxes are wired up only when the 200 response
     * arrives.
     */
    public void getSMSCode() {
        // In verify mode the code layout is shown before the request returns, so the phone-entry
        // layout is never seen.
        if (isCallVerify) {
            phoneNumberLayout.setVisibility(View.GONE);
            otpLayout.setVisibility(View.VISIBLE);
        }

        HttpPostAsync loginPostAsync = new HttpPostAsync(this, this, SEND_SMS_CODE);
        loginPostAsync.setShowDialog(true);

        UserToken userToken = new UserToken(this.getApplicationContext());

        String tokennn = userToken.getTokenFromLocal().getAccess_token();

        loginPostAsync.addHeaderField("Authorization", "Bearer " + tokennn);

        String link = DordetorAPI.getSMSCode();
        loginPostAsync.setURLs(new String[]{link});
        loginPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link);
    }

    /**
     * Posts the joined six-digit code together with the country field's text, which is read at
     * call time and not when the SMS was requested.
     */
    public void getVerifyPhoneNumber(String verificationCode) {
        ArrayList<List<NameValuePair>> data = new ArrayList<>();
        List<NameValuePair> login = new ArrayList<>();
        login.add(new BasicNameValuePair("CountryCode", countryCode.getText().toString()));
        login.add(new BasicNameValuePair("VerificationCode", verificationCode));

        data.add(login);

        HttpPostAsync loginPostAsync = new HttpPostAsync(this, this, VERIFY_PHONE_NUMBER);
        loginPostAsync.setShowDialog(true);
        loginPostAsync.setNameValuePairs(data);

        UserToken userToken = new UserToken(this.getApplicationContext());

        String tokennn = userToken.getTokenFromLocal().getAccess_token();

        loginPostAsync.addHeaderField("Authorization", "Bearer " + tokennn);

        String link = DordetorAPI.getVerifyPhoneNumberAPI();
        loginPostAsync.setURLs(new String[]{link});
        loginPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, link);
    }

    private void updateVerificationCode() {
        // The code is the six boxes joined in order, e.g.
        // "1","2","3","4","5","6" gives "123456". Send is enabled only
        // while the joined length is exactly 6. Every box rebuilds it on
        // change, so the click sends the latest joined value.
        verficationCode = edDigit1.getText().toString() + edDigit2.getText().toString() + edDigit3.getText().toString() + edDigit4.getText().toString() + edDigit5.getText().toString() + edDigit6.getText().toString();
        if (verficationCode.length() == 6) {
            bteSend.setEnabled(true);
            bteSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getVerifyPhoneNumber(verficationCode);
                }
            });
        } else {
            // Disabling the button is what blocks sending with fewer digits, because the click
            // listener set earlier is not removed.
            bteSend.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (newPhoneNumber != null) {
            Intent intent = new Intent();
            intent.putExtra("newPhoneNumber", newPhoneNumber);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        setTitle("Change Phone Number");

        _instance = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // getExtras() is used without a null check, so the launching Intent must carry extras.
        // callVerify defaults to false when it is absent.
        oldPhoneNumber = intent.getExtras().getString("oldPhoneNumber");
        isCallVerify = intent.getExtras().getBoolean("callVerify", false);

        etPhone = findViewById(R.id.etPhone);
        btnChange = findViewById(R.id.btnChange);
        bteSend = findViewById(R.id.bteSend);
        countryTxt = findViewById(R.id.countryTxt);
        countryTxtLayout = findViewById(R.id.countryTxtLayout);
        rightArrow = findViewById(R.id.rightArrow);
        countryCode = findViewById(R.id.CountryCode);
        edDigit1 = findViewById(R.id.edDigit1);
        edDigit2 = findViewById(R.id.edDigit2);
        edDigit3 = findViewById(R.id.edDigit3);
        edDigit4 = findViewById(R.id.edDigit4);
        edDigit5 = findViewById(R.id.edDigit5);
        edDigit6 = findViewById(R.id.edDigit6);
        verificationError = findViewById(R.id.verificationError);
        phoneNumberLayout = (LinearLayout) findViewById(R.id.phoneNumberLayout);
        otpLayout = (LinearLayout) findViewById(R.id.otpLayout);


        // A number that is empty or shorter than 5 characters only shows a non-cancelable alert
        // whose OK button just dismisses it. Otherwise the field is locked before sending, so its
        // text cannot change while the request is in flight. The failure paths in
        // onReceiveHttpCallBack unlock it again.
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etPhone.getText().toString().equals("") || etPhone.length() < 5) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                    builder.setMessage("Please key-in your valid Phone Number").setCancelable(false).setNegativeButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                } else {
                    etPhone.setEnabled(false);
                    etPhone.setInputType(InputType.TYPE_NULL);
                    etPhone.setFocusable(false);
                    getChangePhoneNumber();
                }
            }
        });

        // The arrow, the row layout and the text field all open the same country dialog.
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_country_dialog(view);
            }
        });

        countryTxtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_country_dialog(view);
            }
        });

        countryTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_country_dialog(view);
            }
        });

        // countryArray is rebuilt from countryNames on each pass, so after the loop it holds every
        // name in list order. The entry named exactly Malaysia, if there is one, fills the country
        // text and code as the default. Without it, both fields keep their layout text.
        countries = CountryModel.getCountryNames();
        List<String> countryNames = new ArrayList<>();
        for (CountryModel model : countries) {
            countryNames.add(model.getCountryName());
            countryArray = countryNames.toArray(new String[0]);
            if (model.getCountryName().equals("Malaysia")) {
                countryTxt.setText(model.getCountryName());
                countryCode.setText(model.getCountryCode());
            }
        }

        // Verify mode starts the SMS request now. getSMSCode also switches to the code layout
        // before the response comes back.
        if (isCallVerify) {
            getSMSCode();
        }

    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it returns the same result as the back
     * key. Other items fall through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveHttpCallBack(String response, int httpId) {
        if (httpId == CHANGE_PHONE_NUMBER) {
            boolean failResult = Utils.checkAndAlertIfResultReturnConnectionProb(ChangePhoneNumberActivity.this, response, true);
            // A true result ends handling here. The submitted number is cleared and the phone
            // field is unlocked.
            if (failResult) {
                newPhoneNumber = null;
                etPhone.setEnabled(true);
                etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                etPhone.setFocusableInTouchMode(true);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String description = jsonObject.getString("description");
                    int statusCode = jsonObject.getInt("code");
                    // A 200 finishes at once through onBackPressed, which returns the number set
                    // before the request with RESULT_OK.
                    if (statusCode == 200) {
                        onBackPressed();
                    } else {
                        // Any other code drops the pending number so that back reports a cancel.
                        // The dialog's OK button returns to phone entry with the field editable
                        // again.
                        newPhoneNumber = null;
                        AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                        builder.setMessage(description).setNegativeButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                phoneNumberLayout.setVisibility(View.VISIBLE);
                                otpLayout.setVisibility(View.GONE);
                                etPhone.setEnabled(true);
                                etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                                etPhone.setFocusableInTouchMode(true);
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (httpId == VERIFY_PHONE_NUMBER) {
            boolean failResult = Utils.checkAndAlertIfResultReturnConnectionProb(ChangePhoneNumberActivity.this, response, true);
            // A failed verify call leaves the code boxes and their contents in place, so Send can
            // be pressed again with the same digits.
            if (failResult) {

            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String description = jsonObject.getString("description");
                    int statusCode = jsonObject.getInt("code");
                    if (statusCode == 200) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                        builder.setMessage(description).setCancelable(false).setNegativeButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // OK opens MyProfileActivity on top of this screen. This activity
                                // is not finished here.
                                Intent myProfile = new Intent(ChangePhoneNumberActivity.this, MyProfileActivity.class);
                                startActivity(myProfile);
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else if (statusCode == 400) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                        builder.setMessage(description).setCancelable(false).setNegativeButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // A 400 keeps the code layout showing so that another code can be
                                // typed. The phone field is re-enabled but stays hidden.
                                phoneNumberLayout.setVisibility(View.GONE);
                                otpLayout.setVisibility(View.VISIBLE);
                                etPhone.setEnabled(true);
                                etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                                etPhone.setFocusableInTouchMode(true);
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (httpId == SEND_SMS_CODE) {
            boolean failResult = Utils.checkAndAlertIfResultReturnConnectionProb(ChangePhoneNumberActivity.this, response, true);
            if (failResult) {

            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int statusCode = jsonObject.getInt("code");
                    String description = jsonObject.getString("description");
                    if (statusCode == 200) {
                        // On success the code layout replaces phone entry, Send starts disabled
                        // and focus goes to the first box, so typing can begin at once.
                        phoneNumberLayout.setVisibility(View.GONE);
                        otpLayout.setVisibility(View.VISIBLE);
                        bteSend.setEnabled(false);
                        edDigit1.setFocusableInTouchMode(true);
                        edDigit1.setFocusable(true);
                        edDigit1.requestFocus();

                        // Each box moves focus to the next on any text change, including a
                        // deletion. Every box also rebuilds the code; box six has no forward move.
                        edDigit1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // onTextChanged moves focus forward and afterTextChanged then
                                // rebuilds the code. For example, typing 4 into box 1 with the
                                // other boxes empty moves focus to box 2 and gives "4", so Send
                                // stays disabled.
                                edDigit2.requestFocus();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                updateVerificationCode();
                            }
                        });
                        edDigit2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                edDigit3.requestFocus();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                updateVerificationCode();
                            }
                        });
                        edDigit3.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                edDigit4.requestFocus();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                updateVerificationCode();
                            }
                        });

                        edDigit4.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                edDigit5.requestFocus();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                updateVerificationCode();
                            }
                        });

                        edDigit5.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                edDigit6.requestFocus();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                updateVerificationCode();
                            }
                        });

                        edDigit6.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                updateVerificationCode();
                            }
                        });

                    } else if (statusCode == 400) {
                        // In verify mode there is no phone step to return to, so OK closes the
                        // screen. finish() is called directly and not through onBackPressed, so no
                        // result is set and the caller gets the Activity default RESULT_CANCELED.
                        AlertDialog.Builder builder = new AlertDialog.Builder(_instance);
                        builder.setMessage(description).setCancelable(false).setNegativeButton(_instance.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (isCallVerify) {
                                    _instance.finish();
                                } else {
                                    phoneNumberLayout.setVisibility(View.VISIBLE);
                                    otpLayout.setVisibility(View.GONE);
                                    etPhone.setEnabled(true);
                                    etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                                    etPhone.setFocusableInTouchMode(true);
                                }
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the single-choice dialog once and reuses it on later calls, so countryArray must be
     * filled before the first call, as onCreate does. Picking a row writes that country's name and
     * code at once. OK only closes the dialog, and no step restores the previous choice.
     */
    public void show_country_dialog(View v) {
        if (countryDialog == null) {
            countryDialog = new Dialog(this);
            countryBuilder = new AlertDialog.Builder(this);
            countryBuilder.setTitle("Select Country");

            countryBuilder.setSingleChoiceItems(countryArray, checkedItem, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int selectedPosition) {

                    // The position maps into countries because countryArray was built in the same
                    // order.
                    countryTxt.setText(countries.get(selectedPosition).getCountryName());
                    countryCode.setText(countries.get(selectedPosition).getCountryCode());
                    Log.d("Clicked country", String.valueOf(selectedPosition));

                }
            });
            countryBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // Creating the dialog from builder
            countryDialog = countryBuilder.create();
        }
        // Show the dialog
        countryDialog.show();
    }

}
