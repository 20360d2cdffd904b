/*
 * Shows a date picker dialog that opens on today's date and names this fragment as its listener.
 */
package com.dordetor.core.seller;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

// Dialog fragment contains plain old date picker dialog
public class DatePickerFragment extends DialogFragment implements
		DatePickerDialog.OnDateSetListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Uses the default time zone; Calendar.MONTH is zero-based, the same as DatePickerDialog
		// expects.
		final Calendar calendar = Calendar.getInstance();
		int yy = calendar.get(Calendar.YEAR);
		int mm = calendar.get(Calendar.MONTH);
		int dd = calendar.get(Calendar.DAY_OF_MONTH);
		return new DatePickerDialog(getActivity(), this, yy, mm, dd);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
	}
}
