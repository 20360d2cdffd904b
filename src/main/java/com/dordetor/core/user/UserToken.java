/*
 * Obtains, stores and checks an OAuth2 access token for the user. getTokenFromServer uses the
 * password grant and refreshToken the refresh-token grant, both against the member domain's token
 * endpoint, and each returns a UserTokenModel whose expiry is an absolute time in milliseconds.
 * saveTokenToLocal and getTokenFromLocal persist the token in the same preferences file as User,
 * and removeToken is what User.clearSession calls on logout. The network methods wait on
 * AsyncTask.get(), so they block the calling thread and take their result from the return value
 * rather than from onReceiveHttpCallBack.
 */
package com.dordetor.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordetor.core.model.UserTokenModel;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UserToken implements HttpCallBack {

    private String CLIENT_ID = "YOUR_CLIENT_ID";

    /**
     * Built once per instance from Shared.lMemberDomain, so a later domain change only affects
     * instances created afterwards.
     */
    private String urlStr = Shared.lMemberDomain+"/oauth2/token";
    /**
     * Request codes handed to HttpPostAsync; refreshToken also uses GET_TOKEN.
     */
    private final static int GET_TOKEN      = 9000;
    private final static int VERIFY_TOKEN   = 9001;
    private final static int REFRESH_TOKEN  = 9002;

    /**
     * USER_TOKEN_TYPE_EXPIRE holds the absolute expiry in milliseconds, and USER_TOKEN_EXPIRE_SEC
     * holds the lifetime in seconds as the server sent it.
     */
    private static final String USER_ACCESS_TOKEN   = "dordetor_user_auth_token";
    private static final String USER_TOKEN_TYPE     = "dordetor_user_auth_token_type";
    private static final String USER_TOKEN_EXPIRE_SEC   = "dordetor_user_auth_token_expiry_sec";
    private static final String USER_TOKEN_TYPE_EXPIRE  = "dordetor_user_auth_token_expiry";
    private static final String USER_TOKEN_REFRESH  = "dordetor_user_auth_token_refresh";

    private Context context;

    public UserToken(Context context) {
        this.context = context;
    }

    /**
     * Missing entries come back as "" and 0, so a token that was never saved yields a model that
     * isTokenExpired treats as expired.
     */
    public UserTokenModel getTokenFromLocal()
    {
        final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
        UserTokenModel userTokenModel = new UserTokenModel(
                settings.getString(USER_ACCESS_TOKEN, ""),
                settings.getString(USER_TOKEN_TYPE, ""),
                settings.getLong(USER_TOKEN_TYPE_EXPIRE, 0),
                settings.getString(USER_TOKEN_REFRESH, ""),
                settings.getLong(USER_TOKEN_EXPIRE_SEC, 0)
        );
        return userTokenModel;
    }

    /**
     * Returns null if the request fails, the reply is not JSON, any of the four fields is missing,
     * or any string field is empty. Exceptions are printed, not thrown.
     */
    public UserTokenModel getTokenFromServer(String username, String password){
        HttpPostAsync postToken = new HttpPostAsync(context, this, GET_TOKEN);
        postToken.setSecureProtocol(true);
        postToken.setIncludeResponseCode(true);
        ArrayList<List<NameValuePair>> arraynameValuePairs = new ArrayList<List<NameValuePair>>();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("username", username));
        nameValuePairs.add(new BasicNameValuePair("password", password));
        nameValuePairs.add(new BasicNameValuePair("grant_type", "password"));
        nameValuePairs.add(new BasicNameValuePair("client_id", CLIENT_ID));
        arraynameValuePairs.add(nameValuePairs);

        postToken.setNameValuePairs(arraynameValuePairs);
        postToken.setShowDialog(true);
        try {
            String urls[] = new String[1];
            urls[0] = urlStr;

            String result = postToken.execute(urls).get();

            JSONObject json = null;

            json = new JSONObject(result);
            String accessToken  = json.getString("access_token");
            String refreshToken   = json.getString("refresh_token");
            long expiresIn      = json.getLong("expires_in");
            String tokenType    = json.getString("token_type");

            Date currentDate = new Date();
            // Turns the lifetime into an absolute time: with expires_in 3600, the expiry is now +
            // 3,600,000 ms.
            long currentTime = new Timestamp(currentDate.getTime()).getTime() + expiresIn * 1000;

            if(!accessToken.isEmpty() && !refreshToken.isEmpty() && !tokenType.isEmpty()) {
                UserTokenModel model = new UserTokenModel(accessToken, tokenType, currentTime, refreshToken, expiresIn);
                return model;
            }else{
                return null;
            }

        } catch (Exception e) {
            Utils.printException(e);
        }
        return null;
    }

    /**
     * getExpires_in holds an absolute time in milliseconds here, so it is compared directly with
     * now; a value of 0 always counts as expired.
     */
    public Boolean isTokenExpired(UserTokenModel tokenModel){
        long expireDate = tokenModel.getExpires_in();

        Date currentDate = new Date();
        long currentTime = new Timestamp(currentDate.getTime()).getTime();

        if (expireDate < currentTime)
            return true;
        else
            return false;
    }

    /**
     * Replaces all five entries in one synchronous commit, so getTokenFromLocal then gives back
     * the same values.
     */
    public void saveTokenToLocal(UserTokenModel tokenModel){
        LLog.d("SAVEDTOKEN");
        SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(USER_ACCESS_TOKEN);
        editor.remove(USER_TOKEN_TYPE);
        editor.remove(USER_TOKEN_TYPE_EXPIRE);
        editor.remove(USER_TOKEN_REFRESH);
        editor.remove(USER_TOKEN_EXPIRE_SEC);
        editor.putString(USER_ACCESS_TOKEN, tokenModel.getAccess_token());
        editor.putString(USER_TOKEN_TYPE, tokenModel.getToken_type());
        editor.putLong(USER_TOKEN_TYPE_EXPIRE, tokenModel.getExpires_in());
        editor.putString(USER_TOKEN_REFRESH, tokenModel.getRefresh_token());
        editor.putLong(USER_TOKEN_EXPIRE_SEC, tokenModel.getExpires_sec());
        editor.commit();
    }

    /**
     * Uses "empty" as the marker for absence, so any stored value, even "", counts as present.
     */
    public Boolean tokenExists(){
        final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
        String accessToken = settings.getString(USER_ACCESS_TOKEN, "empty");
        if(accessToken.equals("empty")) return false;
        else return true;
    }

    /**
     * Removes only the five token entries; User.clearSession calls this during logout.
     */
    public void removeToken(){
        SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(USER_ACCESS_TOKEN);
        editor.remove(USER_TOKEN_TYPE);
        editor.remove(USER_TOKEN_TYPE_EXPIRE);
        editor.remove(USER_TOKEN_REFRESH);
        editor.remove(USER_TOKEN_EXPIRE_SEC);
        editor.commit();
    }

    /**
     * Sends the stored refresh token and returns a new model without saving it; callers store it
     * with saveTokenToLocal. Returns null when Utils.checkAndAlertIfResultReturnConnectionProb
     * reports true for the reply, or when any field is missing. Unlike getTokenFromServer, it does
     * not reject empty field values.
     */
    public UserTokenModel refreshToken(UserTokenModel tokenModel){
        ArrayList<List<NameValuePair>> arraynameValuePairs = new ArrayList<List<NameValuePair>>();

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        nameValuePairs.add(new BasicNameValuePair("refresh_token", tokenModel.getRefresh_token()));
        nameValuePairs.add(new BasicNameValuePair("grant_type", "refresh_token"));
        nameValuePairs.add(new BasicNameValuePair("client_id", CLIENT_ID));

        arraynameValuePairs.add(nameValuePairs);


        HttpPostAsync postToken = new HttpPostAsync(context, this, GET_TOKEN);
        postToken.setSecureProtocol(true);
        postToken.setNameValuePairs(arraynameValuePairs);

        try {
            String result = postToken.execute(urlStr).get();
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
                final JSONObject json = new JSONObject(result);
                String accessToken = json.getString("access_token");
                String refreshToken = json.getString("refresh_token");
                long expiresIn = json.getLong("expires_in");
                String tokenType = json.getString("token_type");

                Date currentDate = new Date();
                // Same conversion as in getTokenFromServer: the lifetime in seconds, times 1000,
                // is added to now.
                long currentTime = new Timestamp(currentDate.getTime()).getTime() + expiresIn * 1000;

                return new UserTokenModel(accessToken, tokenType, currentTime, refreshToken, expiresIn);
            }
        } catch (Exception e) {
            Utils.printException(e);
        }
        return null;
    }

    /**
     * Returns true only when the reply parses as JSON with a string userID and a roles array. Any
     * failure, including an unreachable server, returns false.
     */
    public boolean verifyToken(UserTokenModel tokenModel){
        String[] urls = new String [1];
        urls[0] = Shared.dordetorAPIDomain + "/api/v2/verify";

        HttpPostAsync postToken = new HttpPostAsync(context, this, VERIFY_TOKEN);
        postToken.setSecureProtocol(true);
        postToken.setIncludeResponseCode(true);

        // With token_type "Bearer" and access token "abc", the header is "Bearer abc".
        String header = tokenModel.getToken_type() + " " + tokenModel.getAccess_token();

        postToken.addHeaderField("Authorization", header);

        try {
            String result = postToken.execute(urls).get();
            JSONObject jsonResult = new JSONObject(result);

            // Throws if the response lacks the expected fields
            jsonResult.getString("userID");

            jsonResult.getJSONArray("roles");
            return true;

        } catch (Exception e) {
            LLog.d("debugapp", "FAIL");
            Utils.printException(e);
        }
        return false;
    }

    /**
     * Each request here reads its result from AsyncTask.get(), so nothing is handled in this
     * callback.
     */
    @Override
    public void onReceiveHttpCallBack(String result, int requestType) {

    }

}
