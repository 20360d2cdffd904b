package com.ixveria.dordetor.messaging;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dordetor.buyer.R;
import com.dordetor.core.TrackedActivity;
import com.dordetor.library.common.Shared;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Private-message thread screen. It hosts one ChatFragment in FrameLayout1 and hands it the
 * launching extras as arguments: "thread" (the ThreadModel, required), and optionally
 * "messageType", "first", "id" and "notification". The fragment sets the title and its own menu;
 * the theme must provide the action bar.
 */
public class ChatActivityOld extends TrackedActivity implements EmojiconsFragment.OnEmojiconBackspaceClickedListener, EmojiconGridFragment.OnEmojiconClickedListener {

    private static final String TAG_FRAGMENT = "ChatFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.setLocaleLanguage(getBaseContext());
        setContentView(R.layout.activity_chat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            fragmentManager.beginTransaction()
                    .replace(R.id.FrameLayout1, chatFragment, TAG_FRAGMENT)
                    .commit();
        }
    }

    /** The fragment's emoji panel types into the fragment's message field. */
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(((ChatFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT)).txtMessage);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(((ChatFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT)).txtMessage, emojicon);
    }
}
