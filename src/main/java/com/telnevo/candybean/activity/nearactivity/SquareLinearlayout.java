/*
 * A RelativeLayout that always makes its height equal to its measured width, so it lays its
 * children out in a square.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLinearlayout extends RelativeLayout {

	public SquareLinearlayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}

	public SquareLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public SquareLinearlayout(Context context) {
		super(context);
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the spec size for AT_MOST or EXACTLY and 0 for UNSPECIFIED; that
		// width then becomes an EXACTLY spec for both dimensions, so a width of 300 yields a
		// 300×300 layout.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec) ); 
		int childWidthSize = getMeasuredWidth();   
		getMeasuredHeight();
		
        // 高度和宽度一样   
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);   
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);   
		
		
	}

}
