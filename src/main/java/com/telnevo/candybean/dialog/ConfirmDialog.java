/*
 * Dialog subclass whose two buttons both route to onClick, which picks a listener by the clicked
 * view's id.
 */
package com.telnevo.candybean.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.telnevo.candybean.R;

/**
 * Asks the user to confirm an action: OK calls the confirm listener, cancel the cancel listener;
 * each listener closes the dialog itself.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
	private OnConfirmListener confirmListener;
	/**
	 * Fully qualified so that it means this package's interface, not the OnCancelListener that
	 * Dialog inherits from DialogInterface.
	 */
	private com.telnevo.candybean.dialog.OnCancelListener cancelListener;

	public ConfirmDialog(Activity activity) {
		super(activity);
		setContentView(R.layout.dialog_confirm);
		findViewById(R.id.dialog_confirm).setOnClickListener(this);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
	}

	public void setConfirmListener(OnConfirmListener listener) {
		confirmListener = listener;
	}

	public void setCancelListener(com.telnevo.candybean.dialog.OnCancelListener listener) {
		cancelListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_confirm) {
			if (confirmListener != null) {
				confirmListener.onConfirm();
			}
		} else if (cancelListener != null) {
			cancelListener.cancel();
		}
	}
}
