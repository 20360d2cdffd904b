// Stand-in for com.google.android.gms:play-services-ads' AdView: the served versions do not fit (see README); only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A banner ad view. No ad service is built here, so it never has an ad to show: every request ends in
 * {@link AdListener#onAdFailedToLoad} with {@link AdRequest#ERROR_CODE_NO_FILL}, posted on the main
 * thread as the Ads SDK reports it, and the view stays empty.
 */
public class AdView extends FrameLayout {

    private static final String TAG = "Ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", AdRequest.ERROR_DOMAIN);
                Log.i(TAG, "Ad failed to load: " + error);
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /** Pauses the ad's work; a view without an ad has none. */
    public void pause() {
    }

    /** Resumes the ad's work after {@link #pause()}; a view without an ad has none. */
    public void resume() {
    }

    /** Ends the view: later requests and pending results are dropped. */
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
