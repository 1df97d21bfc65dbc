/*
 * Animation listener for TailorNodeActivity that acts only when the animation ends. It redraws the
 * activity and then closes the waiting dialog.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.animation.Animation;

/**
 * Draws the loaded order once the panel's exit animation that LoadCustomCallback starts ends, and
 * closes the waiting dialog.
 */
class ExitAnimationListener implements Animation.AnimationListener {

	final TailorNodeActivity activity;

	ExitAnimationListener(TailorNodeActivity activity) {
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
		// The view is refreshed before the dialog is hidden, so the dialog covers the screen until
		// the new content is drawn.
		activity.refreshView();
		activity.hideDialog();
	}
}
