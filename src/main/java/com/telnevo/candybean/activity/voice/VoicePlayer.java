/*
 * Lets only one voice clip play at a time across all VoicePlayer instances, using the static
 * playing, playingPath and currentPlayer. A click either stops the clip already playing for this
 * path, or stops the other clip and plays this one. play prepares a MediaPlayer asynchronously and
 * its listeners finish the setup. stop restores the play icon and releases the player.
 */
package com.telnevo.candybean.activity.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.util.ShowUtil;

import java.io.File;

/**
 * Plays a voice clip when its image is clicked and animates the image while playing.
 */
public class VoicePlayer implements OnClickListener {
	MediaPlayer mediaPlayer = null;
	private ImageView imageView;
	private String path; // 播放的文件路径
	/**
	 * Path of the clip currently or last played, compared in onClick to tell a repeat tap from a
	 * new clip.
	 */
	public static String playingPath;
	private AnimationDrawable animation = null;// 为了让图片动起来而需要的工具
	Context context;

	public static boolean playing = false;
	public static VoicePlayer currentPlayer = null;

	public VoicePlayer(Context context, ImageView imageView, String path) {
		super();
		this.context = context;
		this.imageView = imageView;
		this.path = path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public void onClick(View v) {
		if (playing) {
			// Same path: the tap acts as a toggle and just stops. Different path: the other clip
			// is stopped before this one starts.
			if (playingPath.equals(path)) {
				currentPlayer.stop();
				return;
			} else {
				currentPlayer.stop();
			}
		}
		play(path);

	}

	public void stop() {
		// Assumes startAnimation has run on this instance, since animation starts as null.
		animation.stop();
		imageView.setImageResource(R.drawable.chat_to_voice_play);
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		playing = false;
	}

	public void play(String path) {
		if (path == null) {
			ShowUtil.showToast(context, "文件路径错误");
		} else if (path.contains("http") || new File(path).exists()) {
			playingPath=path;
			AudioManager am = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			mediaPlayer = new MediaPlayer();
			am.setMode(AudioManager.MODE_NORMAL);
			am.setSpeakerphoneOn(true);
			mediaPlayer
					.setAudioStreamType(android.media.AudioManager.STREAM_RING);
			try {
				mediaPlayer.setDataSource(path);
				mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this)); // 设置完成事件
				// playing and currentPlayer are set only after preparation completes. A failed load
				// leaves the shared state as it was.
				mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, path));
				mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
				// prepareAsync() loads the source off the calling thread.
				mediaPlayer.prepareAsync();
			} catch (Exception e) {
			}
		}
	}

	final void startAnimation() {
		// 播放动画
		imageView.setImageResource(R.anim.voice_chat);
		animation = (AnimationDrawable) imageView.getDrawable();
		animation.start();
	}
}
