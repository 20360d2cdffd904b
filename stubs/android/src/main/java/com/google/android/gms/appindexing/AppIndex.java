// Stand-in for com.google.android.gms:play-services-appindexing's AppIndex: not served; only the members this app calls.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * App Indexing: {@link #API} for a {@link GoogleApiClient}, {@link #AppIndexApi} to record actions.
 * The index is kept on the device by {@link AppIndexClient}; nothing is sent to Google (no App Indexing
 * service is built here).
 */
public final class AppIndex {

    private static final Api.ClientKey<AppIndexClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<AppIndexClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
            new Api.AbstractClientBuilder<AppIndexClient, Api.ApiOptions.NoOptions>() {
                @Override
                public AppIndexClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                        Api.ApiOptions.NoOptions options, ConnectionCallbacks connectionCallbacks,
                        OnConnectionFailedListener onConnectionFailedListener) {
                    return new AppIndexClient(context, looper, connectionCallbacks);
                }
            };

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(GoogleApiClient apiClient, Action action) {
            return apiClient.enqueue(new IndexCall(apiClient, action, true));
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient apiClient, Action action) {
            return apiClient.enqueue(new IndexCall(apiClient, action, false));
        }
    };

    private AppIndex() {
    }

    /** One start or end call, run by the GoogleApiClient on the connected {@link AppIndexClient}. */
    private static final class IndexCall extends BaseImplementation.ApiMethodImpl<Status, AppIndexClient> {
        private final Action action;
        private final boolean start;

        IndexCall(GoogleApiClient apiClient, Action action, boolean start) {
            super(API, apiClient);
            this.action = action;
            this.start = start;
        }

        @Override
        protected void doExecute(AppIndexClient client) {
            if (start) {
                client.startAction(action);
            } else {
                client.endAction(action);
            }
            setResult(Status.RESULT_SUCCESS);
        }

        @Override
        protected Status createFailedResult(Status status) {
            return status;
        }
    }
}
