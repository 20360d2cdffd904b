package com.dordetor.buyer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dordetor.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in servers, launches the app (DordetorApp, then MainActivity) under
 * Robolectric and saves a picture of the screen to target/main-screen.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's WebView loads nothing: report the home page as loaded, as a device's WebView does, so the
        // home tab asks the server for its featured and best-seller sections.
        android.webkit.WebView home = activity.findViewById(R.id.wbHome);
        if (home != null) {
            String url = org.robolectric.Shadows.shadowOf(home).getLastLoadedUrl();
            org.robolectric.Shadows.shadowOf(home).getWebViewClient().onPageStarted(home, url, null);
            org.robolectric.Shadows.shadowOf(home).getWebViewClient().onPageFinished(home, url);
        }
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
