/*
 * Renders a list of chat messages, choosing a right or left row layout by whether the sender
 * matches the signed-in user name. Each row gets its body text, a date and a time split from the
 * message timestamp, and an optional grid of attached media. Media taps are forwarded through an
 * optional listener that receives both the message position and the media index. Calling
 * newMessageAnimate before the list redraws makes the last row's text grow and slide into place
 * once.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.buyer.R;
import com.dordetor.core.chat.MessageMediaAdapter;
import com.dordetor.core.model.ThreadModel;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class ChatAdapter extends ArrayAdapter<ThreadModel> {

    /**
     * Set by newMessageAnimate and cleared by animate once the last row has been animated, so each
     * call animates at most one row.
     */
    boolean newMessageAdded;

    String me;
    Activity activity;
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    public ChatAdapter(Activity context, int resource, int textViewResourceId, List<ThreadModel> objects) {
        super(context, resource, textViewResourceId, objects);
        newMessageAdded = false;
        activity = context;
        me = User.getUserName(getContext());
    }

    /**
     * Only the last row is animated, and only while the flag is set: the text starts scaled to
     * zero and shifted down by twice the row height, then animates back to full size at its
     * resting place.
     */
    void animate(int position, View returnedView, ViewGroup parent) {
        if (position == this.getCount() - 1 && newMessageAdded) {
            EmojiconTextView textView = (EmojiconTextView) returnedView.findViewById(android.R.id.text1);
            textView.setTranslationY((float) returnedView.getHeight() * 2);
            textView.setScaleX(0);
            textView.setScaleY(0);
            textView.animate().translationY(0).scaleX(1).scaleY(1);
            newMessageAdded = false;
        }
    }

    @Override
    public View getView(final int position, View convertView, @NotNull ViewGroup parent) {
        String dateString = "";
        String time = "";

        ThreadModel messageItem = getItem(position);

        // Messages whose sender equals the stored user name use chat_item, and every other sender
        // gets chat_item_left.
        View rowView;
        if (User.getUserName(activity).equals(messageItem.from))
            rowView = activity.getLayoutInflater().inflate(R.layout.chat_item, null);
        else
            rowView = activity.getLayoutInflater().inflate(R.layout.chat_item_left, null);

        final TextView body = (TextView) rowView.findViewById(android.R.id.text1);
        TextView date = (TextView) rowView.findViewById(R.id.txtDate);
        TextView timeText = (TextView) rowView.findViewById(R.id.txtTime);
        final RecyclerView rvMedia = (RecyclerView) rowView.findViewById(R.id.rvMedia);
        if (rvMedia != null) {
            // The row position is stored on the media grid so the click callback can report which
            // message the tapped media belongs to.
            rvMedia.setTag(position);
            if (messageItem.messageMediaList != null && !messageItem.messageMediaList.isEmpty()) {
                rvMedia.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = rvMedia.getLayoutParams();
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // The grid takes 68% of the screen width, rounded; on a 1080 px wide screen that
                // is round(734.4) = 734 px.
                layoutParams.width = (int) Math.round(displaymetrics.widthPixels * 0.68);
                rvMedia.setLayoutParams(layoutParams);
                // A single media item gets one column, and two or more are laid out two per row.
                rvMedia.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), messageItem.messageMediaList.size() > 1 ? 2 : 1));
                MessageMediaAdapter messageMediaAdapter = new MessageMediaAdapter(messageItem.messageMediaList, position);
                messageMediaAdapter.setOnMediaClickedListener(new MessageMediaAdapter.OnMediaClickListener() {
                    @Override
                    public void onImageClicked(@NotNull View view, int pos) {
                        int messagePos = (int) rvMedia.getTag();
                        if (onItemMediaClickedListener != null)
                            onItemMediaClickedListener.onItemMediaSelected(view, messagePos, pos);
                    }
                });
                rvMedia.setAdapter(messageMediaAdapter);
            } else
                rvMedia.setVisibility(View.GONE);
        }
        // A body that is only whitespace hides the text view, so a message with media alone shows
        // just its grid.
        body.setVisibility(messageItem.body.trim().isEmpty() ? View.GONE : View.VISIBLE);
        body.setText(messageItem.body);

        // createdDate must match "dd MMM yyyy hh:mm a" in English. It is reformatted into a
        // separate time part and date part, and if parsing fails both labels stay empty.
        try {
            Date datetime = dateTimeFormat.parse(messageItem.createdDate);
            time = timeFormat.format(datetime);
            dateString = dateFormat.format(datetime);
        } catch (ParseException e) {
            Utils.printException(e);
        }

        date.setText(dateString);
        timeText.setText(time);
        this.animate(position, rowView, parent);
        return rowView;
    }

    public void newMessageAnimate() {
        newMessageAdded = true;
    }

    private OnItemMediaClickedListener onItemMediaClickedListener;

    public void setOnItemMediaClickedListener(OnItemMediaClickedListener onItemMediaClickedListener) {
        this.onItemMediaClickedListener = onItemMediaClickedListener;
    }

    /**
     * Receives the message position and the index of the tapped item in that message's media list.
     * Subclasses override onItemMediaSelected, and the base method does nothing.
     */
    public static abstract class OnItemMediaClickedListener {
        void onItemMediaSelected(@NotNull View view, int pos, int mediaPos) {
        }
    }
}
