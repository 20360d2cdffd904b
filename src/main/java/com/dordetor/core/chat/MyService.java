/*
 * A bound service that caches the ConnectivityManager in a static field when created. It returns
 * START_NOT_STICKY, so the system does not recreate it after killing it. When destroyed while XMPP
 * is authenticated it calls Util.doUnbindService. When its task is removed while authenticated it
 * calls Util.doBindService with the application context.
 */
package com.dordetor.core.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.dordetor.library.util.LLog;

public class MyService extends Service {

    String text = "";

    private static final String PASSWORD = "YOUR_PASSWORD";
    public static final String USERNAME = "demo_user", DOMAIN = "chat.example";
    public static boolean ServerchatCreated = false;

    public static XMPP xmpp;
    public static ConnectivityManager cm;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new LocalBinder wrapping this instance.
        return new LocalBinder<MyService>(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        LLog.d("asdadsasd", "Start");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LLog.d("asdadsasd", "DESTROY");
        if (XMPP.xmppConnectionStatus == XMPP.XMPP_CONNECTION_STATUS_AUTHENTICATED){
            Util.doUnbindService();
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LLog.d("asdadsasd", "removed");

        if (XMPP.xmppConnectionStatus == XMPP.XMPP_CONNECTION_STATUS_AUTHENTICATED){
            Util.doBindService(getApplicationContext());
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
