package com.dordetor.core.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dordetor.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "All" tab of MainChatActivity: every conversation stored in ConversationDB, one row per
 * recipient. chatList and frontChatAdapter are static so that XMPP and MainChatActivity.refreshdata
 * can refill the list while the tab is shown; frontChatAdapter is null whenever no view exists.
 * Tapping a row opens the chat screen given by getChatActivityClass.
 */
public class FrontChatFragment extends Fragment {

    public static ArrayList<ChatListModel> chatList = new ArrayList<>();
    public static FrontChatRecycleViewAdapter frontChatAdapter;

    private ConversationDB conversationDb;
    private FrontChatRecycleViewAdapter adapter;

    /**
     * Subclasses return the app's own chat screen.
     */
    protected Class<?> getChatActivityClass() {
        return ChatActivity.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conversationDb = ConversationDB.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_front_chat, container, false);
        // The list of conversations is the RecyclerView; the layout's ListView is not used.
        ListView mainListView = (ListView) view.findViewById(R.id.mainListView);
        mainListView.setVisibility(View.GONE);

        RecyclerView msgListView = (RecyclerView) view.findViewById(R.id.msgListView);
        msgListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ArrayList<ChatListModel> list = shownList();
        adapter = new FrontChatRecycleViewAdapter(getActivity(), list);
        adapter.setOnItemClickListener(new FrontChatRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FrontChatRecycleViewAdapter.ContactViewHolder holder, int position) {
                openChat(list.get(position));
            }
        });
        setShownAdapter(adapter);
        msgListView.setAdapter(adapter);
        return view;
    }

    /**
     * Reloads the list each time the tab is shown, so messages that arrived while another screen
     * was open are listed.
     */
    @Override
    public void onResume() {
        super.onResume();
        conversationDb.open();
        ArrayList<ChatListModel> list = shownList();
        list.clear();
        list.addAll(loadContacts(conversationDb));
        removeDuplicateRecipients(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nothing may notify an adapter whose view is gone.
        setShownAdapter(null);
    }

    /**
     * The list this tab shows: the static one that XMPP and MainChatActivity refill.
     */
    protected ArrayList<ChatListModel> shownList() {
        return chatList;
    }

    /**
     * Publishes the tab's adapter in the static field that XMPP and MainChatActivity notify.
     */
    protected void setShownAdapter(FrontChatRecycleViewAdapter shownAdapter) {
        frontChatAdapter = shownAdapter;
    }

    /**
     * The conversations of this tab: all of them.
     */
    protected List<ChatListModel> loadContacts(ConversationDB db) {
        return db.getAllCotacts();
    }

    /**
     * Keeps only the first row per recipient. Example: recipients [a, b, a, c] become [a, b, c].
     */
    static void removeDuplicateRecipients(ArrayList<ChatListModel> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(i).getRecipient().equals(list.get(j).getRecipient())) {
                    list.remove(j);
                    j--;
                }
            }
        }
    }

    /**
     * Opens the conversation the way a chat notification does: "User" is the part of the
     * recipient before the first "_", "Jid" the recipient's bare jid.
     */
    private void openChat(ChatListModel chatListModel) {
        Intent intent = new Intent(getActivity(), getChatActivityClass());
        intent.putExtra("User", chatListModel.getRecipient().split("_")[0]);
        intent.putExtra("Jid", chatListModel.getRecipientJid());
        intent.putExtra("ChatListModel", new Gson().toJson(chatListModel));
        startActivity(intent);
    }
}
