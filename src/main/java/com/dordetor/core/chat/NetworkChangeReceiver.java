/*
 * Passes each received broadcast's context to NetworkUtil.getConnectivityStatusString. That call
 * binds through Util whenever WiFi or mobile data is active.
 */
package com.dordetor.core.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "Receiver";
    public static XMPP xmpp;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        NetworkUtil networkUtil = new NetworkUtil();
        String status = networkUtil.getConnectivityStatusString(context);

    }

}
