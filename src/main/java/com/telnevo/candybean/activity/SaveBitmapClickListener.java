/*
 * Saves the selected video frame as a temp image in the app's candy folder and returns its path as
 * the "bitmap" extra. The result code is 8089 when the activity was opened with type "choose" and
 * 8088 otherwise.
 */
package com.telnevo.candybean.activity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.util.Utils;

import java.io.File;

class SaveBitmapClickListener implements View.OnClickListener {
	final ShowVideoPicActivity activity;

	SaveBitmapClickListener(ShowVideoPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Disabled so a second tap cannot start another save before the activity closes.
		activity.prevButton.setEnabled(false);

		Intent intent = new Intent();

		String path = null;
		File dir = InernationalApp.getInstance().getCandyDir();

		String name = "bitmaptmp" + System.currentTimeMillis();

		// selectedIndex must be a valid index into videos, the list that VideoFrameTask fills.
		path = Utils.saveMyBitmap(dir, name,
				activity.videos.get(activity.selectedIndex).getBitmap());
		intent.putExtra("bitmap", path);

		// The starting intent must carry a "type" extra for this comparison.
		if (activity.getIntent().getStringExtra("type").equals("choose")) {
			activity.setResult(8089, intent);
		} else {
			activity.setResult(8088, intent);
		}

		activity.finish();
	}
}
