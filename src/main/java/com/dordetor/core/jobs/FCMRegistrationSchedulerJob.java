/*
 * Sends the FCM token to the member server as a background job and retries when the server does
 * not accept it. The token travels in the job extras from runJobImmediately or scheduleJobAt into
 * onRunJob, which starts an asynchronous HTTP GET and then returns. The reply comes back through
 * onReceiveHttpCallBack under DEVICE_REGISTRATION_CODE. An "OK" reply sets the sent-to-server flag
 * in FcmPreferences, and any other reply schedules another run with the registration ID stored
 * there. setUpdateCurrent makes a new request replace a pending one with the same tag.
 */
package com.dordetor.core.jobs;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.dordetor.core.fcm.FcmPreferences;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.concurrent.TimeUnit;

public class FCMRegistrationSchedulerJob extends Job implements HttpCallBack {

    public static final String TAG = "job_fcm_registration_scheduler_tag";
    private static final int DEVICE_REGISTRATION_CODE = 1001;
    private static final String DEVICE_REGISTRATION_SERVER_URL = Shared.lMemberDomain + "/Auc/XML/Device.asp";
    private static final String EXTRAS_FCM_TOKEN_KEY = "FCM_TOKEN_KEY";

    public static void runJobImmediately(String fcmToken) {

        PersistableBundleCompat bundle = new PersistableBundleCompat();
        bundle.putString(EXTRAS_FCM_TOKEN_KEY, fcmToken);
        // Starts at once with no network requirement; executeJob checks connectivity itself and
        // asks for a reschedule if there is none.
        new JobRequest.Builder(TAG)
                .startNow()
                .setUpdateCurrent(true)
                .setExtras(bundle)
                .build()
                .schedule();
    }

    public static void scheduleJobAt(long startTime, String fcmToken) {

        PersistableBundleCompat bundle = new PersistableBundleCompat();
        bundle.putString(EXTRAS_FCM_TOKEN_KEY, fcmToken);

        // Delay is measured from now plus 800 ms: a start time equal to now gives 800 ms, while
        // one 5000 ms in the past gives -4200 and is raised to 1000 ms; the window then stays open
        // for one hour.
        long startFutureMs = (startTime - System.currentTimeMillis()) + 800;
        if (startFutureMs <= 0) {
            startFutureMs = 1000;
        }
        long endFutureMs = startFutureMs + TimeUnit.HOURS.toMillis(1);

        new JobRequest.Builder(TAG)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .setExecutionWindow(startFutureMs, endFutureMs)
                .setExtras(bundle)
                .build()
                .schedule();
    }

    private boolean executeJob(PersistableBundleCompat bundle) {
        if (bundle != null) {
            if (Utils.isNetworkAvailable(getContext().getApplicationContext())) {
                // The request runs asynchronously, so the job reports success once the request
                // starts; the server's answer is handled only in the callback.
                AsyncTask<String, Void, String> task = new HttpGetAsync(getContext(), this, DEVICE_REGISTRATION_CODE);

                String token = bundle.getString(EXTRAS_FCM_TOKEN_KEY, null);

                String url = DEVICE_REGISTRATION_SERVER_URL + "?Da=Add&OS=Android&Dt=" + token;
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                return true;
            }
        }

        // Reached when the extras are null or there is no network, which makes onRunJob return
        // RESCHEDULE.
        return false;
    }

    @Override
    public void onReceiveHttpCallBack(String result, int REQUESTCODE) {
        if (REQUESTCODE == DEVICE_REGISTRATION_CODE) {
            // Only a reply that passes this check and equals "OK" ignoring case counts as success;
            // every other reply falls through to the retry.
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
                // Request Accepted
                if (result.equalsIgnoreCase("OK")) {
                    // Success!
                    FcmPreferences.putSentTokenToServerPreference(getContext().getApplicationContext(), true);
                    return;
                }
            }

            // Registration was not accepted, schedule a retry with the stored token
            String registrationID = FcmPreferences.getRegistrationIdPreference(getContext().getApplicationContext());
            if (registrationID != null) {
                // Passing the current time makes scheduleJobAt run the retry about 800 ms later on
                // a connected network, within a one-hour window.
                scheduleJobAt(System.currentTimeMillis(), registrationID);
            }
        }
    }

    @Override
    @NonNull
    protected Result onRunJob(@NonNull Params params) {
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
}
