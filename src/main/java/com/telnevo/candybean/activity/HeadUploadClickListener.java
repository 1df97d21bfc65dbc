/*
 * Starts the avatar upload. It requires a chosen bitmap and disables save. It builds a storage key
 * from the phone number and a time-plus-random stamp, compresses the image and uploads it through
 * the Aliyun OSS SDK. A cancellable progress dialog is tied to the returned task handler, and
 * success or failure comes back through HeadUploadProgressListener.
 */
package com.telnevo.candybean.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

import java.util.Random;

class HeadUploadClickListener implements View.OnClickListener {
	final UploadHeadActivity activity;

	HeadUploadClickListener(UploadHeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.avatarBitmap == null) {
			ShowUtil.showToast(activity, "请选择头像");
			return;
		}

		// Save stays disabled until the upload failure path or the later server callback
		// re-enables it.
		activity.saveView.setEnabled(false);

		// The stamp is the current time followed by a random number from 0 to 9998, e.g. time 123
		// and random 45 give "12345".
		activity.imageStamp = System.currentTimeMillis() + ""
				+ new Random().nextInt(9999);

		// Line breaks are stripped from the phone number so the key contains none.
		String mobile = activity.mobile.replaceAll("\r|\n", "").trim()
				.toString();
		String head_key_ali="headImageCheck/"
				+mobile
				+ "_"
				+ "regheadImg" + activity.imageStamp
				+ ".jpg";
		
		// 上传图片
		activity.dialogView = new ProgressDialog(activity.act);
		activity.dialogView.setCancelable(true);

		byte[] file = Utils.compressImage2byte(activity.avatarBitmap,10);
		// If compression returns null, the method stops here with a toast and no upload starts.
		if(file==null){
			ShowUtil.showToast(activity, "压缩失败，无法上传");
		}else{
			ShowUtil.showToast(activity, "上传中，请耐心等待···");
			//阿里云上传
			UploadNet net=new UploadNet();
			TaskHandler handler = 
					net.uploadDataAli(file,head_key_ali,new HeadUploadProgressListener(this,head_key_ali));
			// The cancel listener is attached before the dialog is shown, so cancelling the dialog
			// cancels this upload task.
			activity.dialogView.setOnCancelListener(new CancelUploadListener(this,handler));
			activity.dialogView.show();
		}
	}
}
