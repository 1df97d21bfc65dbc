/*
 * Lays the adapter's items side by side in one row as tall as the view, and scrolls them sideways
 * by a pixel offset. Every layout pass removes all children and asks the adapter for each item
 * again. For each position it passes back the view built for that position last time as the
 * convert view, then places the item at its running x minus offset. A drag changes offset through
 * scrollRow, clamped by the content width measured in the last layout, and asks for a new layout.
 * A tap is matched against the laid-out children and reported as an item click, and adapter
 * changes reach the row through the data-set observer.
 */
package com.telnevo.candybean.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向列表：适配器的各项从左到右排成一行，左右滑动查看，点一项调用 OnItemClickListener。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	/** How far the row is scrolled to the left, in pixels. */
	private int offset;
	/**
	 * Total width of all items from the last layout; scrollRow clamps against it, so before the
	 * first layout it is 0.
	 */
	private int contentWidth;
	/**
	 * Views built in the last layout, indexed by adapter position, and offered back to the adapter
	 * as convert views.
	 */
	private List<View> itemViews = new ArrayList<View>();
	private final GestureDetector gestures;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			// The old views may no longer match the data, so they are not offered for reuse and
			// the row goes back to its start.
			itemViews.clear();
			offset = 0;
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is the last x minus the current x, so dragging left gives a positive
				// value and moves further into the row.
				scrollRow((int) distanceX);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Children are added in adapter order, so child index i is also the adapter
				// position.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// Views from the old adapter must not be offered as convert views to the new one.
		itemViews.clear();
		offset = 0;
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void scrollRow(int dx) {
		// Keeps offset between 0 and the width hidden past the right edge: content 900 in a
		// 400-wide view allows 0 to 500. Content narrower than the view gives a negative upper
		// bound, which max then pins to 0.
		offset = Math.max(0, Math.min(offset + dx, contentWidth - getWidth()));
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Children are rebuilt from scratch on every pass; the in-layout removal does not request
		// yet another layout.
		removeAllViewsInLayout();
		if (adapter == null) {
			return;
		}
		int height = bottom - top;
		int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		// Width is left unspecified so each item takes its own width, while height is forced to
		// the row's height.
		int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		List<View> views = new ArrayList<View>();
		int x = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View convert = i < itemViews.size() ? itemViews.get(i) : null;
			View child = adapter.getView(i, convert, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
			child.measure(childWidthSpec, childHeightSpec);
			// For example, widths 100 and 150 with offset 30 put item 0 at -30 to 70 and item 1 at
			// 70 to 220.
			child.layout(x - offset, 0, x - offset + child.getMeasuredWidth(), height);
			x += child.getMeasuredWidth();
			views.add(child);
		}
		itemViews = views;
		contentWidth = x;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first; its onDown returns true so the gesture keeps
		// getting the move and up events.
		return gestures.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
