package com.telnevo.candybean.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * "相册": picks an image; UploadHeadActivity.onActivityResult crops it (request 1).
 */
class GalleryClickListener implements DialogInterface.OnClickListener {
	final UploadHeadActivity activity;

	GalleryClickListener(UploadHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 1);
	}
}
