package com.ixveria.dordetor.messaging;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dordetor.buyer.R;
import com.dordetor.core.TrackedActivity;
import com.dordetor.library.common.Shared;

/**
 * Shows one product question with its answer, or the form for a new question. It hosts one
 * QNAAskAnswerFragment in FrameLayout1 and hands it the launching extras as arguments: a new
 * question carries "filter", "ProductId" and "Seller"; an existing thread carries "ThreadId",
 * "ThreadDetailId", "Question", "Answer", "QDate", "ADate", "Seller", "Buyer", "IsAnswered",
 * "TransLog", "Status", "QNACategory", "ProductId" and optionally "fromQNAIntent". A sent question
 * or reply returns result code 1 to the caller. The theme must provide the action bar.
 */
public class QNAAskAnswerActivity extends TrackedActivity {

    private static final String TAG_FRAGMENT = "QNAAskAnswerFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.setLocaleLanguage(getBaseContext());
        setContentView(R.layout.activity_qna_ask_answer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.qna));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the retained fragment already.
        if (savedInstanceState == null) {
            QNAAskAnswerFragment qnaAskAnswerFragment = new QNAAskAnswerFragment();
            qnaAskAnswerFragment.setArguments(getIntent().getExtras());
            fragmentManager.beginTransaction()
                    .replace(R.id.FrameLayout1, qnaAskAnswerFragment, TAG_FRAGMENT)
                    .commit();
        }
    }
}
