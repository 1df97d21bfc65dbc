/*
 * Audio choice of the upload dialog. It dismisses the dialog first, then starts GetVVActivity for
 * a result with type 1, an audio upload path and request code 103, so the adapter's activity
 * receives the result.
 */
package com.telnevo.candybean.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.setactivity.GetVVActivity;

class UploadAudioClickListener implements View.OnClickListener {
	private final Dialog dialog;
	final MediaVideoAdapter adapter;

	UploadAudioClickListener(MediaVideoAdapter mediaVideoAdapter,
			Dialog dialog) {
		adapter = mediaVideoAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(adapter.activity, GetVVActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("path", "/Audio/MediaUpload/");
		adapter.activity.startActivityForResult(intent, 103);
	}
}
