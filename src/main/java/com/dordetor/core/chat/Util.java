package com.dordetor.core.chat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;

import com.dordetor.library.util.LLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared helpers of the chat screens: the chat token and jabber id last received from the token
 * endpoint, date conversions for message rows, message ids, and the binding of MyService, which
 * connects the XMPP singleton.
 */
public class Util {

    private static final String TAG = "Util";

    /**
     * Set by the screens that receive the chat token (code 200 of the token request).
     */
    public static String ChatToken;
    public static String JabberId;

    /**
     * Folder on external storage where chat images are saved, ending with "/" so a file name can
     * be appended. ChatAdapter saves downloaded images into the same "Marketplace" folder.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/Marketplace/";

    /**
     * ISO 8601 in UTC with milliseconds, e.g. 2024-03-05T14:07:09.123Z. Message dates are stored
     * in this form.
     */
    private static final String TZ_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Order dates from the server, e.g. 2024-03-05T14:07:09. Trailing fractions or zones are
     * ignored by the parser.
     */
    private static final String SERVER_TZ_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * What the order detail screen reads from its ORDER_DATE extra.
     */
    private static final String MY_BUY_NOW_ORDER_DETAIL_FORMAT = "MM/dd/yyyy HH:mm";
    private static final String NORMAL_DATE_FORMAT = "dd MMM yyyy";
    private static final String NORMAL_TIME_FORMAT = "hh:mm a";
    private static final String NORMAL_DATE_TIME_FORMAT = "dd MMM yyyy hh:mm a";

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int RANDOM_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * One connection for the whole app. It is bound on the application context, so any activity
     * may unbind what another one bound.
     */
    private static Context boundContext;
    private static boolean mBounded;

    private static final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (!(service instanceof LocalBinder)) {
                return;
            }
            MyService myService = ((LocalBinder<MyService>) service).getService();
            // The service holds the XMPP singleton and starts the connection; login follows from
            // the connection listener once connected.
            MyService.xmpp = XMPP.getInstance(myService);
            MyService.xmpp.connect();
            LLog.d(TAG, "MyService connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBounded = false;
            LLog.d(TAG, "MyService disconnected");
        }
    };

    /**
     * Binds MyService, which connects XMPP when the binding is made. When it is already bound the
     * connection is started again instead; connect() does nothing while connected or connecting.
     */
    public static void doBindService(Context activity) {
        if (mBounded) {
            if (MyService.xmpp != null) {
                MyService.xmpp.connect();
            }
            return;
        }
        Context context = activity.getApplicationContext();
        Intent intent = new Intent(context, MyService.class);
        mBounded = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        if (mBounded) {
            boundContext = context;
        }
    }

    public static void doUnbindService(Activity activity) {
        doUnbindService();
    }

    /**
     * Releases the binding made by doBindService; does nothing when nothing is bound.
     */
    public static void doUnbindService() {
        if (!mBounded) {
            return;
        }
        mBounded = false;
        try {
            boundContext.unbindService(mConnection);
        } catch (IllegalArgumentException e) {
            LLog.e(TAG, "unbindService: " + e.getMessage());
        }
    }

    /**
     * Returns the time as the TZ-format string stores it, in milliseconds since the epoch.
     */
    public static long ConvertToLong(long time) {
        SimpleDateFormat format = utcFormat(TZ_FORMAT);
        try {
            return format.parse(format.format(new Date(time))).getTime();
        } catch (ParseException e) {
            return time;
        }
    }

    public static String ConvertToTZFormat(long time) {
        return utcFormat(TZ_FORMAT).format(new Date(time));
    }

    /**
     * Local date of the time, e.g. "05 Mar 2024".
     */
    public static String ConvertTZToNormalStringDate(long time) {
        return new SimpleDateFormat(NORMAL_DATE_FORMAT, Locale.ENGLISH).format(new Date(time));
    }

    /**
     * Local time of day, e.g. "02:07 PM".
     */
    public static String ConvertTZToNormalStringTime(long time) {
        return new SimpleDateFormat(NORMAL_TIME_FORMAT, Locale.ENGLISH).format(new Date(time));
    }

    public static String ConvertTZToNormalStringDateTime(long time) {
        return new SimpleDateFormat(NORMAL_DATE_TIME_FORMAT, Locale.ENGLISH).format(new Date(time));
    }

    /**
     * "2024-03-05T14:07:09" becomes "03/05/2024 14:07". A date that does not parse is returned as
     * it is.
     */
    public static String ConvertTZToMyBuyNowOrderDetailFormat(String date) {
        try {
            Date parsed = new SimpleDateFormat(SERVER_TZ_FORMAT, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(MY_BUY_NOW_ORDER_DETAIL_FORMAT, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Lower-case hex of the UTF-8 bytes, e.g. "a_b" gives "615f62".
     */
    public static String bin2hex(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * A new message id: 16 random letters and digits.
     */
    public static String getRandomString() {
        StringBuilder builder = new StringBuilder(RANDOM_LENGTH);
        for (int i = 0; i < RANDOM_LENGTH; i++) {
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * Size in bytes of a file, or of everything inside a folder.
     */
    public static long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
