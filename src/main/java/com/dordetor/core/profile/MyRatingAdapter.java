/*
 * Binds seller rating records to cards in a RecyclerView. Each card shows the rating as a word on
 * a coloured badge, along with the product id, the price prefixed with RM, the decoded comment and
 * the posted time reformatted for display. When a reply is present, the card shows it too. The
 * holder keeps a copy of the badge's original background so a bind can restore it after a recycled
 * card was recoloured.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreRatingModel;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyRatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity _instance;
    /**
     * The list is used as given, not copied, so changes the owner makes show up on the next bind.
     */
    private ArrayList<StoreRatingModel> myRatingList;

    private static class MyRatingViewHolder extends RecyclerView.ViewHolder {
        TextView tvSellerId, tvStatus, tvItem, tvPrice, tvComment, tvDate, tvReply, item, price, replyText;
        Button btnReply, btnFollowUp;
        Drawable.ConstantState statusBackground;

        private MyRatingViewHolder(View view) {
            super(view);
            item = (TextView) view.findViewById(R.id.item);
            price = (TextView) view.findViewById(R.id.price);
            replyText = (TextView) view.findViewById(R.id.replyText);
            tvSellerId = (TextView) view.findViewById(R.id.sellerId);
            tvStatus = (TextView) view.findViewById(R.id.status);
            // Keeps the layout's original badge background as a ConstantState so the G case can
            // build a fresh drawable from it later. It is null if the layout sets no background.
            statusBackground = tvStatus.getBackground() != null ? tvStatus.getBackground().getConstantState() : null;
            tvItem = (TextView) view.findViewById(R.id.tvItem);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            tvComment = (TextView) view.findViewById(R.id.comment);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvReply = (TextView) view.findViewById(R.id.reply);
            btnReply = (Button) view.findViewById(R.id.btnReply);
            btnFollowUp = (Button) view.findViewById(R.id.btnFollowUp);
        }
    }

    public MyRatingAdapter(Activity activity, ArrayList<StoreRatingModel> feedbackResponList) {
        this._instance = activity;
        this.myRatingList = feedbackResponList;
    }

    /**
     * Turns a timestamp in the yyyy-MM-dd'T'HH:mm:ss pattern into day, full month name, year and
     * 24-hour time. Month names are always English whatever the device locale. On a ParseException
     * it prints the trace and returns null.
     */
    private String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "d MMMM yyyy, HH:mm";
        // New formatters are made on each call, so no formatter state is shared between binds.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        Date date = null;
        String formattedDate = null;

        try {
            date = inputFormat.parse(time);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public Object getItem(int location) {
        return myRatingList.get(location);
    }

    @Override
    public int getItemCount() {
        return myRatingList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StoreRatingModel item = myRatingList.get(position);
        String reply, item_id, item_value, date, status;
        // Despite its name, replyText holds the user-id label with the rater's user id, and it
        // goes into tvSellerId.
        String replyText = _instance.getString(R.string.userId) + " : " +  item.fromUserId;
        String statusText = item.rating;

        // Maps the one-letter rating code to a word and badge colour. A recycled holder may carry
        // a colour set for another row, so G rebuilds the original background with newDrawable,
        // giving each card its own drawable instance. Any other code yields an empty label.
        if (statusText.equals("G")) {
            Drawable.ConstantState statusBackground = ((MyRatingViewHolder) holder).statusBackground;
            ((MyRatingViewHolder) holder).tvStatus.setBackground(statusBackground != null ? statusBackground.newDrawable() : null);
            statusText = "Good";
        } else if (statusText.equals("N")) {
            ((MyRatingViewHolder) holder).tvStatus.setBackgroundColor(Color.parseColor("#ff808080"));
            statusText = "Neutral";
        } else if (statusText.equals("B")) {
            ((MyRatingViewHolder) holder).tvStatus.setBackgroundColor(Color.parseColor("#E3331E"));
            statusText = "Bad";
        } else {
            statusText = "";
        }
        // The tabs line the labels up with each other. Here date holds the price label and status
        // holds the formatted price, and they feed the price and tvPrice views.
        item_id = _instance.getString(R.string.item_id) + "\t\t: ";
        item_value = item.productId;
        date = _instance.getString(R.string.price) + "\t\t\t: ";
        // %.2f rounds to two decimals, so a price of 12.5 shows as RM12.50.
        status = "RM" + String.format("%.2f",item.price);
        String comment = Utils.htmlDecode(item.commentMsg);
        String dateTime = _instance.getString(R.string.date) + " : " + parseDateToddMMyyyy(item.datePosted);
        reply = item.replyMsg;

        ((MyRatingViewHolder) holder).item.setText(item_id);
        ((MyRatingViewHolder) holder).price.setText(date);
        ((MyRatingViewHolder) holder).tvSellerId.setText(replyText);
        ((MyRatingViewHolder) holder).tvStatus.setText(statusText);
        ((MyRatingViewHolder) holder).tvItem.setText(item_value);
        ((MyRatingViewHolder) holder).tvPrice.setText(status);
        // A row without comment text hides the comment view entirely, so a recycled holder doesn't
        // keep showing an earlier row's comment.
        if (!comment.isEmpty()) {
            ((MyRatingViewHolder) holder).tvComment.setText(comment);
            ((MyRatingViewHolder) holder).tvComment.setVisibility(View.VISIBLE);
        } else
            ((MyRatingViewHolder) holder).tvComment.setVisibility(View.GONE);
        ((MyRatingViewHolder) holder).tvDate.setText(dateTime);
        // A non-empty reply shows the reply label, the reply text and the follow-up button.
        // Otherwise the label and text are hidden, the follow-up button is hidden and the reply
        // button is shown.
        if (reply != null && !reply.isEmpty()) {
            ((MyRatingViewHolder) holder).tvReply.setText(reply);
            ((MyRatingViewHolder) holder).replyText.setVisibility(View.VISIBLE);
            ((MyRatingViewHolder) holder).tvReply.setVisibility(View.VISIBLE);
            ((MyRatingViewHolder) holder).btnFollowUp.setVisibility(View.VISIBLE);
        } else {
            ((MyRatingViewHolder) holder).replyText.setVisibility(View.GONE);
            ((MyRatingViewHolder) holder).tvReply.setVisibility(View.GONE);
            ((MyRatingViewHolder) holder).btnReply.setVisibility(View.VISIBLE);
            ((MyRatingViewHolder) holder).btnFollowUp.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        // Passing parent with attachToRoot false lets the card take its layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_rating, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyRatingViewHolder(itemView);

        return viewHolder;
    }
}
