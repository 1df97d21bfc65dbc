/*
 * An expandable list whose measured height grows to fit every row, so it can sit inside a
 * scrolling parent.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ExListViewForScrollView extends ExpandableListView {
	public  ExListViewForScrollView(Context context) {
		super(context);
	}

	public ExListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public ExListViewForScrollView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	/** 
	 * 设置不滚动 
	 */ 
	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// Integer.MAX_VALUE >> 2 is the largest size the 30-bit size field of a MeasureSpec can
		// hold, so AT_MOST with it measures all rows.
		int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, 
				MeasureSpec.AT_MOST ); 
		super.onMeasure(widthMeasureSpec, expandSpec); 
	} 

}
