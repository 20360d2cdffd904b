/*
 * Classifies the active network as WiFi, mobile or not connected and maps the result to a readable
 * status, calling Util.doBindService when a network is up. getConnectivityStatus does the static
 * check; getConnectivityStatusString builds on it and keeps the given context in a field.
 */
package com.dordetor.core.chat;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    private static final String TAG = "MainActivity";
    private static final String PASSWORD = "YOUR_PASSWORD";
    public static final String USERNAME = "demo_user", DOMAIN = "chat.example";
    Context context;

    private boolean mBounded;

    /**
     * Returns TYPE_WIFI (1) or TYPE_MOBILE (2) for those network types. It returns
     * TYPE_NOT_CONNECTED (0) both when there is no active network and when the active network is
     * of any other type.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * Needs an Activity context whenever a network is up, because of the casts below. For example,
     * a WiFi connection binds and returns "Wifi enabled".
     */
    public String getConnectivityStatusString(Context context) {
        this.context = context;
        String status = null;
        int conn = NetworkUtil.getConnectivityStatus(context);
        if (conn == NetworkUtil.TYPE_WIFI) {
            Util.doBindService((Activity) context);
            status = "Wifi enabled";

        } else if (conn == NetworkUtil.TYPE_MOBILE) {
            Util.doBindService((Activity) context);
            status = "Mobile data enabled";
        } else if (conn == NetworkUtil.TYPE_NOT_CONNECTED) {
            status = "Not connected to Internet";
        }


        return status;
    }

}
