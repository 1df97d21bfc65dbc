/*
 * Flips one user's checked flag on each tap and asks the adapter to redraw, so the check mark
 * follows the flag and getCheckedUserIds sees the change.
 */
package com.telnevo.candybean.adapter;

import android.view.View;

import com.telnevo.candybean.item.UserInfo;

class ToggleCheckListener implements View.OnClickListener {
	private final UserInfo user;
	final CheckableUserAdapter adapter;

	ToggleCheckListener(CheckableUserAdapter checkableUserAdapter,
			UserInfo userInfo) {
		adapter = checkableUserAdapter;
		user = userInfo;
	}

	@Override
	public void onClick(View v) {
		user.setChecked(!user.isChecked());
		adapter.notifyDataSetChanged();
	}
}
