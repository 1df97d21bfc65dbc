/*
 * Click handler that closes the activity held by a picture-list adapter, ending that screen when
 * the bound view is tapped.
 */
package com.telnevo.candybean.activity.common;

import android.view.View;

class AdapterCloseListener implements View.OnClickListener {
	
	final ShowPicListAcvitity.MyAdapter adapter;
	
	AdapterCloseListener(ShowPicListAcvitity.MyAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.finish();
	}
	
}
