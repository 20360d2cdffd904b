// Stand-in for com.github.florent37:singledateandtimepicker's SingleDateAndTimePickerDialog: not served; only the members this app calls.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog: an {@link DatePickerDialog} that shows day of month, month and year, starts on the
 * default date, stops at the max date and hands the chosen date to the {@link Listener}.
 *
 * <p>The original shows scrolling wheels and can add day-name, hour and minute wheels; a DatePicker always
 * shows day of month, month and year, which are the fields the app asks for, so the display*() flags
 * change nothing here.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        private Listener listener;
        private String title;
        private Integer mainColor;
        private Integer titleTextColor;
        private Date defaultDate;
        private Date maxDate;
        private boolean bottomSheet;

        public Builder(Context context) {
            this.context = context;
        }

        /** Colour of the dialog's buttons. */
        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        /** The date the picker starts on; its time of day is kept in the date handed to the listener. */
        public Builder defaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        /** The latest date that can be picked. */
        public Builder maxDateRange(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        /** Shows the dialog at the bottom of the screen, across its width. */
        public Builder bottomSheet() {
            this.bottomSheet = true;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder displayMinutes(boolean displayMinutes) {
            return this;
        }

        public Builder displayHours(boolean displayHours) {
            return this;
        }

        public Builder displayDays(boolean displayDays) {
            return this;
        }

        public Builder displayMonth(boolean displayMonth) {
            return this;
        }

        public Builder displayYears(boolean displayYears) {
            return this;
        }

        public Builder displayDaysOfMonth(boolean displayDaysOfMonth) {
            return this;
        }

        /** Shows the dialog; the listener gets the date when the user confirms it. */
        public void display() {
            final Calendar calendar = Calendar.getInstance();
            if (defaultDate != null) {
                calendar.setTime(defaultDate);
            }

            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(year, month, dayOfMonth);
                    if (listener != null) {
                        listener.onDateSelected(calendar.getTime());
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            if (maxDate != null) {
                dialog.getDatePicker().setMaxDate(maxDate.getTime());
            }
            if (title != null) {
                TextView titleView = new TextView(context);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                        context.getResources().getDisplayMetrics());
                titleView.setPadding(padding, padding, padding, padding / 2);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setText(title);
                if (titleTextColor != null) {
                    titleView.setTextColor(titleTextColor);
                }
                dialog.setCustomTitle(titleView);
            }
            if (mainColor != null) {
                final int buttonColor = mainColor;
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface shown) {
                        DatePickerDialog d = (DatePickerDialog) shown;
                        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                            Button button = d.getButton(which);
                            if (button != null) {
                                button.setTextColor(buttonColor);
                            }
                        }
                    }
                });
            }
            if (bottomSheet) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            dialog.show();
        }
    }
}
