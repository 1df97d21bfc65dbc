package com.telnevo.candybean.activity.logactivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the chosen birthday as yyyy-MM-dd (the month arrives counted from 0).
 */
class DatePickerListener implements DatePickerDialog.OnDateSetListener {
	final AdditionalInfoActivity activity;

	DatePickerListener(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		activity.dateView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1,
				dayOfMonth));
	}
}
