/*
 * Updates the activity's page counter text as pages are selected in a ViewPager; the scroll
 * callbacks do nothing.
 */
package com.telnevo.candybean.activity.common;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageIndicatorListener implements OnPageChangeListener {
	
	final ShowPicListAcvitity activity;
	
	PageIndicatorListener(ShowPicListAcvitity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Position is zero-based, so selecting the first of 5 pictures shows "1/5".
		activity.indexText.setText(position + 1 + "/"
				+ activity.picUrls.size());
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	
}
