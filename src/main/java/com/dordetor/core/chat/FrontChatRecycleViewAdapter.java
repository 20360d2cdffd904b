/*
 * Binds a list of chat conversation summaries to RecyclerView rows, all using one row layout. On
 * each bind the adapter parses the item's ref JSON for an id and a title, loads a thumbnail with
 * Picasso, and shows the recipient name, the last message, the date and an unread count read from
 * ConversationDB. It also sets a row click that forwards to an optional listener. The adapter
 * keeps the caller's list by reference and only reads it. The database singleton is fetched once
 * in the constructor and opened again on every bind.
 */
package com.dordetor.core.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrontChatRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ChatListModel> chatListModels;
    Context context;

    ContextWrapper cw;
    private ConversationDB conversationDb;

    public FrontChatRecycleViewAdapter(Context context, List<ChatListModel> chatListModels) {
        this.context = context;
        this.cw = new ContextWrapper(context);
        this.chatListModels = chatListModels;
        this.conversationDb = ConversationDB.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return chatListModels.size();
    }

    /**
     * Returns null instead of throwing when value is null or is not a valid JSON object, so the
     * caller falls back to its default id and title.
     */
    public JSONObject getRef(String value) {
        if (value != null) {
            try {
                return new JSONObject(value);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FrontChatRecycleViewAdapter.ContactViewHolder) {
            final FrontChatRecycleViewAdapter.ContactViewHolder contactViewHolder = (FrontChatRecycleViewAdapter.ContactViewHolder) holder;
            ChatListModel chatListModel = chatListModels.get(position);
            // Has two slots so that split[0] can be filled even when the recipient has no
            // underscore. In that case split[1] stays null.
            String[] split = new String[2];
            // Used only for the avatar lookup. Its first element is the text before the first
            // underscore, or the whole recipient when there is no underscore.
            String[] splitRecipient = chatListModel.getRecipient().split("_");
            JSONObject json = getRef(chatListModel.getRef());
            String title = "";
            // ref stays 0 and title stays empty when the JSON is missing, unparsable or lacks the
            // key. A type error on "title" keeps the id already read.
            int ref = 0;
            if (json != null) {
                try {
                    if (json.has("id")) {
                        ref = json.getInt("id");
                    }
                    if (json.has("title")) {
                        title = json.getString("title");
                    }
                } catch (JSONException e) {
                    Utils.printException(e);
                }
            }
            contactViewHolder.title.setText(Html.fromHtml(Utils.capitalize(title)));
            String image = Shared.getThumbnailImageUrl(ref, context);
            if (image == null || image.isEmpty()) {
                image = Shared.getThumbnailImageUrl(ref, context);
            }
            Picasso.with(context).load(image).placeholder(R.drawable.ic_place_holder).into(contactViewHolder.ivRef);

            // Example: recipient "alice_42" shows "alice" as the name, while "alice" with no
            // underscore is shown as it is.
            if (chatListModel.getRecipient().contains("_")) {
                split = chatListModel.getRecipient().split("_");
            } else {
                split[0] = chatListModel.getRecipient();
            }

            String message = chatListModel.getBody();
            // A null body is shown as "-" so that trim() below never sees null.
            if (message == null) {
                message = "-";
            }
            contactViewHolder.tvName.setText(split[0]);
            contactViewHolder.tvBody.setText(message.trim());
            // Opens the database before both unread-count queries that follow.
            conversationDb.open();
            contactViewHolder.tvCount.setText(String.valueOf(conversationDb.getUnreadMessage(chatListModel.getRecipientJid())));
            contactViewHolder.tvDate.setText(Util.ConvertTZToNormalStringDateTime(chatListModel.getDate()));

            if (conversationDb.getUnreadMessage(chatListModel.getRecipientJid()) == 0) {
                // INVISIBLE rather than GONE keeps the badge's space in the row, so the layout
                // does not shift when the count drops to zero.
                contactViewHolder.tvCount.setVisibility(View.INVISIBLE);
            } else {
                contactViewHolder.tvCount.setVisibility(View.VISIBLE);
            }
            Utils.setProfilePhoto(context, contactViewHolder.ivavatar, R.drawable.ic_person_24dp, splitRecipient[0]);

            // Sets a new listener on each bind. getLayoutPosition is read at click time, so the
            // position reported is the current one, not the one at bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(contactViewHolder, contactViewHolder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_front_chat, viewGroup, false);
        return new FrontChatRecycleViewAdapter.ContactViewHolder(view);
    }

    /**
     * Looks up each row view once when the row is inflated, so binds reuse the references instead
     * of calling findViewById again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvBody;
        TextView tvCount;
        TextView tvDate;
        BezelImageView ivavatar;
        ImageView ivRef;

        TextView title;


        public ContactViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvBody = (TextView) itemView.findViewById(R.id.tvBody);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            ivavatar = itemView.findViewById(R.id.ivavatar);
            ivRef = itemView.findViewById(R.id.ivRef);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * A class with an empty default method, so a subclass overrides only what it needs.
     */
    public static abstract class OnItemClickListener {
        public void onItemClick(FrontChatRecycleViewAdapter.ContactViewHolder holder, int position) {
        }
    }

    /**
     * Null until setOnItemClickListener is called. Row clicks do nothing while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
