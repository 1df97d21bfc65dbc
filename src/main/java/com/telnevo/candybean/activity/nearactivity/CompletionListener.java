/*
 * When playback finishes, clears the activity's autoPlay flag and shows the play button again,
 * looking it up by id and storing the result back into the activity's playButton field.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.telnevo.candybean.R;

class CompletionListener implements MediaPlayer.OnCompletionListener {

	final SystemMyVideoActivity activity;

	CompletionListener(SystemMyVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.autoPlay = false;
		activity.playButton = (ImageView) activity.findViewById(R.id.play_button);
		activity.playButton.setVisibility(View.VISIBLE);

	}
}
