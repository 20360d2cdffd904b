package com.dordetor.core.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordetor.core.chat.NetworkUtil;
import com.dordetor.core.chat.XMPP;
import com.dordetor.core.user.User;
import com.dordetor.library.util.LLog;

/**
 * Registered for connectivity changes while the app is in the foreground. When a network comes
 * up and a user is logged in, the chat connection is started again; XMPP.connect returns at once
 * when it is already connected or connecting.
 */
public class NetworkStateBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = NetworkUtil.getConnectivityStatus(context);
        LLog.d(TAG, "Connectivity status " + status);
        if (status != NetworkUtil.TYPE_NOT_CONNECTED && User.isLoggedIn(context.getApplicationContext())) {
            XMPP.getInstance(context).connect();
        }
    }
}
