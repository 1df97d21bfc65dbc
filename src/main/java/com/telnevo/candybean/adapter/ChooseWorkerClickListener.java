package com.telnevo.candybean.adapter;

import android.view.View;

import com.telnevo.candybean.activity.mesactivity.TailorManagerActivity;

/**
 * A participant row's "选择" button: asks the square's publisher to confirm this participant.
 */
class ChooseWorkerClickListener implements View.OnClickListener {
	final UserWorkAdapter<?> adapter;
	private final long userId;

	ChooseWorkerClickListener(UserWorkAdapter<?> adapter, long userId) {
		this.adapter = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		((TailorManagerActivity) adapter.activity).showConfirmDialog(userId);
	}
}
