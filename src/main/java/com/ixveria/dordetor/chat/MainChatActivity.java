/*
 * Sets up the core main chat screen with this package's parts: each getter call returns a new
 * FrontChatFragment or UnreadMessageFragment, and ChatActivity is named as the chat screen class.
 */
package com.ixveria.dordetor.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MainChatActivity extends com.dordetor.core.chat.MainChatActivity {
    @Override
    protected Fragment getFrontChatFragment() {
        return new FrontChatFragment();
    }

    @Override
    protected Fragment getUnreadMessageFragment() {
        return new UnreadMessageFragment();
    }

    @Override
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
