/*
 * Shows notification history rows in a RecyclerView, each with a round letter badge, message, date
 * and a card that opens DirectNavigateScreen from the row's JSON content. Tapping the badge or
 * long-pressing the card flips the badge to a tick, greys the card and toggles the row's id in
 * deleteHash, and each toggle hands the whole map to the NotificationListener. Binding reads
 * deleteHash again so recycled views show the right selected or unselected face. The adapter keeps
 * its own copy of the list, so the owner calls removeItem, removeItemPosition or clearDeleteHash
 * to keep it in step with deletions.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.sql.NotificationHistory;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.ObjectAnimator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * LinkedList copy made in the constructor; later changes to the caller's list do not reach it,
     * so removals must go through removeItem or removeItemPosition.
     */
    private List<NotificationHistory> mDataset;
    private NotificationListener listener;
    /**
     * Selected notification ids, stored as id to id so either containsKey or containsValue can
     * test membership; toggled by setHashMap and read during each bind.
     */
    private HashMap<Integer, Integer> deleteHash = new HashMap<Integer, Integer>();
    /**
     * Activity used for resources, drawables and startActivity.
     */
    private Activity _instance;
    /**
     * Formats row dates as day/month/year in the English locale; built once in the constructor and
     * reused on every bind.
     */
    private SimpleDateFormat sdf;

    /**
     * Holds a row's views; text_title is the letter badge and text_title_tick is the tick face
     * shown in its place while the row is selected.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView title, msg, date, text_title, text_title_tick;
        CardView cardView;
        public ViewHolder(View v)
        {
            super(v);
            title = (TextView) v.findViewById(R.id.notification_title);
            msg = (TextView) v.findViewById(R.id.notification_message);
            date = (TextView) v.findViewById(R.id.notification_date);
            cardView = (CardView) v.findViewById(R.id.card_wrapper);
            text_title = (TextView) v.findViewById(R.id.text_title);
            text_title_tick = (TextView) v.findViewById(R.id.text_title_tick);
        }
    }

    /**
     * Implemented by the owner to react to selection changes; it receives the adapter's own map
     * after each toggle.
     */
    public interface NotificationListener
    {
        void onClick(HashMap deleteHash);
    }

    public NotificationListAdapter(List<NotificationHistory> myDataset, Activity instance, NotificationListener lstr)
    {
        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        this.mDataset = new LinkedList<NotificationHistory>(myDataset);
        this._instance = instance;
        listener = lstr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position)
    {
        final ViewHolder holder = (ViewHolder)viewholder;
        // The item is captured as final so the listeners created below act on this row's
        // notification, and a rebind installs fresh listeners for the new item.
        final NotificationHistory item = mDataset.get(position);
        holder.title.setText(item.getTitle());
        holder.msg.setText(item.getMessage());

        // Default badge is the first letter of the title, unless the content names a known screen
        String title = String.valueOf(item.getTitle().charAt(0));
        // Grey stays when the content names no known screen, e.g. SCREEN "Unknown" keeps the first
        // letter of the title on grey.
        ColorStateList color = _instance.getResources().getColorStateList(R.color.light_grey);
        try
        {
            // Content has one of two shapes: a flat object with "SCREEN", or a "Dordetor" key whose
            // value is itself a JSON string with "ScreenName" and "ScreenData". Any parse error
            // keeps the default letter and grey.
            JSONObject jsonObj = new JSONObject(item.getContent());
            if (jsonObj.has("SCREEN")) {
                String screenName = jsonObj.getString("SCREEN");

                if (screenName.equals("PromotionPage"))
                {
                    title = "P";
                    color = _instance.getResources().getColorStateList(R.color.material_red);
                }
                else if (screenName.equals("OrderDetailPage"))
                {
                    title = "O";
                    color = _instance.getResources().getColorStateList(R.color.dordetor_blue);
                }
                else if (screenName.equals("RateSellerPage"))
                {
                    title = "R";
                    color = _instance.getResources().getColorStateList(R.color.netpay_orange);
                }
            }
            else if (jsonObj.has("Dordetor"))
            {
                String dordetorData = jsonObj.getString("Dordetor");
                // The nested value is a string holding JSON, so it is parsed a second time.
                JSONObject dordetorJsonObj = new JSONObject(dordetorData);
                if (dordetorJsonObj.has("ScreenName"))
                {
                    String screenName = dordetorJsonObj.getString("ScreenName");
                    // The result is discarded, but the call throws when ScreenData is absent or
                    // not an object, which lands in the catch and keeps the default badge.
                    dordetorJsonObj.getJSONObject("ScreenData");

                    if (screenName.equals("PromotionPage"))
                    {
                        title = "P";
                        color = _instance.getResources().getColorStateList(R.color.material_red);
                    }
                    else if (screenName.equals("OrderDetailPage"))
                    {
                        title = "O";
                        color = _instance.getResources().getColorStateList(R.color.dordetor_blue);
                    }
                    else if (screenName.equals("RateSellerPage"))
                    {
                        title = "R";
                        color = _instance.getResources().getColorStateList(R.color.netpay_orange);
                    }
                }
            }


        }
        catch (Exception e)
        {
            Utils.printException(e);
        }

        holder.text_title.setText(title);

        // The tint is applied only when this Utils check returns true; otherwise the badge keeps
        // its layout background.
        if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
            holder.text_title.setBackgroundTintList(color);
        }

        // Selecting: the badge flips to the tick over 500 ms, visibility swaps after 200 ms, the
        // card turns grey and setHashMap adds the id.
        holder.text_title.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                flipIt(holder.text_title, holder.text_title_tick, 500, 200);
                if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                    holder.cardView.setBackground(_instance.getDrawable(R.color.grey));
                }
                setHashMap(item.getId());
            }
        });

        // Deselecting mirrors the badge click: it flips back, whitens the card, and setHashMap
        // removes the id because it is already present.
        holder.text_title_tick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                reverseflipIt(holder.text_title, holder.text_title_tick, 500, 200);
                if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                    holder.cardView.setBackground(_instance.getDrawable(R.color.white));
                }
                setHashMap(item.getId());
            }
        });

        // A long press clicks whichever face is showing, so it selects an unselected row and
        // deselects a selected one; returning true consumes the press so the card's click does not
        // also fire.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (holder.text_title.getVisibility() == View.VISIBLE)
                {
                    holder.text_title.performClick();
                }
                else
                {
                    holder.text_title_tick.performClick();
                }
                return true;
            }
        });


        item.getDate();
        final long timeStamp = item.getDateInMillis();

        String result = "";
        try
        {
            // Example: 86400000 ms formats as 02/01/1970 when the default time zone is UTC; any
            // failure leaves the date empty.
            Date netDate = new Date(timeStamp);
            result = sdf.format(netDate);
        }
        catch (Exception e) {
            Utils.printException(e);
        }
        holder.date.setText(result);

        // Flat content passes per-screen fields as extras. A missing required key, such as
        // ORDER_ID, throws and nothing opens. An unrecognised SCREEN still opens with only SCREEN
        // and LOCAL. Nested content passes the raw "Dordetor" string through unchanged.
        holder.cardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                try {
                    JSONObject jsonObj = new JSONObject(item.getContent());
                    if (jsonObj.has("SCREEN")) {
                        String screenName = jsonObj.getString("SCREEN");

                        Intent intent;
                        intent = new Intent(_instance, DirectNavigateScreen.class);
                        if (screenName.equals("PromotionPage")) {
                            // Both promotion keys are read with getString, so if either is missing
                            // the call throws and no activity starts.
                            String promoTitle = jsonObj.getString("PROMOTION_TITLE");
                            intent.putExtra("PROMOTION_URL", jsonObj.getString("PROMOTION_URL"));
                            intent.putExtra("PROMOTION_TITLE", promoTitle);
                        } else if (screenName.equals("OrderDetailPage")) {
                            intent.putExtra("ORDER_ID", jsonObj.getString("ORDER_ID"));
                        } else if (screenName.equals("RateSellerPage")) {
                            intent.putExtra("ORDER_ID", jsonObj.getString("ORDER_ID"));
                            intent.putExtra("GO_TO_RATING", true);
                        }
                        intent.putExtra("SCREEN", screenName);
                        intent.putExtra("LOCAL", true);
                        _instance.startActivity(intent);
                    }
                    else if (jsonObj.has("Dordetor"))
                    {
                        String dordetorData = jsonObj.getString("Dordetor");
                        Intent intent;
                        intent = new Intent(_instance, DirectNavigateScreen.class);
                        intent.putExtra("Dordetor", dordetorData);
                        intent.putExtra("LOCAL", true);
                        _instance.startActivity(intent);
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        });

        // Views are recycled, so the badge face and card colour are reset on every bind from
        // deleteHash rather than kept from an earlier row. Example: a holder last showing a
        // selected row with the tick visible, rebound to an unselected id, is flipped back at
        // once.
        if (deleteHash != null && deleteHash.containsValue(item.getId()))
        {
            if (holder.text_title_tick.getVisibility() == View.GONE) {
                // Zero duration and delay reset the rotations immediately; visibility is also set
                // directly so the row does not wait for the posted runnable.
                flipIt(holder.text_title, holder.text_title_tick, 0, 0);
                holder.text_title.setVisibility(View.GONE);
                holder.text_title_tick.setVisibility(View.VISIBLE);
            }
            if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                holder.cardView.setBackground(_instance.getDrawable(R.color.grey));
            }
        }
        else
        {
            if (holder.text_title.getVisibility() == View.GONE) {
                reverseflipIt(holder.text_title, holder.text_title_tick, 0, 0);
                holder.text_title.setVisibility(View.VISIBLE);
                holder.text_title_tick.setVisibility(View.GONE);
            }
            if (Utils.checkIfCurrentApiIsHigherThanLollipop()) {
                holder.cardView.setBackground(_instance.getDrawable(R.color.white));
            }
        }
    }

    /**
     * Turns front from 0 to 180 degrees and back from 180 to 360 over time ms, then after delay ms
     * hides front and shows back; with 500 and 200 the swap happens partway through the turn.
     */
    private void flipIt(final View front ,
                         final View back , long time , long delay){

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(front , "rotationY" , 0f , 180f);
        oa1.setDuration(time);
        oa1.start();

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(back , "rotationY" , 180f , 360f);
        oa2.setDuration(time);


        oa2.start();

        // A Handler built with no arguments posts to the calling thread's looper, which for
        // binding and click callbacks is the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                front.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
            }
        }, delay);
    }

    /**
     * Reverse of flipIt: front turns from 180 to 0 and back from 360 to 180, then after delay ms
     * front is shown and back hidden.
     */
    private void reverseflipIt(final View front ,
                         final View back , long time , long delay){

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(front , "rotationY" , 180f , 0f);
        oa1.setDuration(time);
        oa1.start();

        ObjectAnimator oa2 = ObjectAnimator.ofFloat(back , "rotationY" , 360f , 180f);
        oa2.setDuration(time);


        oa2.start();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                front.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);

            }
        }, delay);
    }

    /**
     * Toggles the id: present means removed, absent means added, so clicking the badge of id 7
     * twice leaves the map as it started. The listener then gets this same map object.
     */
    private void setHashMap(int id)
    {
        if (deleteHash.containsValue(id))
        {
            deleteHash.remove(id);
        }
        else
        {
            deleteHash.put(id, id);
        }

        listener.onClick(deleteHash);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Removes the row at index and drops its id from the selection; index must be the row's
     * position in this adapter's list, and notifying RecyclerView is left to the caller.
     */
    public void removeItem(int index, int id)
    {
        this.mDataset.remove(index);
        this.deleteHash.remove(id);
    }

    /**
     * Removes a row without touching deleteHash; the fragment's clear-all calls it with 0
     * repeatedly and clears the map afterwards.
     */
    public void removeItemPosition(int index)
    {
        this.mDataset.remove(index);
    }

    public void clearDeleteHash()
    {
        this.deleteHash.clear();
    }
}
