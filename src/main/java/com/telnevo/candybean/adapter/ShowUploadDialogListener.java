/*
 * Click handler for the grid's upload cell; it only calls showUploadDialog on its adapter.
 */
package com.telnevo.candybean.adapter;

import android.view.View;

class ShowUploadDialogListener implements View.OnClickListener {
	final MediaVideoAdapter adapter;

	ShowUploadDialogListener(MediaVideoAdapter mediaVideoAdapter) {
		adapter = mediaVideoAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.showUploadDialog();
	}
}
