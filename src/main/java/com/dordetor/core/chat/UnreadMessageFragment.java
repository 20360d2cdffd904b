package com.dordetor.core.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Unread" tab of MainChatActivity: the conversations that have unread messages, one row per
 * recipient. It works as the "All" tab does, with its own static chatList and frontChatAdapter,
 * which XMPP and MainChatActivity.refreshdata refill apart from the "All" tab's; frontChatAdapter
 * is null whenever no view exists. Each time the tab is shown the list is reloaded, so
 * conversations read in the chat screen drop out of it.
 */
public class UnreadMessageFragment extends FrontChatFragment {

    public static ArrayList<ChatListModel> chatList = new ArrayList<>();
    public static FrontChatRecycleViewAdapter frontChatAdapter;

    @Override
    protected ArrayList<ChatListModel> shownList() {
        return chatList;
    }

    @Override
    protected void setShownAdapter(FrontChatRecycleViewAdapter shownAdapter) {
        frontChatAdapter = shownAdapter;
    }

    @Override
    protected List<ChatListModel> loadContacts(ConversationDB db) {
        return db.getUnreadContact();
    }
}
