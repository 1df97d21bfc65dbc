/*
 * Click handler that closes the activity's shared dialog and launches the system image picker for
 * a result.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * "相册" of the add-photo dialog: picks an image; UserPersonalInformationActivity.onActivityResult
 * uploads it to the album (request 8001).
 */
class AlbumOptionListener implements View.OnClickListener {
	final UserPersonalInformationActivity activity;

	AlbumOptionListener(UserPersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This uses activity.dialog rather than a parameter, so that field must hold the add-photo
		// dialog when this runs.
		activity.dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// 8001 keeps this pick apart from the avatar pick (11) in onActivityResult.
		activity.startActivityForResult(intent, 8001);
	}
}
