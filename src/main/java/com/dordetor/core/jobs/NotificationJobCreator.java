/*
 * Maps job tags to jobs for the job library: only NotificationSchedulerJob.TAG creates a job, and
 * any other tag returns null.
 */
package com.dordetor.core.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class NotificationJobCreator implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case NotificationSchedulerJob.TAG:
                return new NotificationSchedulerJob();
            default:
                return null;
        }
    }

}
