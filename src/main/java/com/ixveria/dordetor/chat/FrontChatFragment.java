/*
 * Makes the core front chat fragment use this package's ChatActivity as its chat screen class;
 * onCreate only calls the base class.
 */
package com.ixveria.dordetor.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class FrontChatFragment extends com.dordetor.core.chat.FrontChatFragment {


    @Override
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
