/*
 * Click handler that finishes the picture-list activity it was given, closing that screen on tap.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;

class PicListCloseListener implements View.OnClickListener {
	
	final ShowPicListAcvitity activity;
	
	PicListCloseListener(ShowPicListAcvitity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
