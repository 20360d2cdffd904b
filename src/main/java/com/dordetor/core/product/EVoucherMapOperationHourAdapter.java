/*
 * Shows an e-voucher's hours of validity in a RecyclerView, one row per EvoucherValidityHourModel,
 * with a day label and a "start - end" time range. The constructor records today's weekday name
 * once. onBindViewHolder compares each row's day with that name to bold today's rows, and with the
 * previous item's day to blank out repeated day names. formatOperationHour turns each start and
 * end value into HH:mm before the two are joined.
 */
package com.dordetor.core.product;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.EvoucherValidityHourModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EVoucherMapOperationHourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context ctx;
    public List<EvoucherValidityHourModel> items;
    /**
     * Scratch values for the row being bound. Each bind overwrites them before use, so they only
     * ever hold the last bound row.
     */
    private String dayofweek = "";
    private String operationHour = "";
    private String todayDayOfWeek = "";

    public EVoucherMapOperationHourAdapter(Context ctx, List<EvoucherValidityHourModel> items) {
        this.ctx = ctx;
        this.items = items;

        Date d = new Date();
        // Full weekday name in the default locale, such as "Monday", fixed at construction. The
        // bold test only matches items whose day names use the same language.
        todayDayOfWeek = new SimpleDateFormat("EEEE").format(d);
    }

    /**
     * Parses the text as HH:mm and formats it back, so "9:05" becomes "09:05". "09:05:00" also
     * becomes "09:05", because parsing stops after the minutes. If parsing fails, the text is
     * split on colons and its first two parts are joined, which needs at least one colon in the
     * input.
     */
    private String formatOperationHour(String timeInString) {
        String formattedTime = "";
        try {
            DateFormat parseFormat = new SimpleDateFormat("HH:mm");
            Date date = parseFormat.parse(timeInString);
            formattedTime = new SimpleDateFormat("HH:mm").format(date);
        } catch (ParseException e) {
            String[] splited = timeInString.split(":");
            formattedTime = splited[0] + ":" + splited[1];
        }

        return formattedTime;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates ExperimentViewHolder.
        ExperimentViewHolder viewHolder = (ExperimentViewHolder) holder;

        //bold for today
        if(todayDayOfWeek.equalsIgnoreCase(items.get(position).getDayOfWeeks().trim())){
            // Both branches set both views because holders are recycled. A reused row would
            // otherwise keep a previous row's bold style.
            viewHolder.outletOperationDay.setTypeface(null, Typeface.BOLD);
            viewHolder.outletOperationHour.setTypeface(null, Typeface.BOLD);
        }
        else{
            viewHolder.outletOperationDay.setTypeface(null, Typeface.NORMAL);
            viewHolder.outletOperationHour.setTypeface(null, Typeface.NORMAL);
        }

        // Each row's day is compared with the day of the row above it in the list. A row
        // whose day matches it gets a blank label and no top padding, so slots of one day read as
        // a group. A new day shows its name with 10 px top padding. Example: rows Monday, Monday,
        // Tuesday bound in order show "Monday", "", "Tuesday".
        if(position > 0){
            if(items.get(position - 1).getDayOfWeeks().trim().equals(items.get(position).getDayOfWeeks().trim())){
                dayofweek = "";
                viewHolder.view.setPadding(0,0, 0, 0);
            }
            else{
                dayofweek = items.get(position).getDayOfWeeks().trim();
                viewHolder.view.setPadding(0,10, 0, 0);
            }
        }
        else{
            dayofweek = items.get(position).getDayOfWeeks().trim();
            viewHolder.view.setPadding(0,0, 0, 0);
        }

        viewHolder.outletOperationDay.setText(dayofweek);

        // Example: a start of "08:00" and an end of "17:30" give "08:00 - 17:30".
        operationHour = formatOperationHour(items.get(position).getValidityStartHour()) + " - " + formatOperationHour(items.get(position).getValidityEndHour());
        viewHolder.outletOperationHour.setText(operationHour);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evoucher_operation_hour_item, parent, false);
        return new ExperimentViewHolder(view);
    }

    /**
     * Caches the views of one inflated row, so each bind only sets text, style and padding.
     */
    public class ExperimentViewHolder extends RecyclerView.ViewHolder {

        TextView outletOperationDay, outletOperationHour;
        View view;
        RelativeLayout relative_parent;

        public ExperimentViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            outletOperationDay = (TextView) itemView.findViewById(R.id.evoucher_operation_day);
            outletOperationHour = (TextView) itemView.findViewById(R.id.evoucher_operation_hour);
            relative_parent = (RelativeLayout) itemView.findViewById(R.id.relative_parent);
        }
    }
}
