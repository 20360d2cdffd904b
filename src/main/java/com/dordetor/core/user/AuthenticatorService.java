package com.dordetor.core.user;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that returns the {@link IBinder} of a new authenticator on each bind.
 */
public class AuthenticatorService extends Service {
    @Override public IBinder onBind(Intent intent) {
        Authenticator authenticator = new Authenticator(this);
        return authenticator.getIBinder();
    }
}
