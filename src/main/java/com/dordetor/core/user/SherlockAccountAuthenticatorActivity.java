package com.dordetor.core.user;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An AppCompatActivity that answers an account request the way
 * android.accounts.AccountAuthenticatorActivity does. When Authenticator.addAccount starts the
 * screen, the intent carries the AccountAuthenticatorResponse under
 * AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE. The subclass stores its result with
 * setAccountAuthenticatorResult, and finish() hands it to the response, or reports
 * ERROR_CODE_CANCELED when no result was set.
 */
public class SherlockAccountAuthenticatorActivity extends AppCompatActivity {

    private AccountAuthenticatorResponse mAccountAuthenticatorResponse = null;
    private Bundle mResultBundle = null;

    /**
     * Sets the result that finish() sends back to the AccountAuthenticatorResponse.
     *
     * @param result this is returned to the response
     */
    public final void setAccountAuthenticatorResult(Bundle result) {
        mResultBundle = result;
    }

    /**
     * Reads the response from the intent, if the screen was started for one, and tells it that
     * the request is being handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAccountAuthenticatorResponse =
                getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);

        if (mAccountAuthenticatorResponse != null) {
            mAccountAuthenticatorResponse.onRequestContinued();
        }
    }

    /**
     * Sends the result or an error to the response, once, before the screen closes.
     */
    @Override
    public void finish() {
        if (mAccountAuthenticatorResponse != null) {
            // send the result bundle back if set, otherwise send an error.
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse.onResult(mResultBundle);
            } else {
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
