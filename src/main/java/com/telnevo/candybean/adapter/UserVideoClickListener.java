/*
 * Click handler for the grid's "more" cell; it opens the user video screen, passing the current
 * user's ID from the application object under "pt_objid".
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.UserVideoActivity;

class UserVideoClickListener implements View.OnClickListener {
	final MediaVideoAdapter adapter;

	UserVideoClickListener(MediaVideoAdapter mediaVideoAdapter) {
		adapter = mediaVideoAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, UserVideoActivity.class);
		intent.putExtra("pt_objid", InernationalApp.getInstance().getUserId());
		adapter.activity.startActivity(intent);
	}
}
