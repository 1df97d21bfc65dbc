/*
 * A ListView that takes a touch gesture away from its children only when the gesture moves at
 * least as far vertically as it does horizontally, as judged by a gesture detector.
 */
package com.telnevo.candybean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class MeListview extends ListView {

	/**
	 * The detector is created by every constructor.
	 */
	View.OnTouchListener mGestureListener;
	private GestureDetector mGestureDetector;

	public MeListview(Context context) {
		super(context);
		this.mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	public MeListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mGestureDetector = new GestureDetector(new YScrollDetector());
		this.setFadingEdgeLength(0);
	}

	public MeListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	// 只在纵向滑动时拦截触摸事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Both checks must agree. Because of short-circuit evaluation, the detector is fed an
		// event only when the list itself would intercept it.
		return super.onInterceptTouchEvent(ev)
				&& mGestureDetector.onTouchEvent(ev);
	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Ties count as vertical: dx 3 with dy 3 gives true, while dx 5 with dy 2 gives false.
			return Math.abs(distanceY) >= Math.abs(distanceX);
		}
	}
}
