package com.dordetor.core.seller;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dordetor.core.R;
import com.dordetor.core.TrackedActivity;
import com.dordetor.core.utils.WebViewFragment;

/**
 * Shows the buyer's proof of payment, the page or image at the "PAYMENT_IMG_URL" extra, in a
 * zoomable WebViewFragment. The fragment sets its own toolbar as the action bar, so the theme
 * must have none.
 */
public class PaymentProofActivity extends TrackedActivity {

    private static final String TAG_FRAGMENT = "PaymentProofFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame_no_toolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("WEB_URL_DATA", getIntent().getStringExtra("PAYMENT_IMG_URL"));
            args.putString("TITLE", getString(R.string.payment));
            WebViewFragment webViewFragment = new WebViewFragment();
            webViewFragment.setArguments(args);
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, webViewFragment, TAG_FRAGMENT)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's view, and with it the action bar, exists once super.onStart has run.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
