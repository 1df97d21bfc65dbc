package com.telnevo.candybean.activity.logactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.telnevo.candybean.chat.utils.CommonUtils;
import com.telnevo.candybean.util.ShowUtil;

import java.io.File;

/**
 * "拍照": the camera writes the photo to headImagePath, which onActivityResult crops (request 2).
 */
class CameraCaptureListener implements DialogInterface.OnClickListener {
	final AdditionalInfoActivity activity;

	CameraCaptureListener(AdditionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!CommonUtils.isExitsSdcard()) {
			ShowUtil.showToast(activity, "SD卡不存在，不能拍照");
			return;
		}
		File photo = new File(Environment.getExternalStorageDirectory() + File.separator
				+ "candy" + File.separator + "jpg", activity.mobile + "_"
				+ System.currentTimeMillis() + ".jpg");
		photo.getParentFile().mkdirs();
		activity.headImagePath = photo.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		activity.startActivityForResult(intent, 2);
	}
}
