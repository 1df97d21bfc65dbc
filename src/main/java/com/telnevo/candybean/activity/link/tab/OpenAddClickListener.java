/*
 * Click handler that starts the add screen from the contacts activity; it ignores which view was
 * clicked.
 */
package com.telnevo.candybean.activity.link.tab;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.AddActivity;

class OpenAddClickListener implements View.OnClickListener {
	
	final ContactActivity activity;
	
	OpenAddClickListener(ContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddActivity.class);
		activity.startActivity(intent);
	}
	
}
