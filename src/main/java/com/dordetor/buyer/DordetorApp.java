package com.dordetor.buyer;

import com.evernote.android.job.JobManager;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.ixveria.dikkop.Dikkop;
import com.dordetor.core.CoreApplication;
import com.dordetor.core.jobs.FCMRegistrationJobCreator;
import com.dordetor.core.jobs.NotificationJobCreator;
import com.dordetor.library.common.Shared;
import com.dordetor.library.notification.NotificationChannelSettings;

/**
 * The application of the buyer app. It sets up the SDKs and app-wide helpers once per process,
 * before the first activity starts.
 */
public class DordetorApp extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // The screens read FacebookSdk.getApplicationContext(), which needs the SDK initialised.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Messaging, analytics and crashlytics take their options from the google_app_id,
        // google_api_key, gcm_defaultSenderId and project_id string resources.
        FirebaseApp.initializeApp(this);

        // Silent re-login, OAuth token refresh, the checkout version poll, the XMPP token and the
        // connectivity receiver all run from this callback.
        registerActivityLifecycleCallbacks(new ApplicationActivityLifecycleCallback(this));

        // The jobs are scheduled by tag, so each tag needs its creator before any job runs.
        JobManager jobManager = JobManager.create(this);
        jobManager.addJobCreator(new FCMRegistrationJobCreator());
        jobManager.addJobCreator(new NotificationJobCreator());

        // Icons for the notifications built from push payloads.
        Dikkop.init(new Dikkop.Builder(this)
                .setNotificationSmallIcon(Shared.getSmallIconNotificationResId())
                .setNotificationLargeIcon(R.mipmap.ic_launcher)
                .build());

        NotificationChannelSettings.createNotificationChannels(this);
    }
}
