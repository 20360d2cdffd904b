/*
 * Makes the core unread-message fragment use this package's ChatActivity as its chat screen class;
 * onCreate only calls the base class.
 */
package com.ixveria.dordetor.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class UnreadMessageFragment extends com.dordetor.core.chat.UnreadMessageFragment {
    @Override
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
