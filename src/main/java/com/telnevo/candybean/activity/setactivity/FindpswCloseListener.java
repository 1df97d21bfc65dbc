/*
 * Closes FindpswActivity when the view it is attached to is clicked, and does nothing else.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

 class FindpswCloseListener implements View.OnClickListener{

	final FindpswActivity owner;
	
	FindpswCloseListener(FindpswActivity activity){
		this.owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
		
	}
}
