/*
 * Lets the user change their password. The button posts the old, new and confirm values, sending
 * the locally stored access token as a Bearer header. The reply, matched by UPDATE_PASSWORD, puts
 * its description in the status text. That text is blue, with the fields cleared, on code 200, red
 * on 400, and shows a red fallback message when the reply cannot be parsed.
 */
package com.dordetor.buyer;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dordetor.core.model.UserTokenModel;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements HttpCallBack {
	private Toolbar toolbar;

	TextView tvStatus;
	EditText etOldPassword, etNewPassword1, etNewPassword2;
	Button btnPass;

	/**
	 * Request code echoed back to onReceiveHttpCallBack.
	 */
	private static final int UPDATE_PASSWORD = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_change_password2);

		tvStatus        = (TextView) findViewById(R.id.tvStatus);
		etOldPassword   = (EditText) findViewById(R.id.etOldPassword);
		etNewPassword1  = (EditText) findViewById(R.id.etNewPassword1);
		etNewPassword2  = (EditText) findViewById(R.id.etNewPassword2);
		btnPass         = (Button) findViewById(R.id.btnPass);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar serves as the action bar with no title and with the up arrow, which
		// onOptionsItemSelected handles.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Status stays hidden until a reply arrives.
		tvStatus.setVisibility(View.GONE);

		// Captured so the anonymous listener can hand the activity over as the HTTP callback.
		final ChangePasswordActivity callBackObject = this;
		btnPass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ArrayList<List<NameValuePair>> nameValuePairsList = new ArrayList<List<NameValuePair>>();
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				// The three values are sent as typed; this code does not compare or check them
				// before sending.
				nameValuePairs.add(new BasicNameValuePair("OldPassword", etOldPassword.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("NewPassword", etNewPassword1.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("ConfirmPassword", etNewPassword2.getText().toString()));
				// HttpPostAsync takes a list of parameter lists; one list is used here.
				nameValuePairsList.add(nameValuePairs);

				HttpPostAsync httpPostAsync = new HttpPostAsync(ChangePasswordActivity.this, callBackObject, UPDATE_PASSWORD);
				httpPostAsync.setNameValuePairs(nameValuePairsList);

				UserToken userToken = new UserToken(getApplicationContext());
				// The access token is read from local storage at each click.
				UserTokenModel tokenModel = userToken.getTokenFromLocal();
				String token = tokenModel.getAccess_token();
				httpPostAsync.addHeaderField("Authorization", "Bearer " + token);

				String strings[] = new String[1];
				strings[0] = DordetorAPI.getChangePasswordAPI();
				httpPostAsync.setURLs(strings);
				httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strings);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onReceiveHttpCallBack(String result, int requestCode) {
		if (requestCode == UPDATE_PASSWORD) {
			Log.d("Update Password", result);

			try {
				JSONObject jsonMainObject = new JSONObject(result);

				// Codes other than 200 and 400 show the description without changing its colour.
				int errorCode = jsonMainObject.getInt("code");
				String description = jsonMainObject.getString("description");

				tvStatus.setText(description);
				tvStatus.setVisibility(View.VISIBLE);

				if (errorCode == 200) {
					tvStatus.setTextColor(Color.BLUE);
					etOldPassword.setText("");
					etNewPassword1.setText("");
					etNewPassword2.setText("");
				}

				if (errorCode == 400) {
					tvStatus.setTextColor(Color.RED);
				}
			} catch (JSONException e) {
				// Reached when the body is not JSON or lacks "code" or "description".
				e.printStackTrace();
				tvStatus.setText("Password change failed.");
				tvStatus.setTextColor(Color.RED);
				tvStatus.setVisibility(View.VISIBLE);
			}
		}
		// Applied after every reply, whatever the request code or result.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
}
