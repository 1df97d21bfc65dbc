/*
 * When the VideoActivity's player finishes, clears the activity's playing flag and shows the cover
 * image again, looking the view up and storing it in the activity's coverImage field.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.telnevo.candybean.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoActivity mainActivity;

	PlaybackCompletionListener(VideoActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mainActivity.playing = false;
		mainActivity.coverImage = (ImageView)mainActivity.findViewById(R.id.CoverImage);
		mainActivity.coverImage.setVisibility(View.VISIBLE);
	}
}
