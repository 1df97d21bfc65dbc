/*
 * Opens PersonalTailorDetailActivity for the user shown on the video detail screen.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.mesactivity.PersonalTailorDetailActivity;

class OpenTailorClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	OpenTailorClickListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PersonalTailorDetailActivity.class);
		// The id is joined to an empty string, so the extra is passed as a String, not a number.
		intent.putExtra("objid", activity.targetUserId + "");
		activity.startActivity(intent);
	}
}
