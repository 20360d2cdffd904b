// Stand-in for the App Indexing client of com.google.android.gms:play-services-appindexing: not served; part of the AppIndex stand-in.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The {@link Api.Client} of {@link AppIndex#API}: holds the actions started and not yet ended. It needs no
 * Google Play services, so it connects at once: the binding is reported, then the GoogleApiClient asks
 * for the remote service, and the connection is reported, each on the client's looper as a Play services
 * client does.
 */
final class AppIndexClient implements Api.Client {

    private static final String TAG = "AppIndex";

    private final Context context;
    private final Handler handler;
    private final ConnectionCallbacks connectionCallbacks;
    private final Set<Action> startedActions = new LinkedHashSet<>();
    private volatile boolean connecting;
    private volatile boolean connected;
    private volatile String lastDisconnectMessage;

    AppIndexClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
    }

    synchronized void startAction(Action action) {
        startedActions.add(action);
        Log.d(TAG, "start " + action);
    }

    synchronized void endAction(Action action) {
        startedActions.remove(action);
        Log.d(TAG, "end " + action);
    }

    public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        connecting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
            }
        });
    }

    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        connecting = false;
        connected = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectionCallbacks.onConnected(null);
            }
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public void disconnect(String reason) {
        lastDisconnectMessage = reason;
        disconnect();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        signOutCallbacks.onSignOutComplete();
    }

    public boolean requiresSignIn() {
        return false;
    }

    public boolean requiresAccount() {
        return false;
    }

    public boolean requiresGooglePlayServices() {
        return false;
    }

    public boolean providesSignIn() {
        return false;
    }

    public Intent getSignInIntent() {
        return null;
    }

    public int getMinApkVersion() {
        return 0;
    }

    public IBinder getServiceBrokerBinder() {
        return null;
    }

    public String getEndpointPackageName() {
        return context.getPackageName();
    }

    public String getLastDisconnectMessage() {
        return lastDisconnectMessage;
    }

    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    public synchronized void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("AppIndexClient connected=").append(String.valueOf(connected))
                .append(" started=").append(String.valueOf(startedActions)).println();
    }
}
