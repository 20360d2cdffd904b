// Stand-in for PayPal's Mobile Express Checkout Library (MECL) PayPal: not served; only the members this app calls.
package com.paypal.android.MECL;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The library entry point. {@link #fetchDeviceReferenceTokenWithAppID} initialises the library and gets the
 * device reference token that the Express Checkout pay page takes as {@code drt}: the token names this
 * device, so it is made once and kept in the app's private file "DeviceReferenceToken" (where the
 * library keeps it), and read from there afterwards.
 */
public class PayPal {

    private static final String TAG = "PayPal";
    private static final String TOKEN_FILE = "DeviceReferenceToken";

    private static PayPal instance;

    private final Context parentContext;
    private final String appID;
    private final int server;
    private final PayPalListener listener;
    private volatile boolean libraryInitialized;
    private String language;

    private PayPal(Context parentContext, String appID, int server, PayPalListener listener) {
        this.parentContext = parentContext;
        this.appID = appID;
        this.server = server;
        this.listener = listener;
    }

    public static PayPal getInstance() {
        return instance;
    }

    /**
     * Initialises the library for the app id and server and fetches the device reference token; the
     * listener hears the result before this returns (call it off the main thread, as it does file I/O).
     */
    public static PayPal fetchDeviceReferenceTokenWithAppID(Context context, String appID, int server,
            PayPalListener listener) {
        PayPal payPal = new PayPal(context, appID, server, listener);
        synchronized (PayPal.class) {
            instance = payPal;
        }
        String token;
        try {
            token = payPal.readOrCreateToken();
        } catch (IOException e) {
            Log.w(TAG, "could not fetch the device reference token for " + appID + " (server " + server + ")", e);
            payPal.couldNotFetchDeviceReferenceToken();
            return payPal;
        }
        payPal.libraryInitialized = true;
        payPal.receivedDeviceReferenceToken(token);
        return payPal;
    }

    private String readOrCreateToken() throws IOException {
        try (FileInputStream in = parentContext.openFileInput(TOKEN_FILE)) {
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            String token = new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8).trim();
            if (!token.isEmpty()) {
                return token;
            }
        } catch (FileNotFoundException e) {
            // first run on this device: make the token below
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        try (FileOutputStream out = parentContext.openFileOutput(TOKEN_FILE, Context.MODE_PRIVATE)) {
            out.write(token.getBytes(StandardCharsets.UTF_8));
        }
        return token;
    }

    public boolean isLibraryInitialized() {
        return libraryInitialized;
    }

    /** Language of the library's own texts, e.g. "en_US". */
    public void setLanguage(String language) {
        this.language = language;
    }

    public Context getParentContext() {
        return parentContext;
    }

    public void receivedDeviceReferenceToken(String token) {
        if (listener != null) {
            listener.receivedDeviceReferenceToken(token);
        }
    }

    public void couldNotFetchDeviceReferenceToken() {
        if (listener != null) {
            listener.couldNotFetchDeviceReferenceToken();
        }
    }
}
