/*
 * Date picker callback for UploadProofActivity that formats the chosen date into the activity's
 * dateView.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

/**
 * Writes the picked date into the proof's date field as yyyy-MM-dd (sent as evidence.meetTime).
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

	final UploadProofActivity activity;

	DateSetListener(UploadProofActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// DatePicker months are 0-based, hence month + 1: month 0 and day 5 become "-01-05", each
		// padded to two digits.
		activity.dateView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1,
				dayOfMonth));
	}
}
