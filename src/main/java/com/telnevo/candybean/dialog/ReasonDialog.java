/*
 * A styled dialog with its own title view, a reason box, and submit and cancel buttons.
 */
package com.telnevo.candybean.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telnevo.candybean.R;

/**
 * 填写原因的对话框：提交时把原因交给监听器。
 */
public class ReasonDialog extends Dialog implements View.OnClickListener {
	private final OnDialogSelectedListener listener;
	private final TextView titleText;
	private final EditText reasonEdit;

	public ReasonDialog(Context context, OnDialogSelectedListener listener) {
		super(context, R.style.Dialog);
		this.listener = listener;
		setContentView(R.layout.input_reason);
		titleText = (TextView) findViewById(R.id.reason_title);
		reasonEdit = (EditText) findViewById(R.id.reason_edit);
		findViewById(R.id.reason_submit).setOnClickListener(this);
		findViewById(R.id.reason_cancel).setOnClickListener(this);
	}

	/**
	 * Overridden so the title goes to the layout's text view instead of the window title.
	 */
	@Override
	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.reason_cancel) {
			dismiss();
			return;
		}
		// The text is read before the box is cleared, so the listener gets exactly what was typed,
		// even empty, and the next opening starts blank.
		String reason = reasonEdit.getText().toString();
		dismiss();
		reasonEdit.setText("");
		listener.onDialogSelected(reason);
	}
}
