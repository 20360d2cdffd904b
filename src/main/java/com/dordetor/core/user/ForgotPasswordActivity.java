/*
 * Portrait screen where a user enters a username or email to request a password reset. Pressing
 * Done or the proceed button validates the input and posts it to the forgotpassword API through
 * HttpPostAsync, with this activity as its callback. The reply's code and description pick a
 * success or error AlertView. In onAlertDialogOKClick, the alert's id decides whether the activity
 * finishes with RESULT_OK and the username or stays open for another try. Leaving by back, the
 * home arrow or the back-to-login link reports RESULT_CANCELED.
 */
package com.dordetor.core.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {
    /**
     * Confirming an alert with the finish code closes the screen with a result; the other code
     * only dismisses. ALERT_FAIL_FINISH_CODE is also the id given to the success alert.
     */
    private final int ALERT_FAIL_FINISH_CODE = 1967;
    private final int ALERT_FAIL_CODE = 2138;

    private EditText usernameFld;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());

        if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
            Utils.setTranslucentStatusBar(getWindow());
        }

        TextView backToLoginTxt = (TextView) findViewById(R.id.txt_back_to_login);
        backToLoginTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        usernameFld = (EditText) findViewById(R.id.etxt_registered_username);
        usernameFld.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the keyboard submits; returning false leaves the event to default
                // handling as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendResetPasswordLink();
                }

                return false;
            }
        });
    }

    @Override public void onBackPressed() {
        // Every exit through back, the home arrow or the back-to-login link goes through here and
        // returns no data.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onStart() {
        super.onStart();
        // Usage reporting is paired with visibility: started in onStart and stopped in onStop.
        Track.startReportActivity(this, this);
    }

    @Override public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    @Override public void onAlertDialogOKClick(int viewID, DialogInterface dialogInterface, Object data) {
        dialogInterface.dismiss();

        // Only the finish-code alert ends the activity, handing the trimmed username back to the
        // caller.
        if (viewID == ALERT_FAIL_FINISH_CODE) {
            Intent intent = new Intent();
            intent.putExtra("USERNAME", usernameFld.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override public void onReceiveHttpCallBack(String respond, int bytes) {
        // A null reply ends handling without any alert.
        if (respond == null) return;

        try {
            JSONObject root = new JSONObject(respond);
            // Both fields are required; a reply missing either, or not JSON, goes to the catch
            // branch. For example {"code":"200","description":"Link sent"} shows a success alert
            // reading "Link sent".
            String code = root.getString("code");
            String description = root.getString("description");

            if (code.equals("200")) {
                // isFinishing checks skip showing a dialog on an activity that is already closing.
                if (isFinishing()) return;

                String title = this.getString(R.string.comm_successful);
                AlertView.AlertType type = AlertView.AlertType.SUCCESS;
                AlertView alert = new AlertView(this, title, description, type, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(this);
                alert.show();
            } else {
                if (!isFinishing()) {
                    String title = this.getString(R.string.comm_whoops);
                    AlertView.AlertType type = AlertView.AlertType.ERROR;
                    AlertView alert = new AlertView(this, title, description, type, ALERT_FAIL_CODE);
                    alert.setCallBack(this);
                    alert.show();
                }
            }
        } catch (JSONException e) {
            Utils.printException(e);

            // An unparseable reply shows a generic error, but with the finish code, so confirming
            // it also closes the screen with RESULT_OK.
            String description = this.getString(R.string.problem_occurs_try_again_later);

            if (!isFinishing()) {
                String title = this.getString(R.string.comm_whoops);
                AlertView.AlertType type = AlertView.AlertType.ERROR;
                AlertView alert = new AlertView(this, title, description, type, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(this);
                alert.show();
            }
        }
    }

    /**
     * Same action as Done on the keyboard; the View argument is not used.
     */
    public void proceedForgotPassword(View view) {
        sendResetPasswordLink();
    }

    /**
     * Returns false and shows the field error when the input fails Utils.isValidStrWithSymbols;
     * otherwise it clears the error, sends a tracking event, starts the request and returns true.
     * Both callers ignore the result.
     */
    private boolean sendResetPasswordLink() {
        String username = usernameFld.getText().toString().trim();

        String errMsg = "";

        TextInputLayout emailWrap = (TextInputLayout) findViewById(R.id.til_registered_username);

        if (!Utils.isValidStrWithSymbols(username)) {
            errMsg = getString(R.string.please_enter_username) + "\n";
        }

        if (!errMsg.equals("")) {
            emailWrap.setError(errMsg);
            return false;
        } else {
            emailWrap.setError(null);
        }

        Track.getInstance(getApplication()).sendEvent("Forgot Password", "Send", "", 0L);

        String request = Shared.lMemberDomain + "/api/v1/account/forgotpassword";
        HttpPostAsync forgotPwd = new HttpPostAsync(this, this, 0);
        // The outer list holds parameter lists; here its one list pairs with the one URL given to
        // setURLs.
        ArrayList<List<NameValuePair>> data = new ArrayList<>();
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("EmailOrUsername", username));
        data.add(param);
        forgotPwd.setShowDialog(true);
        forgotPwd.setNameValuePairs(data);
        forgotPwd.setSecureProtocol(true);
        forgotPwd.setURLs(new String[]{request});
        // The thread-pool executor lets this request run alongside other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        forgotPwd.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        return true;
    }
}
