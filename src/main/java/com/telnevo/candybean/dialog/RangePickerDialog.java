/*
 * Wraps a Dialog with a title and two WheelViews that share one value array. show places the
 * wheels, and the getters read the chosen values back by wheel index.
 */
package com.telnevo.candybean.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telnevo.candybean.CustomWheelWidget.ArrayWheelAdapter;
import com.telnevo.candybean.CustomWheelWidget.WheelView;
import com.telnevo.candybean.R;

/**
 * Two wheels over the same values, a start and an end; the caller handles the confirm button and
 * checks the range.
 */
public class RangePickerDialog {
	private final Dialog dialog;
	private final String[] values;
	private final WheelView startWheel;
	private final WheelView endWheel;

	public RangePickerDialog(Context context, String title, String[] values) {
		this.values = values;
		dialog = new Dialog(context, R.style.CommonDialog);
		dialog.setContentView(R.layout.dialog_range_picker);
		((TextView) dialog.findViewById(R.id.range_title)).setText(title);
		startWheel = (WheelView) dialog.findViewById(R.id.range_start);
		endWheel = (WheelView) dialog.findViewById(R.id.range_end);
		// Each wheel gets its own adapter over the same array, so both wheels list the same values
		// in the same order.
		startWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, values));
		endWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, values));
	}

	public void setConfirmListener(View.OnClickListener listener) {
		dialog.findViewById(R.id.range_confirm).setOnClickListener(listener);
	}

	/** Shows the dialog with both wheels on the given values (when they are among the values). */
	public void show(String start, String end) {
		// Each value is compared with both targets in one pass. A target that is not in the array
		// leaves that wheel where it was, and if a value appears twice, the last match wins.
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(start)) {
				startWheel.setCurrentItem(i);
			}
			if (values[i].equals(end)) {
				endWheel.setCurrentItem(i);
			}
		}
		dialog.show();
	}

	public String getStartValue() {
		// values must not be empty, since the wheel index is used directly as the array index.
		return values[startWheel.getCurrentItem()];
	}

	public String getEndValue() {
		return values[endWheel.getCurrentItem()];
	}

	public String getRangeText() {
		// For example, start "20" and end "30" give "20-30". No order between start and end is
		// checked here.
		return getStartValue() + "-" + getEndValue();
	}

	public void close() {
		dialog.dismiss();
	}
}
