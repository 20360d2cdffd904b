/*
 * Account-manager authenticator that supplies a login intent and auth tokens, plus a static HTTP
 * sign-in. getAuthToken first uses a cached token. If there is none, it signs in again with the
 * stored password through userSignIn. Only when both give nothing does it return the addAccount
 * bundle, whose intent opens the login activity. userSignIn reads a registration id from
 * preferences, sends the credentials as a GET query and takes the token out of the response body;
 * the remaining operations return null.
 */
package com.dordetor.core.user;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class Authenticator extends AbstractAccountAuthenticator {

    protected Context mContext;

    public Authenticator(Context context) {
        super(context);
        mContext = context;
    }

    @Override public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // The returned bundle holds no token but an intent under KEY_INTENT. AccountManager starts
        // that intent. The login activity receives the account and token types, an adding flag and
        // the authenticator response object.
        final Intent i = new Intent(mContext, getLoginActivityClass());
        i.putExtra("ACCOUNT_TYPE", accountType);
        i.putExtra("AUTH_TYPE", authTokenType);
        i.putExtra("IS_ADDING_ACCOUNT", true);
        i.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle extras = new Bundle();
        extras.putParcelable(AccountManager.KEY_INTENT, i);

        return extras;
    }

    @Override public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        final AccountManager am = AccountManager.get(mContext);
        // An empty string counts as missing just like null, both here and after the sign-in
        // attempt.
        String authToken = am.peekAuthToken(account, authTokenType);

        if (authToken == null || authToken.equals("")) {
            final String stored = am.getPassword(account);
            if (stored != null) {
                authToken = userSignIn(account.name, stored, mContext);
            }
        }

        // refresh authtoken failed? login needed
        if (authToken == null || authToken.equals("")) {
            // No usable token: the caller gets the login intent bundle instead of a token and is
            // sent to sign in.
            return addAccount(response, "ACCOUNT_TYPE", authTokenType, new String[0], options);
        }

        final Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        return result;
    }

    @Override public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }

    @Override public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    /**
     * Protected so a subclass can point the login intent at a different activity.
     */
    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }

    /**
     * Returns the text after the first " ## " separator of the server reply, or null when the
     * request fails or the reply has no separator.
     */
    public static String userSignIn(String lUsername, String lPassword, Context ctx) {
        String userInfo, token = "";

        try {
            // A stored registration id, if any, is sent as MyDT; read errors are logged and the
            // request goes out without it.
            SharedPreferences prefs = ctx.getSharedPreferences(User.KEY, Context.MODE_PRIVATE);
            if (prefs.contains("registration_id")) {
                token = prefs.getString("registration_id", "");
            }
        } catch (Exception ex) {
            Utils.printException(ex);
        }

        // Username and password are each URI-encoded into the query before the whole URL is passed
        // through Utils.urlencode.
        String lRequest = Shared.lMemberDomain + "/Auc/XML/User.asp?MyUID=" + Uri.encode(lUsername) + "&MyPWD=" + Uri.encode(lPassword) + "&version=N&OS=Android";
        if (token != null && !token.equals("")) lRequest += "&MyDT=" + token;
        lRequest = Utils.urlencode(lRequest);

        URL url;
        HttpURLConnection urlConnection = null;
        InputStream in = null;

        StringBuffer xmlResponseBuffer = new StringBuffer(4096);

        try {
            SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
            XMLReader xr = sp.getXMLReader();

            url = new URL(lRequest);
            urlConnection = (HttpURLConnection) url.openConnection();

            // Reads time out after 10 s and connecting after 15 s; a timeout surfaces as a logged
            // IOException, leaving the buffer with whatever was read so far.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);

            in = new BufferedInputStream(urlConnection.getInputStream());

            // Lines are decoded as ISO-8859-1 and appended without their line breaks.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                xmlResponseBuffer.append(line);
            }

            in.close();
            urlConnection.disconnect();
        } catch (MalformedURLException ex) {
            Utils.printException(ex);
        } catch (UnsupportedEncodingException ex) {
            Utils.printException(ex);
        } catch (ParserConfigurationException ex) {
            Utils.printException(ex);
        } catch (SAXException ex) {
            Utils.printException(ex);
        } catch (IOException ex) {
            Utils.printException(ex);
        } finally {
            // This block runs on success as well as failure, so every path releases the stream and
            // connection.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    Utils.printException(ex);
                }
            }
            if (urlConnection != null) urlConnection.disconnect();
        }

        userInfo = null;
        String xmlResponse = xmlResponseBuffer.toString();
        // Example: the reply "1 ## abc123 ## x" splits into three pieces and "abc123" is returned;
        // an empty reply gives one piece and so null.
        String[] info = xmlResponse.split(" ## ");
        if (info.length > 1) {
            userInfo = info[1];
        }

        return userInfo;
    }
}
