/*
 * Handles the submit tap. It disables the button to block repeat taps, then submits at once when
 * mediaPath is null, or starts the media upload, whose listener submits later.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.view.View;

class ParticipateClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.submitButton.setEnabled(false);
		if (activity.mediaPath == null) {
			activity.submitToServer(null);
		} else {
			activity.uploadMedia();
		}
	}

	final PersonalTailorParticipantActivity activity;

	ParticipateClickListener(PersonalTailorParticipantActivity activity) {
		this.activity = activity;
	}
}
