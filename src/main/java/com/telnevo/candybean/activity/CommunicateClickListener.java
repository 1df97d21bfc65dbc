/*
 * Click handler that opens CommunicateActivity from AddActivity without any extras.
 */
package com.telnevo.candybean.activity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.linkactivity.CommunicateActivity;

class CommunicateClickListener implements View.OnClickListener {
	final AddActivity activity;

	CommunicateClickListener(AddActivity addActivity) {
		this.activity = addActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CommunicateActivity.class);
		activity.startActivity(intent);
	}
}
