/*
 * Animation listener for ProgressNodeActivity in which only the end callback acts. It redraws the
 * activity and closes its dialog, so the new node appears once the slide-in has finished.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.animation.Animation;

/**
 * Draws the loaded node once the slide-in animation that ShowNodeRequest starts ends, and
 * closes the waiting dialog.
 */
class AnimationEndListener implements Animation.AnimationListener {

	final ProgressNodeActivity activity;

	AnimationEndListener(ProgressNodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Refresh runs before hideDialog, so the waiting dialog stays up until the view has been
		// redrawn.
		activity.refreshView();
		activity.hideDialog();
	}
}
