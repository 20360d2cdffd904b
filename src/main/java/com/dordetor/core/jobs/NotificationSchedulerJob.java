/*
 * Checks in a background job whether the logged-in user has pending buy-now orders, and posts a
 * reminder notification when there are any. onRunJob calls executeJob, which reads the user's
 * settings file. When the reminder setting is on and the network is up, executeJob starts
 * AsyncHttpTask on the order-list URL. The task downloads the reply as text in the background,
 * then on the main thread parses it as a plist and reads TotalRecordCount; a count above zero goes
 * to notifyPendingPayment, which builds the notification. All scheduling uses one tag with
 * update-current, so a new request replaces any pending one.
 */
package com.dordetor.core.jobs;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.dordetor.core.R;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.SAXParserFactory;

public class NotificationSchedulerJob extends Job {

    public static final String TAG = "job_notification_scheduler_tag";
    private static final int RES_MYBUYNOWORDER_CODE = 4236;
    private static final int MYBUYNOWORDER_NOTIFICATION_CODE = 9231;

    public static void scheduleJob() {

        // Runs as soon as possible, but only once the device has a connected network.
        new JobRequest.Builder(TAG)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .startNow()
                .build()
                .schedule();
    }

    public static void scheduleJobAt(long startTime) {

        // Example: a start time 10000 ms ahead gives a 10001 ms delay, and any start time already
        // past becomes 1000 ms; the window closes one hour after it opens.
        long startFutureMs = (startTime - System.currentTimeMillis()) + 1;
        if (startFutureMs <= 0) {
            startFutureMs = 1000;
        }
        long endFutureMs = startFutureMs + TimeUnit.HOURS.toMillis(1);

        new JobRequest.Builder(TAG)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .setExecutionWindow(startFutureMs, endFutureMs)
                .build()
                .schedule();
    }

    /**
     * Returns false only when the bundle is present, the user is logged in, the reminder is on and
     * there is no network; every other path, including a logged-out user or a failed start,
     * returns true.
     */
    public boolean executeJob(PersistableBundleCompat bundle) {
        if (bundle != null) {
            Utils.logOnlyInDevelopment("orderbg", "once");
            if (User.isLoggedIn(getContext())) {
                // Settings are kept per account in a file named after the user name; the reminder
                // counts as enabled when its key is absent.
                String accountTag = User.getUserName(getContext()) + "_Settings";
                SharedPreferences prefSettings = getContext().getSharedPreferences(accountTag, Context.MODE_PRIVATE);
                if (prefSettings.getBoolean("notifications_mybuynoworder_reminder", true)) {
                    if (Utils.isNetworkAvailable(getContext().getApplicationContext())) {
                        AsyncTask<String, Void, String> task = new AsyncHttpTask(getContext(), RES_MYBUYNOWORDER_CODE);
                        String uname = User.getUserName(getContext().getApplicationContext());
                        String token = User.getUserLoginToken(getContext().getApplicationContext());
                        // The user name and login token identify the account; the remaining query
                        // values are fixed and ask for page 1.
                        String url = Shared.lMemberDomain + "/Auc/XML/BuyNow/lViewMyOrder.asp?" + "MyUID=" + uname + "&MyGUID=" + token + "&FilterByStatus=C&FilterBy=N&P=1";
                        try {
                            // The whole URL goes through Utils.urlencode; a failure to start the
                            // task is only printed, and the job still reports success.
                            task.execute(Utils.urlencode(url));
                        } catch (NullPointerException e) {
                            Utils.printException(e);
                        } catch (Exception ex) {
                            Utils.printException(ex);
                        }
                    } else {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Package-private entry point that AsyncHttpTask calls once it has a positive pending count.
     */
    static void notifyPendingPayment(Context context, String text) {
        NotificationSchedulerJob.generateNotification(context, text);
    }

    private static void generateNotification(Context context, String payText) {
        NotificationManager mNotificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // BigTextStyle shows the full reminder text when the notification is expanded, and
        // auto-cancel removes the notification when it is tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context.getApplicationContext(), "NOTI_MY_PURCHASE_PENDING_PAYMENT")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(payText))
                        .setSmallIcon(Shared.getSmallIconNotificationResId())
                        .setSound(alarmSound)
                        .setColor(ContextCompat.getColor(context, R.color.primary_dordetor))
                        .setLargeIcon(Shared.getLargeIconNotificationDrawableBitmap(context))
                        .setContentTitle(context.getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setContentText(payText);

        // The activity is named by a class name built from the app's package, so it must exist
        // under that package.
        Intent resultIntent = new Intent().setClassName(context, context.getPackageName() + ".PopUpPaymentDialogActivity");
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.putExtra("action", "notification");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context.getApplicationContext());

        stackBuilder.addNextIntent(resultIntent);
        // With a fixed request code and FLAG_CANCEL_CURRENT, each reminder replaces the previous
        // PendingIntent; FLAG_IMMUTABLE is added only from API 23, the level at which that flag
        // exists.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 2132133, resultIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        if (mNotificationManager != null) {
            // A fixed notification ID means a new reminder replaces the earlier one instead of
            // stacking.
            mNotificationManager.notify(MYBUYNOWORDER_NOTIFICATION_CODE, mBuilder.build());
        }
    }

    @Override
    @NonNull
    protected Job.Result onRunJob(@NonNull Job.Params params) {
        if (executeJob(params.getExtras())) {
            return Result.SUCCESS;
        } else {
            return Result.RESCHEDULE;
        }
    }

    @Override
    protected void onReschedule(int newJobId) {
        super.onReschedule(newJobId);
    }

    /**
     * Static and holding the context through a WeakReference, so a running download does not keep
     * the context alive.
     */
    private static class AsyncHttpTask extends AsyncTask<String, Void, String> {
        private int mResponseCode = 0;
        private WeakReference<Context> mContext;

        private AsyncHttpTask(Context context, int responseCode) {
            mContext = new WeakReference<>(context);
            mResponseCode = responseCode;
        }

        @Override
        protected String doInBackground(String... urls) {
            SAXParserFactory spf;
            BufferedReader rd = null;
            String line;
            // One buffer serves all URLs, so when several URLs are passed their replies are joined
            // into a single string.
            StringBuffer sb = new StringBuffer(4096);
            for (String url : urls) {
                try {
                    Utils.log("Notification URL : " + url);
                    spf = SAXParserFactory.newInstance();
                    spf.newSAXParser().getXMLReader();
                    URL u = new URL(url);
                    // readLine drops line breaks, so the reply is joined into one line with no
                    // separators.
                    rd = new BufferedReader(new InputStreamReader(u.openStream(), "ISO-8859-1"));

                    while ((line = rd.readLine()) != null) {
                        sb.append(line);
                    }
                    rd.close();
                } catch (SocketException _err1) {
                    // A socket error returns null, while other errors are printed and the loop
                    // goes on, so the result can be partial or empty.
                    return null;
                } catch (Exception err) {
                    Utils.printException(err);
                } finally {
                    // Closing a second time after the normal close is harmless, and any exception
                    // from it is ignored.
                    if (rd != null) {
                        try {
                            rd.close();
                        } catch (Exception ignored) {
                        }
                        rd = null;
                    }
                }
            }
            return sb.toString();
        }

        @SuppressWarnings({"unchecked"})
        @Override
        protected void onPostExecute(String result) {
            // If the context has been collected, nothing is parsed or shown.
            Context c = mContext.get();
            if (c != null) {
                int totalRecord = 0;
                try {
                    HashMap<String, String> map;
                    if (mResponseCode == RES_MYBUYNOWORDER_CODE) {
                        map = (HashMap) Plist.objectFromXml(result);
                        String totalrecord = map.get("TotalRecordCount");
                        // A missing TotalRecordCount makes parseInt receive null and throw; that
                        // exception, a parse failure or a non-numeric count all end in the catch
                        // below, with no notification.
                        totalRecord = Integer.parseInt(totalrecord);
                    }
                } catch (Exception ex) {
                    return;
                }

                if (mResponseCode == RES_MYBUYNOWORDER_CODE) {
                    if (totalRecord > 0) {
                        // Example: a count of 3 gives the forget_make_payment text, then " 3 ",
                        // then the pending_orders text.
                        String payText = c.getApplicationContext().getString(R.string.forget_make_payment) + " " + totalRecord + " " + c.getApplicationContext().getString(R.string.pending_orders);
                        NotificationSchedulerJob.notifyPendingPayment(c, payText);
                    }
                }
            }
        }
    }
}
