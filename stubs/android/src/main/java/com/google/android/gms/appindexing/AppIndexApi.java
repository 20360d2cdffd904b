// Stand-in for com.google.android.gms:play-services-appindexing's AppIndexApi: not served; only the members this app calls.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Records the start and the end of a user action in the app index of the given client (which must have
 * {@link AppIndex#API}). Calls made before the client is connected run once it is connected.
 */
public interface AppIndexApi {

    PendingResult<Status> start(GoogleApiClient apiClient, Action action);

    PendingResult<Status> end(GoogleApiClient apiClient, Action action);
}
