/*
 * Starts the camera for a new photo from the activity's menu dialog. It closes the dialog and
 * shows a toast when no SD card is present. Otherwise it builds a unique file path under candy/jpg
 * on external storage and stores it in photoPath. It then launches the capture intent with request
 * code 8000, so the result returns to the activity.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.chat.utils.CommonUtils;

import java.io.File;

class TakePhotoClickListener implements View.OnClickListener {
	final UserPersonalInformationActivity activity;

	TakePhotoClickListener(UserPersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();

		if (!CommonUtils.isExitsSdcard()) {
			Toast.makeText(activity.getApplicationContext(),
					"SD卡不存在，不能拍照", 100).show();
		} else {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The file name is the user id followed by the current milliseconds; id 42 at time
			// 1000 gives candy/jpg/421000.jpg. photoPath is the only record of where the camera is
			// told to write.
			activity.photoPath = Environment
					.getExternalStorageDirectory().toString()
					+ File.separator
					+ "candy"
					+ File.separator
					+ "jpg"
					+ File.separator
					+ InernationalApp.getInstance()
							.getUserId()
					+ System.currentTimeMillis()
					+ ".jpg";
			File photoFile = new File(activity.photoPath);
			// 创建目录
			photoFile.getParentFile().mkdirs();
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoFile));
			// 拍照
			activity.startActivityForResult(intent,
					8000);
		}

	}

}
