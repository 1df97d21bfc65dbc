package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.chat.utils.CommonUtils;

import java.io.File;

/**
 * Dialog-button version of the camera launcher. After dismissing the dialog it checks for an SD
 * card, then builds a user-id-plus-timestamp jpg path under candy/jpg and keeps it in the
 * activity's photoPath. It starts the capture intent with request code 12, which lets the activity
 * tell this result apart from other requests.
 */
class TakePhotoDialogListener implements DialogInterface.OnClickListener {
	final UserPersonalInformationActivity activity;

	TakePhotoDialogListener(UserPersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!CommonUtils.isExitsSdcard()) {
			Toast.makeText(activity.getApplicationContext(), "SD卡不存在，不能拍照", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			activity.photoPath = Environment.getExternalStorageDirectory().toString() + File.separator + "candy" + File.separator + "jpg"
					+ File.separator + InernationalApp.getInstance().getUserId() + System.currentTimeMillis() + ".jpg";
			File photoFile = new File(activity.photoPath);
			// 创建目录
			photoFile.getParentFile().mkdirs();

			// EXTRA_OUTPUT tells the camera to write the full image to this file URI instead of
			// returning it in the result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			// 拍照
			activity.startActivityForResult(intent, 12);
		}
	}
}
