/*
 * Wraps the given Intent in a new JobWorkItem through its one-argument constructor.
 */
package android.support.v7;

import android.app.job.JobWorkItem;
import android.content.Intent;

public abstract class JobWorkItemFactory {
    public static JobWorkItem create(Intent intent) {
        return new JobWorkItem(intent);
    }
}
