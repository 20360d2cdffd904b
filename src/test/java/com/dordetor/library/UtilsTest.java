package com.dordetor.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;

import com.dordetor.library.util.HttpErrorKey;
import com.dordetor.library.util.LargeImageLoader;
import com.dordetor.library.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.concurrent.FutureTask;

/** The input checks, money formatting, the connection-problem check of HTTP results and the large-image loader. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void validatorsAcceptTheirFormAndRefuseTheRest() {
        assertFalse(Utils.isValidStr("   "));
        assertTrue(Utils.isValidStrWithSymbols("a$%^"));
        assertTrue(Utils.isValidStrWithSpace("Blue shirt, size M!"));
        assertFalse(Utils.isValidStrWithSpace("a\u0007b"));
        assertTrue(Utils.isValidStrWithSpaceDash("john_doe-2"));
        assertFalse(Utils.isValidStrWithSpaceDash("john.doe"));
        assertTrue(Utils.isValidStrAlphaOnly("Siti a/p Ali"));
        assertFalse(Utils.isValidStrAlphaOnly("Ali 2"));
        assertTrue(Utils.isValidStrAlphaNumericOnly("Kuala Lumpur 2"));
        assertFalse(Utils.isValidStrAlphaNumericOnly("KL-2"));
        assertTrue(Utils.isValidStrAddress("No. 12, Jalan 3/4"));
        assertFalse(Utils.isValidStrAddress("--//"));
        assertTrue(Utils.isValidEmail("alice@example.com"));
        assertFalse(Utils.isValidEmail("alice@"));
        assertTrue(Utils.isValidPhoneNumber("012-345 6789"));
        assertTrue(Utils.isValidPhoneNumber("+60123456789"));
        assertFalse(Utils.isValidPhoneNumber("12345"));
        assertTrue(Utils.isFloat("-3.5"));
        assertFalse(Utils.isFloat("1,000"));
        assertFalse(Utils.isFloat("NaN"));
    }

    @Test
    public void moneyIsFormattedWithSeparatorsAndTwoDecimals() {
        assertEquals("1,250.00", Utils.moneyFormat("1250"));
        assertEquals("1,234.57", Utils.moneyFormat("1,234.567"));
        assertEquals("2.68", Utils.moneyFormat(2.675));
        assertEquals("RM 90.00", Utils.moneyFormat(90, "RM", true));
        assertEquals("90.00", Utils.moneyFormat("90", "RM", false));
        assertEquals("n/a", Utils.moneyFormat("n/a", "RM", true));
        assertEquals("1234.50", Utils.priceStrToFloatStr("RM 1,234.50"));
        assertEquals("", Utils.priceStrToFloatStr(null));
    }

    @Test
    public void connectionProblemIsTheErrorPlistOrNoAnswerAndIsAlerted() {
        assertTrue(Utils.checkAndAlertIfResultReturnConnectionProb(null));
        assertTrue(Utils.checkAndAlertIfResultReturnConnectionProb(
                HttpErrorKey.getErrorResponse(HttpErrorKey.connectKey)));
        // a server answer carrying its own Error code is a real answer
        assertFalse(Utils.checkAndAlertIfResultReturnConnectionProb("<plist><dict><key>Error</key><array><dict>"
                + "<key>Error</key><string>1</string><key>Message</key><string>Wrong</string></dict></array></dict></plist>"));
        assertFalse(Utils.checkAndAlertIfResultReturnConnectionProb("{\"Status\":\"OK\"}"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(Utils.checkAndAlertIfResultReturnConnectionProb(activity, "{}", true));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(Utils.checkAndAlertIfResultReturnConnectionProb(activity,
                HttpErrorKey.getErrorResponse(HttpErrorKey.timeoutKey), true));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Connection timed out - please try again.", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void aLargeImageIsLoadedFromAWorkerThreadIntoTheShownView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        File png = new File(activity.getCacheDir(), "large.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        FutureTask<Void> load = new FutureTask<>(() -> new LargeImageLoader(activity).loadImageFromURL(png.toURI().toString(), view), null);
        new Thread(load).start();
        load.get();
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }
}
