/*
 * Video choice of the upload dialog. It matches the audio choice but sends type 2 and a video
 * upload path. Both use request code 103, so the code alone does not tell the two results apart.
 */
package com.telnevo.candybean.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.setactivity.GetVVActivity;

class UploadVideoClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final MediaVideoAdapter adapter;

	UploadVideoClickListener(MediaVideoAdapter mediaVideoAdapter,
			Dialog dialog) {
		adapter = mediaVideoAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(adapter.activity, GetVVActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("path", "/Video/MediaUpload/");
		adapter.activity.startActivityForResult(intent, 103);
	}
}
