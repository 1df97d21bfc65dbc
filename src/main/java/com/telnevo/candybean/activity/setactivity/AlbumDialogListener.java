/*
 * Dialog button handler that dismisses the dialog it was called from and starts the system image
 * picker for a result.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * "相册" of the avatar dialog: picks an image; UserPersonalInformationActivity.onActivityResult
 * crops it (request 11).
 */
class AlbumDialogListener implements DialogInterface.OnClickListener {
	final UserPersonalInformationActivity activity;

	AlbumDialogListener(UserPersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first so it is not left on screen behind the returned result.
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// Request code 11 must match the crop branch in
		// UserPersonalInformationActivity.onActivityResult.
		activity.startActivityForResult(intent, 11);
	}
}
