/*
 * A confirm handler for a ChoiceDialog. It copies the selected text into the searcher's gift field
 * and closes the dialog.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

import com.telnevo.candybean.dialog.ChoiceDialog;

/**
 * 选择对话框点击确认后的事件
 * 
 */
class SelectDialogConfirmListener implements android.view.View.OnClickListener {

	final SearcherActivity activity;
	private final ChoiceDialog dialog;

	SelectDialogConfirmListener(SearcherActivity activity, ChoiceDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.giftText.setText(dialog.getSelectedText());
		dialog.dismissDialog();
	}

}
