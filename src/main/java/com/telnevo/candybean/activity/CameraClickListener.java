/*
 * Handles the camera choice of a picker dialog. It first closes the dialog. If no SD card is
 * present, it shows a toast and stops. Otherwise it builds a unique JPEG path under the candy/jpg
 * folder of external storage, stores that path in the activity's photoFile field, and starts the
 * camera with request code 2 so the picture is written there.
 */
package com.telnevo.candybean.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.chat.utils.CommonUtils;

import java.io.File;

class CameraClickListener implements DialogInterface.OnClickListener {
	final UploadHeadActivity activity;

	CameraClickListener(UploadHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The storage check runs before any path is built, so nothing is created when storage is
		// missing.
		if (!CommonUtils.isExitsSdcard()) {
			Toast.makeText(activity.getApplicationContext(), "SD卡不存在，不能拍照",
					Toast.LENGTH_SHORT).show();
			return;
		}

		Intent picIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file name is the user id followed by the current millisecond time, e.g. user 42 at
		// time 123 gives "42123.jpg".
		activity.photoFile = new File(
				Environment.getExternalStorageDirectory().toString()
						+ File.separator + "candy" + File.separator + "jpg"
						+ File.separator, InernationalApp.getInstance()
						.getUserId() + System.currentTimeMillis() + ".jpg");
		// The parent folders must exist before the camera writes to the path; mkdirs does nothing
		// when they already exist.
		activity.photoFile.getParentFile().mkdirs();
		picIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(activity.photoFile));
		activity.startActivityForResult(picIntent,
				2);
	}
}
