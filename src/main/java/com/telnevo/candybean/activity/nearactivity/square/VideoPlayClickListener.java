package com.telnevo.candybean.activity.nearactivity.square;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

import java.io.File;

class VideoPlayClickListener implements View.OnClickListener {
	final PersonalTailorParticipantActivity activity;

	VideoPlayClickListener(PersonalTailorParticipantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(new File(activity.mediaPath));
		intent.setDataAndType(uri, "video/*");
		// startActivity throws ActivityNotFoundException when no app handles the intent. Catching
		// it shows a toast instead of crashing the screen.
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ShowUtil.showToast(activity.context, "请下载视频播放器");
		}
	}
}
