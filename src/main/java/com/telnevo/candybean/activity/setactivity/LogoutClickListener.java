/*
 * Handles the logout confirmation. It dismisses the dialog, starts a server logout request through
 * DataLoader, then logs out locally at once with an empty hint.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;

class LogoutClickListener implements View.OnClickListener {
	final SystemSettingActivity activity;

	LogoutClickListener(SystemSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();

		// LogoutRequest reads the user id when it is constructed here, before logoutWithHint runs
		// below. The local logout does not wait for the server reply.
		new DataLoader<AddBackEntity>(activity.context).requestRaw(new LogoutRequest(this),
				AddBackEntity.class);
		
		InernationalApp.getInstance().logoutWithHint("");
	}

}
