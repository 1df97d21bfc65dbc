package com.telnevo.candybean.activity.searchactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.activity.ShowPicActivity;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.Utils;

import java.io.File;

class MediaItemClickListener implements AdapterView.OnItemClickListener {
	final PubDynamicActivity activity;

	MediaItemClickListener(PubDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This intent is used only by the picture branch; the video branch builds its own.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		MediaItem item = activity.mediaList.get(position);
		if (item != null) {
			if (Utils.checkVidFormat(item.getFileType())) {
				Intent viewVidIntent = new Intent(Intent.ACTION_VIEW);
				Uri uri = Uri.fromFile(new File(item.getFilePath()));
				viewVidIntent.setDataAndType(uri, "video/*");
				try {
					activity.startActivity(viewVidIntent);
				} catch (ActivityNotFoundException e) {
					ShowUtil.showToast(activity, "请下载视频播放器");
				}
			} else if (Utils.checkPicFormat(item.getFileType())) {
				intent.setClass(activity, ShowPicActivity.class);
				intent.putExtra("pic", item.getFilePath());
				activity.startActivity(intent);
			} else if (Utils.checkAudFormat(item.getFileType())) {

			}
		}
	}
}
