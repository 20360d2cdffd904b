/*
 * Keeps the signed-in user's state in two places: static fields that act as an in-memory cache,
 * and a SharedPreferences file whose name is the static KEY. setUserLoginCredential writes the
 * user id, token, a four-hour session expiry and an AES-encrypted password with its interleaved
 * key. isLoggedIn and the getters read these back, and logout or clearSession wipe them along with
 * the UserToken entries and pending notification alarms. getUserStatus fetches seller flags over
 * HTTP, and onReceiveHttpCallBack parses the XML reply into the static flags. Every accessor opens
 * the file named by KEY, so a key passed to getInstance changes which file all later calls use.
 */
package com.dordetor.core.user;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.dordetor.core.Analytics;
import com.dordetor.core.services.NotificationBroadcastReceiver;
import com.dordetor.core.services.NotificationSession;
import com.dordetor.library.XMLParser.XMLDOMParser;
import com.dordetor.library.common.AES;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.PrefQuote;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Acts as its own HttpCallBack, so the status request started in getUserStatus lands in
 * onReceiveHttpCallBack on the same instance.
 */
public class User implements HttpCallBack {

	/**
	 * Supplies the filler positions used when building the password seed; see getRandom.
	 */
	Random random = new Random();
	public enum SubmitType
	{
		SUBMITTYPE_NONE,
		SUBMITTYPE_USERSTATUS,
	}
	/**
	 * Set to SUBMITTYPE_USERSTATUS when getUserStatus starts a request.
	 */
	public SubmitType submitType;

	private static User singleton;
    /**
     * Holds the last parsed status reply. It is reset to null at the start of each callback, so it
     * stays null when the reply is null or cannot be parsed.
     */
    public static Document doc;

	/**
	 * Preference keys inside the KEY file. clearSession removes most of them by their literal
	 * strings, but not LOGIN_TIME or USER_FIRST_RUN, so those two survive logout.
	 */
	private static final String TOKEN = "dordetor_access_token";
	private static final String SESSION_EXPIRED_TIME = "dordetor_session_expired_time";
	private static final String LOGIN_TIME = "dordetor_login_time";
	private static final String USER_ID = "dordetor_user_id";
	private static final String USER_PASSWORD = "dordetor_user_password";
	private static final String USER_PASSWORD_SEED = "dordetor_user_password_seed";
	public static final String XMPP_TOKEN = "xmpp_token";
	public static final String XMPP_SESSION_EXPIRED_TIME = "xmpp_expired_time";
	public static final String XMPP_JABBERID = "JabberID";
	private static final String USER_FIRST_RUN = "dordetor_user_first_run";
	/**
	 * Suffix appended to a Jabber ID to form the per-account key read by getXmppIsFinished.
	 */
	public static final String isFinished = "isFinished";

	/**
	 * Name of the SharedPreferences file used by every accessor here and by UserToken; init
	 * replaces it when given a non-null key.
	 */
	public static String KEY = "dordetor_session";

	/**
	 * In-memory copies that the getters refresh and setUserLoginCredential sets; logout nulls
	 * them.
	 */
	public static String _username;
	public static String _userLoginToken;
	/**
	 * Becomes true once a status reply is parsed, and blocks further getUserStatus requests until
	 * logout resets it.
	 */
	public static boolean isRequested = false;
	/**
	 * These flags hold the strings the server sent. init and logout put "No" in all of them except
	 * memberStatus.
	 */
	public static String isVerified;
	public static String memberStatus;
	public static String isMerchant;
	public static String isNetpaySeller;
	public static String isPaypalSeller;
	public static String isBPPSeller;
	static Utils utils;

	LoginActivity loginActivity;

	public User(String keyKey)
	{
		init(keyKey);
	}

	/**
	 * Only the first call creates the instance and applies keyKey; later calls return that
	 * instance and ignore their argument.
	 */
	public static User getInstance(String keyKey)
	{
		if (singleton == null)
			singleton = new User(keyKey);
		return singleton;
	}

	/**
	 * A null keyKey keeps the current KEY. Flags are defaulted only while still null, so values
	 * already parsed from a reply survive a second init.
	 */
	public void init(String keyKey)
	{
		if (utils == null)
			utils = new Utils();

		if (keyKey != null)
			KEY = keyKey;

	    // set to default to at least one value for all;
	    if (isVerified == null)
	    	isVerified = "No";
	    if (isMerchant == null)
	    	isMerchant = "No";
	    if (isNetpaySeller == null)
	    	isNetpaySeller = "No";
	    if (isPaypalSeller == null)
	    	isPaypalSeller = "No";
	    if (isBPPSeller == null)
	    	isBPPSeller = "No";
	}

    /**
     * Reads both values from preferences rather than the static cache, so a login stored by an
     * earlier process still counts. Missing values come back as "" and fail the check. A stored
     * session past its expiry also returns false, even when a token is present.
     */
    public static boolean isLoggedIn(Context context)
	{
		String username = getUserName(context);
		String token = getUserLoginToken(context);

		if (username == null || username.equals("") ||
			token == null || token.equals(""))
		{
			LLog.d("debugapp","username or userlogintoken is empty");
			return false;
		}
		else
		{
			if (isSessionExpired(context))
			{
				LLog.d("debugapp","Session has expired");
				return false;
			}
			else
				return true;
		}
	}

	/**
	 * Resets the static cache to the same defaults init uses, then clears the persisted state.
	 * Setting isRequested to false lets getUserStatus fetch again for the next user.
	 */
	public static void logout(Context context)
	{
		_username = null;
		_userLoginToken = null;
		isRequested = false;
		isVerified = "No";
		isMerchant = "No";
		isNetpaySeller = "No";
		isPaypalSeller = "No";
		isBPPSeller = "No";

		clearSession(context);
	}

	public static void clearSession(Context context) {
		//the notification session file is named after the user id, so it is cleared before the id is removed
		NotificationSession.clearSessions(context);
		SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
		// commit writes synchronously, so these entries are gone before the token and alarm
		// cleanup below runs.
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("dordetor_user_id");
		editor.remove("dordetor_user_password");
		editor.remove("dordetor_user_password_seed");
		editor.remove("dordetor_access_token");
		editor.remove("dordetor_session_expired_time");
		editor.remove("xmpp_token");
		editor.remove("xmpp_expired_time");
		editor.remove("JabberID");
		editor.remove("feedbackrating");
		editor.remove("positiverating");
		editor.remove("time");
		editor.commit();
		// The OAuth token keys live in the same file and are removed by UserToken.
		new UserToken(context).removeToken();

		//Unregister from Notification
		Intent receiver = new Intent(context, NotificationBroadcastReceiver.class);
		// No flag is set below API 23; from 23 on, the PendingIntent is built immutable.
		// AlarmManager.cancel only removes an alarm whose PendingIntent matches this one in
		// request code and intent, so these must mirror how the alarms were registered.
		int flag = 0x0;
		if (Build.VERSION.SDK_INT >= 23)
		{
			flag = PendingIntent.FLAG_IMMUTABLE;
		}
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, receiver, flag);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        // The category makes this intent distinct from the first one, so it matches a separate
        // alarm and needs its own cancel.
        Intent receiver2 = new Intent(context, NotificationBroadcastReceiver.class);
        receiver2.addCategory("com.dordetor.services.notification.mybuynoworder");
        PendingIntent sender2 = PendingIntent.getBroadcast(context, 0, receiver2, flag);
        alarmManager.cancel(sender2);
        
        // Clears the user id given to Analytics.
        Analytics.getInstance(context.getApplicationContext()).setUserID(null);
	}

	/**
	 * Returns "" when no id is stored, and overwrites the cached _username with whatever it read.
	 */
	public static String getUserName(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
		_username = settings.getString(USER_ID, "");
		Utils.log("UserId : " + settings.getString(USER_ID, ""));

		return _username;
	}

    /**
     * Milliseconds since the epoch at the last stored login, or 0 if setUserLoginCredential has
     * never saved one.
     */
    public static long getLoginTime(Context context)
    {
        SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
        long loginTime = settings.getLong(LOGIN_TIME, 0);
        Utils.log("UserId : " + settings.getString(USER_ID, ""));
        return loginTime;
    }
    
    /**
     * Reads through the application context's preferences and returns "" when setJabberID has
     * never stored an ID.
     */
    public static String getJabberID(Context context)
	{
		final SharedPreferences settings = context.getApplicationContext().getSharedPreferences(User.KEY, 0);
		_username = settings.getString(XMPP_JABBERID, "");
		Utils.log("UserId : " + settings.getString(USER_ID,null));
		return _username;
	}
	
	/**
	 * Reverses setUserLoginCredential by rebuilding the AES key from the seed and decrypting the
	 * stored text. Any exception thrown along the way is printed, and "" is returned instead.
	 */
	public static String getUserPassword(Context context)
	{
	    final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
	    String userPassword = PrefQuote.unquote(settings.getString(USER_PASSWORD, ""));

		try {
			String userPasswordSeed = PrefQuote.unquote(settings.getString(USER_PASSWORD_SEED, ""));
			
			// The real key sits at every odd index of the stored seed
			String seedKey = "";
			// For a seed of "caabbc" the loop keeps indices 1, 3 and 5, giving "abc"; an empty
			// seed gives an empty key.
			for (int i=1; i<userPasswordSeed.length(); i=i+2)
			{
				  seedKey += userPasswordSeed.charAt(i);
			}

            // ISO-8859-1 maps each char to one byte, so these bytes equal the key bytes that
            // setUserLoginCredential encoded the same way.
            return AES.decrypt(userPassword, seedKey.getBytes("ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			Utils.printException(e);
		} catch (Exception e) {
			Utils.printException(e);
		}

		return "";
	}
	
	/**
	 * Updates only the in-memory value; getUserLoginToken and isLoggedIn read preferences and
	 * overwrite it.
	 */
	public static void setUserLoginToken(String token)
	{
		_userLoginToken = token;
	}
	
	/**
	 * Returns "" when no token is stored, and also refreshes _userLoginToken.
	 */
	public static String getUserLoginToken(Context context)
	{
	    final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
	    _userLoginToken = settings.getString(TOKEN, "");
	    return _userLoginToken;
	}

    /**
     * Returns true only on the first call for a given preferences file, because it stores the
     * marker before returning. logout does not remove the marker.
     */
    public static boolean isFistRun(Context context)
    {
        final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
        String isFistRun = settings.getString(USER_FIRST_RUN, "");
        if(isFistRun == null || isFistRun.equals("")){
            setFirstRun(context);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Any non-empty value marks the run; the key's own name is used as the value.
     */
    public static void setFirstRun(Context context){
        final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(USER_FIRST_RUN, USER_FIRST_RUN);
        editor.commit();
    }
	
	
	/**
	 * The static cache and the isRequested reset change even when nothing is persisted. An empty
	 * password skips all storage. A null password throws inside the try and is only printed, so
	 * the credentials stored earlier stay as they were.
	 */
	public void setUserLoginCredential(Context context, String userName, String userPassword, String userToken)
	{
        isRequested = false;

        _username  = userName;
        _userLoginToken = userToken;

        try
        {
            if (!userPassword.isEmpty())
            {
                Date currentDate = new Date();
                // The expiry is now plus 4 * 60 * 60 * 1000 = 14,400,000 ms, and isSessionExpired
                // compares against it.
                long sessionExpiredTime = new Timestamp(currentDate.getTime()).getTime() + 4 * 60 * 60 * 1000; // 4 hours;

                // A fresh key is made for each login. ISO-8859-1 turns each key byte into one
                // char, so the key can be stored as text and decoded back exactly.
                String keyString = new String(AES.generateKey().getEncoded(), StandardCharsets.ISO_8859_1);
                String encText = AES.encrypt(userPassword, keyString.getBytes(StandardCharsets.ISO_8859_1));

                // Interleave a random filler character before each key character
                StringBuilder seedKey = new StringBuilder();
                // Worked example: key "abc" with random picks 'c', 'a', 'b' builds "ca", then
                // "caab", then "caabbc". The key characters land on odd indices, which
                // getUserPassword reads back, and the seed is always twice the key's length.
                for (int i = 0; i < keyString.length(); i++)
                {
                    int randomIndex = getRandom(keyString.length());
                    seedKey.append(keyString.charAt(randomIndex));
                    seedKey.append(keyString.charAt(i));
                }

                // Old entries are removed and new ones put through a single editor, so one commit
                // replaces the whole credential set.
                SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.remove(USER_ID);
                editor.remove(TOKEN);
                editor.remove(SESSION_EXPIRED_TIME);
                editor.remove(LOGIN_TIME);
                editor.remove(USER_PASSWORD);
                editor.remove(USER_PASSWORD_SEED);
                editor.putString(USER_ID, userName);
                editor.putString(TOKEN, userToken);
                editor.putLong(SESSION_EXPIRED_TIME, sessionExpiredTime);
                editor.putLong(LOGIN_TIME, currentDate.getTime());
                // Both values pass through PrefQuote.quote here and through PrefQuote.unquote when
                // read.
                editor.putString(USER_PASSWORD, PrefQuote.quote(encText));
                editor.putString(USER_PASSWORD_SEED, PrefQuote.quote(seedKey.toString()));

                editor.commit();
            }
            else
            {
                LLog.d("debugapp","Password is empty");
            }
        }
        catch (NoSuchAlgorithmException e) {
            Utils.printException(e);
        } catch (Exception e) {
            Utils.printException(e);
        }
	}

	/**
	 * Returns a value from 0 to maxSize - 1; Random.nextInt throws for a maxSize of zero or less.
	 */
	int getRandom(int maxSize)
	{
		return random.nextInt(maxSize);
	}

	/**
	 * An absent expiry reads as 0, which is always earlier than now, so a session that was never
	 * stored counts as expired.
	 */
	public static boolean isSessionExpired(Context context)
	{
	    final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
	    long expiredDate = settings.getLong(SESSION_EXPIRED_TIME, 0);

		Date currentDate = new Date();
		long currentTime = new Timestamp(currentDate.getTime()).getTime();

		if (expiredDate < currentTime)
			return true;
		else
			return false;
	}

	/**
	 * Handles the reply to getUserStatus. Flags are copied from each <info> element whose error is
	 * "0", so when several elements match, the last one wins.
	 */
	@Override
	public void onReceiveHttpCallBack(String result, int requestType)
	{
		doc = null;
		Document xmlDoc = null;
		XMLDOMParser parser = new XMLDOMParser();
		if (result != null) {
			// Get the dom of XML
			xmlDoc = parser.getDomElement(result);
			doc = xmlDoc;
			
			if (xmlDoc != null) {
				try {
					NodeList nl = xmlDoc.getElementsByTagName("info");

					// looping through all info nodes <info>
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);

						String strError = parser.getValue(e, "error");

						if (strError.equals("0")) {
							memberStatus = parser.getValue(e, "Status");
							isVerified = parser.getValue(e, "Verified");
							isMerchant = parser.getValue(e, "Merchant");
							isNetpaySeller = parser.getValue(e, "isNetpaySeller");
							isPaypalSeller = parser.getValue(e, "isPaypalSeller");
							isBPPSeller = parser.getValue(e, "isBPPSeller");
						}
					}
					// Set as soon as the XML parses, even when no element reported success, so the
					// lookup is not repeated until logout. A null or unparseable reply leaves it
					// false.
					isRequested = true;
				} catch (Exception e) {
					Utils.printException(e);
				}
			}
		}
	}
	
	/**
	 * Does nothing when a status reply was already parsed or sellerID is empty. The request runs
	 * on the thread-pool executor and its reply comes back through onReceiveHttpCallBack on this
	 * instance, with request type 0.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void getUserStatus(String sellerID, FragmentActivity activity)
	{
        if(isRequested || sellerID == null || sellerID.equals("")) {
            return;
        }
		String[] urls = new String [1];
		urls[0] = Utils.urlencode(Shared.lMemberDomain + "/Auc/XML/userStats.asp?MyUID=" + sellerID);
		
		submitType = SubmitType.SUBMITTYPE_USERSTATUS;
		
		new HttpGetAsync(activity, this, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
	}
	
	/**
	 * Unlike most getters here, this one returns null when nothing is stored.
	 */
	public static String getXmppToken(Context context)
	{
		final SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
		return settings.getString(XMPP_TOKEN, null);
	}
	
	/**
	 * Returns 0 when no XMPP expiry is stored.
	 */
	public static long getXmppExpiredTime(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
		return settings.getLong(XMPP_SESSION_EXPIRED_TIME, 0);
	}
	
	/**
	 * apply writes to disk in the background, unlike the commit calls elsewhere here; reads see
	 * the new value at once.
	 */
	public static void setJabberID(Context context, String jid)
	{
		SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(XMPP_JABBERID);
		editor.putString(XMPP_JABBERID, jid);
		editor.apply();
	}
	
	/**
	 * The key is the Jabber ID followed by "isFinished", for example "u1isFinished"; with no ID
	 * stored it is just "isFinished". A missing key gives false.
	 */
	public static boolean getXmppIsFinished(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences(User.KEY, 0);
		return settings.getBoolean(getJabberID(context) + isFinished, false);
	}
	
	/**
	 * Reads the preferences file named after the package rather than KEY, so clearSession does not
	 * touch it. Returns "" when the value is absent or an error occurs.
	 */
	public static String getGCMId(Activity activity){
		String registrationId = "";
		try{
			final SharedPreferences prefs = activity.getSharedPreferences(activity.getApplicationInfo().packageName,Context.MODE_PRIVATE);
			if(prefs.contains("registration_id")){
				registrationId = prefs.getString("registration_id", "");
			}
		}catch(Exception e){
			Utils.printException(e);
		}
		
		return registrationId;
	}

	/**
	 * Reads the separate "pref_cookie_val" file and returns "" when nothing is stored.
	 */
	public static String getLoginCredentialCookies(Activity activity)
	{
		SharedPreferences prefs = activity.getSharedPreferences("pref_cookie_val", 0);
		String loginCredentialCookie = prefs.getString("LoginCredentialCookie", "");
		return loginCredentialCookie;
	}
	/**
	 * Same as the four-argument form, with no dialog shown.
	 */
	public static void loginCookie(Activity activity, Object handler, int viewID)
	{
		loginCookie(activity, handler, viewID, false);
	}

    /**
     * Posts the stored user name and decrypted password to the login-cookie URL over a secure
     * connection, and HttpPostAsync delivers the reply to handler.
     */
    public static void loginCookie(Activity activity, Object handler, int viewID, boolean showDialog)
    {
        String[] urls = new String[1];

        String urlLoginCookie = DordetorAPI.getLoginCookie();
        urls[0] = urlLoginCookie;

        ArrayList<List<NameValuePair>> arraynameValuePairs = new ArrayList<List<NameValuePair>>();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        String password = getUserPassword(activity.getApplicationContext());
        // When no password can be recovered the user is logged out, but the request is still sent.
        // Since logout removed the stored id, both fields go out empty.
        if (password == null || password.isEmpty())
        {
            User.logout(activity.getApplicationContext());
        }

        nameValuePairs.add(new BasicNameValuePair("UserName", getUserName(activity.getApplicationContext())));
        nameValuePairs.add(new BasicNameValuePair("Password", password));
        arraynameValuePairs.add(nameValuePairs);

        HttpPostAsync postAsync = new HttpPostAsync(activity, handler, viewID);
        postAsync.setNameValuePairs(arraynameValuePairs);
        postAsync.setIsLoginGetCookieFirst(true);
        postAsync.setShowDialog(showDialog);
        postAsync.setSecureProtocol(true);
        postAsync.setURLs(urls);
        postAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
    }
	
}
