/*
 * Renders QNA rows for a list and recycles row views through a ViewHolder stored in each view's
 * tag. Each row shows the question, the asker and the seller, with "@1" stripped from both ids. It
 * then shows either the answer or, when the answer is the literal text "null", a reply link that
 * only the logged-in seller sees. Timestamps are reparsed from the server format into a display
 * format and passed to a shared post-time helper.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordetor.buyer.R;
import com.dordetor.core.sql.QNA;
import com.dordetor.core.user.User;
import com.dordetor.library.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QNAAdapter extends ArrayAdapter<QNA> {

    private Activity _instance;
    LayoutInflater inflater;
    List<QNA> qnaList;
    /**
     * Server timestamps are parsed with this pattern and rewritten with the next one, so 14:05:00
     * becomes 02:05 PM. The fixed English locale keeps month names and AM/PM the same whatever the
     * device language.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);

    public QNAAdapter(Activity context, int resource, List<QNA> objects) {
        super(context, resource, objects);
        _instance = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        qnaList = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final QNA qna = getItem(position);
        ViewHolder viewHolder;
        // View lookups happen only when a new row is inflated; recycled rows reuse the holder
        // saved in their tag.
        if (convertView == null) {
            convertView = _instance.getLayoutInflater().inflate(R.layout.qna_item, null);
            viewHolder = new ViewHolder();
            viewHolder.qnaQTV = (TextView) convertView.findViewById(android.R.id.text1);
            viewHolder.qnaATV = (TextView) convertView.findViewById(android.R.id.text2);
            viewHolder.qDateTV = (TextView) convertView.findViewById(R.id.qDate);
            viewHolder.aDateTV = (TextView) convertView.findViewById(R.id.aDate);
            viewHolder.replyTV = (TextView) convertView.findViewById(R.id.reply);
            viewHolder.sellerTV = (TextView) convertView.findViewById(R.id.seller);
            viewHolder.userTV = (TextView) convertView.findViewById(R.id.buyer);
            viewHolder.questionWrapper = (RelativeLayout) convertView.findViewById(R.id.questionWrapper);
            viewHolder.answerWrapper = (RelativeLayout) convertView.findViewById(R.id.answerWrapper);
            viewHolder.separator = (View) convertView.findViewById(R.id.separator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.qnaQTV.setText(qna.getQuestion());
        // The string "null" marks an unanswered question, so the answer section and separator are
        // hidden.
        if (qna.getAnswer().equals("null")) {
            viewHolder.answerWrapper.setVisibility(View.GONE);
            viewHolder.separator.setVisibility(View.GONE);
            // Every "@1" is stripped from the seller id before comparing, so "shop@1" matches the
            // user name "shop".
            if (qna.getSellerId().replace("@1", "").equals(User.getUserName(_instance))) {
                viewHolder.replyTV.setVisibility(View.VISIBLE);
                // Stores the row position on the reply view, so a click handler can fetch the item
                // with getItem.
                viewHolder.replyTV.setTag(position);

            } else {
                viewHolder.replyTV.setVisibility(View.GONE);
            }

        } else {
            viewHolder.answerWrapper.setVisibility(View.VISIBLE);
            viewHolder.separator.setVisibility(View.VISIBLE);
            // Each branch sets the visibility of the answer, separator and reply views, so a
            // recycled row does not keep another row's visibility.
            viewHolder.replyTV.setVisibility(View.GONE);
            viewHolder.qnaATV.setText(qna.getAnswer());
        }

        String formatQdate = null, formatAdate = null;
        try {
            // A failed parse of either timestamp is only logged. formatQdate can then still be
            // null when it reaches the post-time helper, and the answer date is set only when its
            // formatting succeeded.
            Date qdate = sdf.parse(qna.getQDate());
            formatQdate = newFormat.format(qdate);
            if (!qna.getADate().equals("null")) {
                Date adate = sdf.parse(qna.getADate());
                formatAdate = newFormat.format(adate);
            }
        } catch (ParseException e) {
            Utils.printException(e);
        }
        viewHolder.qDateTV.setText(Utils.generatePostTime(formatQdate, _instance));
        if (formatAdate != null)
            viewHolder.aDateTV.setText(Utils.generatePostTime(formatAdate, _instance));

        viewHolder.sellerTV.setText(qna.getSellerId().replace("@1", ""));

        viewHolder.userTV.setText(qna.getUserId().replace("@1", ""));

        return convertView;
    }

    public static class ViewHolder {
        TextView qnaQTV;
        TextView qnaATV;
        TextView qDateTV;
        TextView aDateTV;
        TextView replyTV;
        TextView userTV;
        TextView sellerTV;
        RelativeLayout questionWrapper;
        RelativeLayout answerWrapper;
        View separator;

    }

    private View.OnClickListener onReplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                final int position =  ((Integer) v.getTag()).intValue();
                QNA qna = getItem(position);
                String question = qna.getQuestion();
                Date qdate = sdf.parse(qna.getQDate());
                String formatQdate = newFormat.format(qdate);
                String qRefId = qna.getThreadDetailId();
                String threadId = qna.getThreadId();
                String buyerName =  qna.getUserId().replace("@1", "");

                Toast.makeText(_instance,
                        "Reply Clicked At Position : " + position+"\n"+question+"\n"+formatQdate
                        +"\n"+ qRefId+ "\n"+ threadId+ "\n"+buyerName

                        , Toast.LENGTH_SHORT
                ).show();
            } catch (ParseException e) {
                Utils.printException(e);
            }

        }
    };
}
