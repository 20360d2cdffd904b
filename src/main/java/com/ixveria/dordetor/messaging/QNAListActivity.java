package com.ixveria.dordetor.messaging;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dordetor.buyer.R;
import com.dordetor.core.TrackedActivity;
import com.dordetor.library.common.Shared;

/**
 * Lists the user's product questions in a QNAListFragment. The fragment needs "fromQNAIntent";
 * the profile menu starts this screen without extras, so the buyer's list ("buyer") is shown
 * unless the launching intent asks for "seller". The theme must provide the action bar.
 */
public class QNAListActivity extends TrackedActivity {

    private static final String TAG_FRAGMENT = "QNAListFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.setLocaleLanguage(getBaseContext());
        setContentView(R.layout.activity_qna_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.qna));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            if (getIntent().getExtras() != null) {
                args.putAll(getIntent().getExtras());
            }
            if (!args.containsKey("fromQNAIntent")) {
                args.putString("fromQNAIntent", "buyer");
            }
            QNAListFragment qnaListFragment = new QNAListFragment();
            qnaListFragment.setArguments(args);
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, qnaListFragment, TAG_FRAGMENT)
                    .commit();
        }
    }
}
