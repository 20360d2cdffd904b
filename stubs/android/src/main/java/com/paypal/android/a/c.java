// Stand-in for PayPal's library class com.paypal.android.a.c (device reference token fetcher): not served; only the members d uses.
package com.paypal.android.a;

import android.content.Context;

import com.paypal.android.MECL.PayPal;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device reference token fetcher that thread d polls. State 12 means a fetch was requested: d
 * resets the state and calls f, which makes sure the token file "DeviceReferenceToken" exists
 * (creating a token on first use) and then sets state 8. On state 8 d resets the state, asks e
 * whether the token is there and reads it from the file.
 */
final class c {

    private static final String TOKEN_FILE = "DeviceReferenceToken";

    /** Current state, polled by d: -1 idle, 12 fetch requested, 8 fetch finished. */
    volatile int d = -1;

    void a(int state) {
        this.d = state;
    }

    /** Fetches the token into the token file, then reports the fetch as finished (state 8). */
    void f() {
        Context context = PayPal.getInstance().getParentContext();
        if (!e()) {
            try (FileOutputStream out = context.openFileOutput(TOKEN_FILE, Context.MODE_PRIVATE)) {
                out.write(UUID.randomUUID().toString().replace("-", "").getBytes(StandardCharsets.UTF_8));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        a(8);
    }

    /** True when the token file holds a token. */
    boolean e() {
        Context context = PayPal.getInstance().getParentContext();
        try (FileInputStream in = context.openFileInput(TOKEN_FILE)) {
            return in.available() > 0;
        } catch (FileNotFoundException ex) {
            return false;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
