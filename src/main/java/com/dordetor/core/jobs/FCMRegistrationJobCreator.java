/*
 * Maps job tags to jobs for the job library: only FCMRegistrationSchedulerJob.TAG yields a new
 * job, and any other tag returns null so this creator handles nothing else.
 */
package com.dordetor.core.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class FCMRegistrationJobCreator implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case FCMRegistrationSchedulerJob.TAG:
                return new FCMRegistrationSchedulerJob();
            default:
                return null;
        }
    }
}
