/*
 * Gives callers one lazily created PushManager whose handler turns push data, as a Bundle or a
 * string map, into a posted notification; getPushHandler calls PushHandlerImpl.newInstance each
 * time, which returns its one shared instance.
 */
package com.ixveria.dikkop;

import android.content.Context;
import android.os.Bundle;

import com.ixveria.firebase.PushHandlerImpl;

import java.util.Map;

/**
 * Push manager singleton providing the push handler.
 */
public class PushManager {

    public interface PushHandler {
        void handlePushPayload(Context context, Bundle bundle);
        void handlePushPayload(Context context, Map<String, String> data);
        /**
         * Posts a fixed sample notification on its own test channel.
         */
        void handleNotiTest(Context context);
    }

    private static PushManager ourInstance;

    public static synchronized PushManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new PushManager();
        }
        return ourInstance;
    }

    private PushHandler pushHandler;

    private PushManager() {
        getPushHandler();
    }

    public PushHandler getPushHandler() {
        pushHandler = PushHandlerImpl.newInstance();
        return pushHandler;
    }
}
