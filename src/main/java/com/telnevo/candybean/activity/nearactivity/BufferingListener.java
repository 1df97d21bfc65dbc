/*
 * Listens for MediaPlayer buffering progress for a VideoActivity; the percent value it receives is
 * not used.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;

/**
 * 视频缓冲监听器
 */
class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoActivity mainActivity;

	BufferingListener(VideoActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}
}
