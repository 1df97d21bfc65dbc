/*
 * Listener attached to a TimeTextView's animation that takes the view out of the layout when the
 * animation ends.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the countdown once its fade-out at zero ends.
 */
class HideAnimationListener implements Animation.AnimationListener {

	final TimeTextView view;

	HideAnimationListener(TimeTextView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the countdown stops taking up space once it has faded.
		view.setVisibility(View.GONE);
	}
}
