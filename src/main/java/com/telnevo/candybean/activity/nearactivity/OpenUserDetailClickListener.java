/*
 * Opens the profile of the video's author, passing both user ids, and closes the detail screen.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;

class OpenUserDetailClickListener implements View.OnClickListener {

	final VideoDetailActivity activity;

	OpenUserDetailClickListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserDetailsActivity.class);
		intent.putExtra("uid", activity.targetUserId);
		intent.putExtra("meid", activity.currentUserId);
		activity.startActivity(intent);
		// finish takes the detail screen off the back stack, so Back from the profile skips it.
		activity.finish();
	}

}
