package com.telnevo.candybean.CustomWheelWidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: shows the items around the current one, the current one in the middle. Dragging
 * up or down moves the current item by one per row height; tapping a row makes it current. Each
 * change of the current item goes to the changing listeners.
 */
public class WheelView extends LinearLayout {
	private WheelViewAdapter viewAdapter;
	private int visibleItems = 5;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private float lastY;
	private float downY;

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		currentItem = 0;
		rebuild();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Makes the item current (kept within the items) and tells the changing listeners. */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		rebuild();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	/** One row per visible item, the current item in the middle row. */
	private void rebuild() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int half = visibleItems / 2;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			View row = viewAdapter.getItem(i, null, this);
			if (row == null) {
				row = viewAdapter.getEmptyItem(null, this);
			}
			if (row instanceof TextView) {
				((TextView) row).setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
			}
			final int index = i;
			row.setTag(index);
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	private int rowHeight() {
		return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight() : 40;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = downY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			int steps = (int) ((event.getY() - lastY) / rowHeight());
			if (steps != 0) {
				lastY += steps * rowHeight();
				setCurrentItem(currentItem - steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (Math.abs(event.getY() - downY) < rowHeight() / 2) {
				for (int i = 0; i < getChildCount(); i++) {
					View row = getChildAt(i);
					if (event.getY() >= row.getTop() && event.getY() < row.getBottom()) {
						setCurrentItem((Integer) row.getTag());
						break;
					}
				}
			}
			return true;
		default:
			return true;
		}
	}
}
