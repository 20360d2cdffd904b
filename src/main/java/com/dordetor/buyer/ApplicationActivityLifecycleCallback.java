/*
 * Keeps the user's session, API token and chat token fresh while any activity of the app is in the
 * foreground. On each resume it saves the resumed activity and posts a login from stored
 * credentials if the session has expired. It also starts a version check that repeats every 120000
 * ms on a main-thread Handler. On a worker thread it loads, refreshes or fetches the OAuth token,
 * broadcasts "didOAuthSuccess", starts the token timer once, and may request an XMPP token. HTTP
 * replies return through onReceiveHttpCallBack and are told apart by request code. A
 * started-activity counter registers a connectivity receiver on the first start, and on the last
 * stop it unregisters the receiver and unbinds the chat service.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dordetor.core.chat.LocalBinder;
import com.dordetor.core.chat.MyService;
import com.dordetor.core.chat.TokenModel;
import com.dordetor.core.chat.Util;
import com.dordetor.core.model.UserTokenModel;
import com.dordetor.core.services.NetworkStateBroadcastReceiver;
import com.dordetor.core.services.NotificationScheduler;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks, HttpCallBack {
	/**
	 * Request codes handed to the HTTP tasks and echoed back to onReceiveHttpCallBack, which
	 * branches on them, so each must stay distinct.
	 */
	private static final int OAUTH_TOKEN_RESULT = 1005;
	private static final int CHECK_APP_VER_CODE = 1006;
	private static final int LOGIN_PROCESS_CODE = 1920;
	private static final int CHECKOUT_VERSION = 159789;
	/**
	 * Preferences key holding the epoch-millisecond time before which no new version check is
	 * sent.
	 */
	private static final String DORDETOR_CHECKOUT_VERSION = "dordetor_checkout_version";

	/**
	 * Static, so it is shared by every instance: runTimerToken sets it to false when it starts its
	 * loop thread, and later calls start nothing while it stays false.
	 */
	static boolean timer = true;
	/**
	 * Two minutes in milliseconds: the repost delay of the version-check runnable and the offset
	 * added to the stored next-check time.
	 */
	private final int timernotice = 120000;
	private NetworkStateBroadcastReceiver networkStateBroadcastReceiver = new NetworkStateBroadcastReceiver();
    /**
     * Loop condition of the token timer thread, set to true when that thread begins.
     */
    static boolean runthread = true;
    /**
     * Last resumed activity; the XMPP token request and its reply use it as their context, and
     * onActivityStopped compares against it.
     */
    Activity activity;
    /**
     * Credentials loaded from storage for processLogin; the login reply may replace password_text.
     */
    String username_text,password_text;
    Context ctx;
    /**
     * Count of started but not yet stopped activities; a move from 0 to 1 means foreground and a
     * return to 0 means background.
     */
    private int numStarted;

    private Handler checkouthandler;
    private Runnable checkoutRunnable;

    public ApplicationActivityLifecycleCallback(Context ctx) {
    	this.ctx = ctx;
    }

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		Crouton.clearCroutonsForActivity(activity);
		LLog.d("onActivityDestroyed", "true");
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// Cancels pending version-check runs; onActivityResumed posts a new one.
		checkouthandler.removeCallbacks(checkoutRunnable);
		LLog.d("OnActivityPaused", "true");
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Set before the worker threads start, so getAOuthJabberToken and the XMPP reply use this
		// activity.
		this.activity = activity;
		// Session check off the main thread: if a user name is stored and the session has expired,
		// the saved credentials go into the fields and a login is posted with LOGIN_PROCESS_CODE.
		Thread th = new Thread(new Runnable() {
			@Override
			public void run() {
				if (!User.getUserName(ctx).isEmpty()) {
					if (User.isSessionExpired(ctx)) {
						username_text = User.getUserName(ctx);
						password_text = User.getUserPassword(ctx);
						processLogin(LOGIN_PROCESS_CODE);
					}
				}
			}
		});
		// Priority 3 is below Thread.NORM_PRIORITY (5).
		th.setPriority(3);
		th.start();

		// One handler is reused across resumes; Handler() binds to the calling thread's looper,
		// which here is the main thread.
		if (checkouthandler == null) {
			checkouthandler = new Handler();
		}
		// A new runnable is built on each resume and the field is overwritten, so removeCallbacks
		// cancels only the latest one; each run checks the version and then reposts itself after
		// 120000 ms.
		checkoutRunnable = new Runnable() {
			@Override
			public void run() {
				checkoutversion();

				if (checkouthandler == null) {
					checkouthandler = new Handler();
				}
				checkouthandler.postDelayed(checkoutRunnable, timernotice);
			}
		};
		// The first check runs at once, not after the delay.
		checkouthandler.post(checkoutRunnable);

		// Token worker for a logged-in user with a user name: a stored, unexpired token is used as
		// is; an expired one is refreshed, falling back to a full fetch with stored credentials; a
		// missing one is fetched. Each usable token leads to a "didOAuthSuccess" local broadcast.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				if (User.isLoggedIn(ctx)){
					UserToken token = new UserToken(ctx);
					if (!User.getUserName(ctx).isEmpty()) {
						if (token.tokenExists()) {
							LLog.d("tokendebug", "MainToken: token from local ");
							UserTokenModel userTokenModel = token.getTokenFromLocal();
							if (token.isTokenExpired(userTokenModel)) {
								userTokenModel = token.refreshToken(userTokenModel);
								LLog.d("tokendebug", "MainToken: Refresh Token");
								// Refresh Token Failure
								if (userTokenModel == null) {
									userTokenModel = token.getTokenFromServer(User.getUserName(ctx), User.getUserPassword(ctx));
								}
								if (userTokenModel != null) {
									token.saveTokenToLocal(userTokenModel);
									Intent broadcast = new Intent("didOAuthSuccess");
									LocalBroadcastManager.getInstance(ctx.getApplicationContext()).sendBroadcast(broadcast);
								}
							} else {
								Intent broadcast = new Intent("didOAuthSuccess");
								LocalBroadcastManager.getInstance(ctx.getApplicationContext()).sendBroadcast(broadcast);
							}
						} else {
							LLog.d("tokendebug", "MainToken: token from server ");
							UserTokenModel userTokenModel = token.getTokenFromServer(User.getUserName(ctx), User.getUserPassword(ctx));
							if (userTokenModel != null) {
								token.saveTokenToLocal(userTokenModel);
								Intent broadcast = new Intent("didOAuthSuccess");
								LocalBroadcastManager.getInstance(ctx.getApplicationContext()).sendBroadcast(broadcast);
							}
						}
						// Called on every resume, but the static timer flag lets only the first
						// call start a thread.
						runTimerToken();
						CheckOutVersion checkOutVersion = new CheckOutVersion(ctx);
						// An XMPP token is requested only when the stored checkout version parses
						// to 5 or less; for example "3" requests one and "6" does not.
						if (Integer.parseInt(checkOutVersion.getCheckOutVersionLocal()) <= 5) {
							getAOuthJabberToken(); //get Xmpp Token
						}
					}
				}
			}
		});
		thread.start();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// The first started activity marks the move to foreground; the receiver is registered on
		// the application context so it is not tied to this activity.
		if (numStarted == 0) {
			LLog.d("applicationOnForeground");
			// A new receiver is made each time the app comes to the foreground, and the same
			// instance is unregistered when it goes to the background.
			networkStateBroadcastReceiver = new NetworkStateBroadcastReceiver();
			activity.getApplicationContext().registerReceiver(networkStateBroadcastReceiver,
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
		numStarted++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Only the last resumed activity owns the current runnable, so stopping any other activity
		// leaves the check running.
		if (activity == this.activity) {
			checkouthandler.removeCallbacks(checkoutRunnable);
		}
		numStarted--;
		if (numStarted == 0) {
			LLog.d("applicationOnBackground");
			// The last started activity has stopped, so the app is in the background and the chat
			// service is unbound through Util.
			Util.doUnbindService(activity);
			// Unregister receiver
			try {
				// unregisterReceiver throws IllegalArgumentException when the receiver is not
				// registered; that case is ignored.
				activity.getApplicationContext().unregisterReceiver(networkStateBroadcastReceiver);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	/**
	 * Sends a GET to the update-check URL; the reply is handled under CHECK_APP_VER_CODE.
	 */
	private void checkNeedUpdateAppVer() {
		String[] strings = {Shared.getCheckUpdateFullUrl(ctx)};
		new HttpGetAsync(ctx, this, CHECK_APP_VER_CODE).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strings);
	}

	/**
	 * Posts a version check only with network available and either no stored next-check time or
	 * one already passed. For example, a reply at 10:00:00 stores 10:02:00, so the run at 10:01
	 * sends nothing and the run at 10:02 sends.
	 */
	private void checkoutversion() {
		Date date = new Date();
		Timestamp currentTimestamp = new Timestamp(date.getTime());
		SharedPreferences sharedPreference = ctx.getSharedPreferences(User.KEY, Context.MODE_PRIVATE);

		LLog.d("DordetorDebug", "Getting checkout version.");
		if (sharedPreference.contains(DORDETOR_CHECKOUT_VERSION)) {
			if (sharedPreference.getLong(DORDETOR_CHECKOUT_VERSION, 0) < currentTimestamp.getTime() && Utils.isNetworkAvailable(ctx)) {
				String[] strings = new String[1];
				strings[0] = Shared.getCheckUpdateFullUrl(ctx);

				HttpPostAsync httpPostAsync = new HttpPostAsync(ctx, this, CHECKOUT_VERSION);
				httpPostAsync.setSecureProtocol(true);
				httpPostAsync.setURLs(strings);
				// If the API-level check fails, no request is sent.
				if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
					httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strings);
				}
			}
		} else {
			if (Utils.isNetworkAvailable(ctx)) {
				String[] strings = new String[1];
				strings[0] = Shared.getCheckUpdateFullUrl(ctx);

				HttpPostAsync httpPostAsync = new HttpPostAsync(ctx, this, CHECKOUT_VERSION);
				httpPostAsync.setSecureProtocol(true);
				httpPostAsync.setURLs(strings);
				if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
					httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strings);
				}
			}
		}
	}

	/**
	 * Posts a login with the username_text and password_text set by the caller; code picks the
	 * reply branch, and without network nothing is sent.
	 */
	private void processLogin(int code) {
		if (Utils.isNetworkAvailable(ctx)) {
			String strings[] = new String[1];
			strings[0] = DordetorAPI.getLogin();
			ArrayList<List<NameValuePair>> namePairs = LoginActivity.getLoginParamsArrayList(ctx,
					username_text, password_text, "l", null );

			HttpPostAsync httpPostAsync = new HttpPostAsync(ctx, this, code);
			httpPostAsync.setNameValuePairs(namePairs);
			httpPostAsync.setSecureProtocol(true);
			httpPostAsync.setURLs(strings);
			httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strings);
		}
	}

	/**
	 * Starts one long-lived thread, then clears the static flag. Each loop reads the local token,
	 * sleeps for its expires_sec, then refreshes it if expired, falling back to a full fetch. For
	 * example, expires_sec 3600 sleeps 3,600,000 ms.
	 */
	private void runTimerToken() {
		if (timer) {
			timer = false;
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						runthread = true;
						while (runthread && User.isLoggedIn(ctx)) {
							UserToken token = new UserToken(ctx);
							if (!User.getUserName(ctx).isEmpty()){
								if (token.tokenExists()) {
									LLog.d("tokendebug", "runtTimerToken : token from local ");
									UserTokenModel userTokenModel = token.getTokenFromLocal();
									// The 1000L factor forces long arithmetic, so a large
									// expires_sec cannot overflow int.
									Thread.sleep(userTokenModel.getExpires_sec() * 1000L);
									if (token.isTokenExpired(userTokenModel)) {
										userTokenModel = token.refreshToken(userTokenModel);
										LLog.d("tokendebug", "runtTimerToken : Refresh Token");
										// Refresh Token Failure
										if (userTokenModel == null) {
											userTokenModel = token.getTokenFromServer(User.getUserName(ctx), User.getUserPassword(ctx));
										}
										if (userTokenModel != null) {
											token.saveTokenToLocal(userTokenModel);
										}
									} else {
										LLog.d("tokendebug", "runtTimerToken : Token has not expired");
									}
								}
							}
						}
					} catch (Exception e) {
						// Any exception, including an interrupt during sleep, ends the loop; timer
						// stays false, so runTimerToken will not start another thread.
						Utils.printException(e);
					}
				}
			});
			thread.start();
		}
	}

	@Override
	public void onReceiveHttpCallBack(String result, int code) {
		if (code == CHECKOUT_VERSION) {
			try {
				JSONObject j;
				// On a connection problem (the helper alerts), no next-check time is stored, so
				// the next tick sends again.
				if (Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
					// Do nothing
				} else {
					j = new JSONObject(result);
					String checkOutVersion = j.getString("CheckOutVersion");
					CheckOutVersion checkOutVersionObject = new CheckOutVersion(ctx);
					checkOutVersionObject.saveCheckOutVersionLocal(checkOutVersion);

					SharedPreferences sharedPreference = ctx.getSharedPreferences(User.KEY, Context.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = sharedPreference.edit();
					prefsEditor.remove(DORDETOR_CHECKOUT_VERSION);
					Date date = new Date();
					Timestamp currentTimestamp = new Timestamp(date.getTime());
					// Next check allowed 120000 ms after this reply; a reply at t=1,000,000 stores
					// 1,120,000.
					prefsEditor.putLong(DORDETOR_CHECKOUT_VERSION, currentTimestamp.getTime() + timernotice);
					prefsEditor.commit();
				}
			} catch (JSONException ex) {
				LLog.d("debugapp", "result error = " + result);
				Utils.printException(ex);
			}
		} else if (code == OAUTH_TOKEN_RESULT) {
			// On code 200 this saves the JabberID, token and expiry, sets Util's chat fields and
			// binds the chat service; on any other code it asks again after 5000 ms.
			try {
				JSONObject j = new JSONObject(result);
				int statusCode = j.getInt("code");

				if (statusCode == 200) {
					JSONObject data = j.getJSONObject("data");
					String xmppToken = data.getString("token");
					String JabberId = data.getString("jabberid");
					long expired = data.getLong("expires_in");

					TokenModel tokenModel = new TokenModel();
					tokenModel.setExpired(expired);
					tokenModel.setJabberId(JabberId);
					tokenModel.setToken(xmppToken);

					// Stored through the last resumed activity, not ctx.
					SharedPreferences sharedPreference = activity.getSharedPreferences(User.KEY, Context.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = sharedPreference.edit();
					if (User.getJabberID(activity) != null) {
						prefsEditor.remove("JabberID");
					}
					if (User.getXmppExpiredTime(activity) != 0) {
						prefsEditor.remove("xmpp_expired_time");
					}
					if (User.getXmppToken(activity) != null) {
						prefsEditor.remove("xmpp_token");
					}
					prefsEditor.putString("JabberID", JabberId);
					prefsEditor.putString("xmpp_token", xmppToken);
					// expires_in is added directly to the current millisecond time, so it is
					// treated as milliseconds; getAOuthJabberToken compares the stored sum with
					// the current time.
					prefsEditor.putLong("xmpp_expired_time", System.currentTimeMillis() + expired);
					prefsEditor.commit();

					Util.ChatToken = xmppToken;
					Util.JabberId = JabberId;

					Util.doBindService(activity);
				} else {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							getAOuthJabberToken();
						}
					}, 5000L);
				}

			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		} else {
			// On code 200 a login reply saves the credentials and login token and schedules an
			// order notification one minute later; any other code logs the user out.
			if (code == LOGIN_PROCESS_CODE) {
				try {
					if (Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
						// do nothing
					} else {
						JSONObject j = new JSONObject(result);
						int statusCode = j.getInt("code");

						JSONObject data = null;
						if (j.has("data")) {
							data = j.getJSONObject("data");
						}
						if (statusCode == 200) {
							String userName = data.getString("Username");
							// Removes "@1" from the returned user name before it is saved.
							userName = userName.replace("@1", "");
							String loginToken = data.getString("LoginToken");

							// A password in the reply replaces the one that was sent.
							if (data.has("Password")) {
								password_text = data.getString("Password");
							}
							User.getInstance("dordetor_session").setUserLoginCredential(ctx, userName, password_text, loginToken);
							Calendar calendar = Calendar.getInstance(Locale.getDefault());
							NotificationScheduler scheduler = new NotificationScheduler(ctx.getApplicationContext());
							scheduler.setMyBuyNowOrderSchedule(calendar.getTimeInMillis() + 60000L);
						} else {
							User.logout(ctx);
						}
					}
				} catch (JSONException ex) {
					LLog.d("debugapp", "result error = " + result);
					Utils.printException(ex);
				}
			} else if (code == CHECK_APP_VER_CODE) {
				try {
					JSONObject j = new JSONObject(result);
					// A missing CheckOutVersion is saved as the empty string, and every exception
					// in this branch is ignored.
					String appNewVerCode = j.optString("CheckOutVersion","");
					CheckOutVersion checkOutVersionObject = new CheckOutVersion(ctx);
					checkOutVersionObject.saveCheckOutVersionLocal(appNewVerCode);
					LLog.d("debugapp1","Checkout version updated to "+appNewVerCode+" in ApplicationActivityLifeCycle");
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Binds MyService with BIND_AUTO_CREATE through this class's mConnection.
	 */
	public void doBindService(Activity ctx) {
		Intent i = new Intent(ctx, MyService.class);
		ctx.bindService(i, mConnection, ctx.BIND_AUTO_CREATE);
	}

	public void doUnbindService(Activity ctx) {
		// unbindService throws IllegalArgumentException for a connection that is not bound; that
		// case is logged.
		if (mConnection != null) {
			try {
				ctx.unbindService(mConnection);
			} catch (IllegalArgumentException e) {
				Log.e("Logout", e.getMessage());
			}
		}
	}

	MyService mService;
	boolean mBounded;

	/**
	 * Keeps the MyService instance taken from LocalBinder while bound and clears it on disconnect,
	 * with mBounded tracking the state.
	 */
	ServiceConnection mConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder iservice) {
			mService = (MyService) ((LocalBinder) iservice).getService();
			mBounded = true;
		}

		public void onServiceDisconnected(ComponentName name) {
			mService = null;
			mBounded = false;
			Log.d("ACtivityyy", "onServiceDisconnected");
		}
	};

	/**
	 * For a logged-in user this requests a new XMPP token only when the stored expiry is at or
	 * before now; otherwise it binds the chat service with the existing token. With no local OAuth
	 * token it returns without a request, and the reply arrives under OAUTH_TOKEN_RESULT.
	 */
	public void getAOuthJabberToken() {
		if (User.isLoggedIn(activity)) {
			LLog.d("tokennqqq", "exptime:" + User.getXmppExpiredTime(activity));
			if (User.getXmppExpiredTime(activity) <= System.currentTimeMillis()) {
				String[] strings = new String[1];
				strings[0] = DordetorAPI.getEjabberdToken();
				Shared shared = new Shared(activity);
				shared.get_udid(activity);

				UserToken token = new UserToken(activity);
				UserTokenModel userTokenModel = token.getTokenFromLocal();
				if (userTokenModel == null) {
					return;
				}
				String access_token = userTokenModel.getAccess_token();

				HttpPostAsync httpPostAsync = new HttpPostAsync(activity, this, OAUTH_TOKEN_RESULT);
				// The stored OAuth access token authorises the XMPP token request.
				httpPostAsync.addHeaderField("Authorization", "Bearer " + access_token);
				httpPostAsync.setShowDialog(false);
				httpPostAsync.setSecureProtocol(true);
				httpPostAsync.setURLs(strings);
				if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
					httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strings);
				}
			} else {
				Util.doBindService(activity);
			}
		}
	}
}
