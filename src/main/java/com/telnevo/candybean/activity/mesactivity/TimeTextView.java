/*
 * Text view that counts a remaining time down in one-second steps, showing it through
 * TimeUtils.durationTime and fading out at the end. setRemainingMillis must be called before
 * startCountdown; the view is itself the Runnable its handler reposts.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.util.TimeUtils;

public class TimeTextView extends TextView implements Runnable {
	private Context context;
	private Animation hideAnimation;
	private Animation showAnimation;
	private CompletionCallback finishListener;
	/**
	 * Lowered by 1000 on each tick, so it can end below zero.
	 */
	private long remainingMillis;

	Handler handler = new Handler();

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		showAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.blink_appear);
		hideAnimation = AnimationUtils.loadAnimation(this.context,
				R.anim.blink_disapear);
		hideAnimation.setAnimationListener(new HideAnimationListener(this));
	}

	public void setRemainingMillis(long remainingMillis) {
		this.remainingMillis = remainingMillis;
	}
	
	// 倒计时
	public void startCountdown() {
		startAnimation(showAnimation);
		// With zero or less left the view is hidden at once and no tick is posted.
		if (remainingMillis > 0) {
			setVisibility(View.VISIBLE);
			handler.post(this);
		}else {
			setVisibility(View.GONE);
		}
	}

	@Override
	public void run() {
		setText(TimeUtils.durationTime(remainingMillis, context));
		// Starting from 2500 the ticks show 2500, 1500, 500 and then -500, where the loop stops,
		// the hide animation plays and the completion callback runs if one is set.
		if (remainingMillis > 0) {
			remainingMillis -= 1000;
			handler.postDelayed(this, 1000);
		} else {
			handler.removeCallbacks(this);
			startAnimation(hideAnimation);
			if (finishListener != null) {
				finishListener.onComplete();
			}
		}
	}
}
