/*
 * Handles the scheduled broadcasts in the background. For the buy-now-order category it fetches
 * the user's pending orders and, when there are any, posts one payment reminder and reschedules
 * through NotificationScheduler. For the login category it calls the login endpoint, stores the
 * returned token and re-arms the login alarm through ServiceManager. onStartCommand runs
 * onHandleIntent directly, which starts an AsyncHttpTask whose onPostExecute parses the reply and
 * ends with stopSelf. Missing network, a logged-out user or a disabled reminder end the work
 * early.
 */
package com.dordetor.core.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.dordetor.core.R;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import org.xml.sax.XMLReader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class NotificationService extends IntentService {

    private final int RES_MYBUYNOWORDER_CODE = 4236;
    private final int RES_LOGIN_CODE = 9486;

    /**
     * Fixed notification id, so each new reminder replaces the one still shown instead of
     * stacking.
     */
    public static final int MYBUYNOWORDER_NOTIFICATION_CODE = 9231;

    public NotificationService() {
        super("DordetorNotificationService");
    }

    /**
     * Builds and posts the reminder with big-text style, the default notification sound, app
     * colour and icons, and auto-cancel on tap. Tapping opens the activity named
     * PopUpPaymentDialogActivity in the app's package.
     */
    private void generateNotification(Context context, String message) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int iconRes = Shared.getSmallIconNotificationResId();
        Bitmap iconLargeRes;

        iconLargeRes = Shared.getLargeIconNotificationDrawableBitmap(context);

        // On API 26 and above the notification shows only if a channel with this id has been
        // created on the device.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "NOTI_MY_PURCHASE_PENDING_PAYMENT")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSmallIcon(iconRes)
                .setSound(soundUri)
                .setColor(ContextCompat.getColor(context,R.color.primary_dordetor))
                .setLargeIcon(iconLargeRes)
                .setContentTitle(context.getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentText(message);


        int notPendingCode = 2132133;
        // Resolved by class name at run time, so the compiler does not check that this activity
        // exists.
        Intent showMainActivity = new Intent().setClassName(context,
                context.getPackageName() + ".PopUpPaymentDialogActivity");
        showMainActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        showMainActivity.putExtra("action", "notification");

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(showMainActivity);

        int pIntentFlag;
        // FLAG_IMMUTABLE is added from API 23, where it exists; CANCEL_CURRENT drops any earlier
        // PendingIntent with the same request code so the newest extras are used.
        if( Build.VERSION.SDK_INT >= 23 ) {
            pIntentFlag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pIntentFlag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        PendingIntent resultPendingIntent = null;

        // get pendingIntent
        resultPendingIntent = PendingIntent.getActivity(context, notPendingCode, showMainActivity, pIntentFlag);

        mBuilder.setContentIntent(resultPendingIntent);

        mNotificationManager.notify(MYBUYNOWORDER_NOTIFICATION_CODE, mBuilder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // With no active network at all the service stops before any category is handled.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            //if there's no connectivity, stop service
            stopSelf();
            return;
        }

        if (intent != null) {
            //verify request action
            AsyncHttpTask exeTask;
            if (intent.hasCategory("com.dordetor.services.notification.mybuynoworder")) {
                Utils.logOnlyInDevelopment("orderbg", "once");

                // Buy-now checks need a logged-in user, since the query carries the user name and
                // login token.
                if (!User.isLoggedIn(this)) {
                    stopSelf();
                    return;
                }

                String userName = User.getUserName(this);
                // Settings live per user in a preferences file named after the user; a missing key
                // counts as reminders on.
                SharedPreferences sharedPref = getSharedPreferences(userName + "_Settings", Context.MODE_PRIVATE);
                boolean myBuyNowOrderReminderIsOn = sharedPref.getBoolean("notifications_mybuynoworder_reminder", true);

                if (myBuyNowOrderReminderIsOn) {
                    if (Utils.isNetworkAvailable(getApplicationContext())) {
                        String url = Shared.lMemberDomain + "/Auc/XML/BuyNow/lViewMyOrder.asp?MyUID=" + User.getUserName(getApplicationContext()) + "&MyGUID=" + User.getUserLoginToken(getApplicationContext()) + "&FilterByStatus=C&FilterBy=N&P=1";
                        url = Utils.urlencode(url);
                        exeTask = new AsyncHttpTask(this, RES_MYBUYNOWORDER_CODE);
                        try {
                            exeTask.execute(url);
                        } catch (NullPointerException npe) {
                            Utils.printException(npe);
                        } catch (Exception e) {
                            Utils.printException(e);
                        }
                    } else {
                        // No network per Utils: retry in five minutes through the scheduler's
                        // fixed-time branch, which books the job and stores that time as the next
                        // one.
                        Calendar currentCal = Calendar.getInstance(Locale.getDefault());
                        currentCal.add(Calendar.MINUTE, 5);
                        NotificationScheduler notSchedule = new NotificationScheduler(this);
                        notSchedule.setMyBuyNowOrderSchedule(currentCal.getTimeInMillis());
                        stopSelf();
                    }
                } else {
                    // Reminder switched off: nothing is fetched and no new job is booked.
                    stopSelf();
                }

            } else if (intent.hasCategory("com.dordetor.services.notification.login")) {
                // The login call sends the stored user name and password, each passed through
                // Uri.encode first.
                if (Utils.isNetworkAvailable(getApplicationContext()) && User.isLoggedIn(getApplicationContext())) {
                    String url = Shared.lMemberDomain + "/Auc/XML/User.asp?MyUID=" + Uri.encode(User.getUserName(getApplicationContext())) +
                            "&MyPWD=" + Uri.encode(User.getUserPassword(getApplicationContext())) + "&version=N&OS=Android";
                    url = Utils.urlencode(url);
                    exeTask = new AsyncHttpTask(this, RES_LOGIN_CODE);
                    try {
                        exeTask.execute(url);
                    } catch (NullPointerException npe) {
                        Utils.printException(npe);
                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                } else {
                    // Without network or login, the login alarm is re-armed 13,920,000 ms ahead,
                    // which is 232 minutes or 3 h 52 min, but only while a user is still logged
                    // in.
                    ServiceManager serviceManager = new ServiceManager(this);
                    if (User.isLoggedIn(this)) {
                        serviceManager.setLoginService(System.currentTimeMillis() + 13920000L);
                    }
                    stopSelf();
                }
            }
        }
    }

    /**
     * IntentService's own onStartCommand is not called, so the intent is not queued to its worker
     * thread and onHandleIntent runs here on the main thread. START_NOT_STICKY means a killed
     * service is not restarted.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }

    /**
     * Reached only by a direct call, since onStartCommand above does not call super.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        onHandleIntent(intent);
    }

    /**
     * Fetches one or more URLs on a background thread and hands the joined body to onPostExecute
     * on the main thread; mResponseCode picks how the body is parsed.
     */
    private class AsyncHttpTask extends AsyncTask<String, Void, String> {
        private Context mContext;
        private int mResponseCode = 0;

        public AsyncHttpTask(Context context, int responseCode) {
            mContext = context;
            mResponseCode = responseCode;
        }

        @Override
        protected String doInBackground(String... urls) {
            // Lines are appended without separators, so the body is one line. A SocketException
            // returns null, while other failures are logged and the loop moves on, which can yield
            // an empty string.
            StringBuffer response = new StringBuffer(4096);
            for (String url : urls) {
                try {
                    //the query holds user credentials, so it is left out of the log
                    int queryStart = url.indexOf('?');
                    Utils.log("Notification URL : "+ (queryStart >= 0 ? url.substring(0, queryStart) : url));
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    SAXParser sp = spf.newSAXParser();
                    XMLReader xr = sp.getXMLReader();
                    URL m_url = new URL(url);
                    // The reply is decoded as ISO-8859-1, and try-with-resources closes the stream
                    // even when reading fails.
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(m_url.openStream(), "ISO-8859-1"))) {
                        String line;
                        while ((line = in.readLine()) != null) {
                            response.append(line);
                        }
                    }
                } catch(SocketException ste) {
                    return null;
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
            return response.toString();
        }

        @SuppressWarnings("unchecked")
        protected void onPostExecute(String result) {
            int numberofRecord = 0;
            try {
                if (mResponseCode == RES_MYBUYNOWORDER_CODE) { //call only if buy now schedule request

                    // A reply that is not a plist dictionary, or lacks a numeric TotalRecordCount,
                    // throws and leaves numberofRecord at 0, so no reminder is posted.
                    HashMap<String, Object> hashmap = (HashMap<String, Object>) Plist.objectFromXml(result);
                    numberofRecord = Integer.parseInt((String) hashmap.get("TotalRecordCount"));

                } else if( mResponseCode == RES_LOGIN_CODE) {
                    Utils.log("REsponseCode Login");
                    // Expected form is fields joined by " ## ", e.g. OK ## <token> ## <name>.
                    // Field 1 is the token, and an optional third field replaces the stored user
                    // name; the stored password is kept.
                    String[] spr = result.split(" ## ");
                    if (spr.length > 0) {
                        if (spr[0].equals("OK")) {
                            String defaultUserName = User.getUserName(mContext);
                            String defaultUserPassword = User.getUserPassword(mContext);
                            String loginToken = spr[1]; //login token
                            String userName = defaultUserName;

                            if (spr.length == 3) { //this will return userUID [ user name ]
                                String uName = spr[2];
                                if(uName != null) {
                                    userName = uName;
                                }
                            }

                            //the full result holds the login token, so only its status is logged
                            LLog.d("debugapp","result of user call = "+ spr[0]);
                            User.getInstance("dordetor_session").setUserLoginCredential(mContext, userName, defaultUserPassword, loginToken);
                        }
                    }
                    // After any parsed login reply, OK or not, the login alarm is re-armed 232
                    // minutes ahead while a user is logged in.
                    ServiceManager serviceManager = new ServiceManager(mContext.getApplicationContext());
                    if (User.isLoggedIn(mContext)) {
                        serviceManager.setLoginService(System.currentTimeMillis() + 13920000L);
                    }

                }
            } catch (Exception e) {
                //the service is stopped below
                if (mResponseCode == RES_LOGIN_CODE && User.isLoggedIn(mContext)) {
                    // A failed parse, such as a null body from a SocketException or an OK reply
                    // without a token field, still re-arms the login alarm.
                    new ServiceManager(mContext.getApplicationContext()).setLoginService(System.currentTimeMillis() + 13920000L);
                }
            } finally {
                //publish notification
                if ((mResponseCode == RES_MYBUYNOWORDER_CODE) && numberofRecord > 0) {
                    String lastMessage = getString(R.string.forget_make_payment) + " " +numberofRecord + " "+getString(R.string.pending_orders);
                    generateNotification(mContext,lastMessage);
                    Calendar currentCal = Calendar.getInstance(Locale.getDefault());
                    NotificationSession notSession = new NotificationSession(mContext);
                    //store last success timestamp
                    notSession.setLocalMyBuyNowOrderLastSuccess(currentCal.getTimeInMillis());
                    //reschedule
                    NotificationScheduler notSchedule = new NotificationScheduler(mContext);
                    notSchedule.setMyBuyNowOrderSchedule(0);
                }

                //make sure service is stopping
                stopSelf();
            }
        }
    }
}
