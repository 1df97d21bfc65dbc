/*
 * Fits the video to the screen height and centres it with equal side margins.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {

	final VideoLoader loader;

	VideoSizeChangeListener(VideoLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		if (width == 0 || height == 0) {
			return;
		}

		// This is the video's width at full screen height. For example, a 640x480 video on a
		// 1920x1080 screen gives 1080*640/480 = 1440, so each margin is (1920-1440)/2 = 240.
		int margin = loader.activity.screenHeight * width / height;
		margin = (loader.activity.screenWidth - margin) / 2;

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(margin, 0, margin, 0);
		loader.activity.surfaceView.setLayoutParams(params);
	}
}
