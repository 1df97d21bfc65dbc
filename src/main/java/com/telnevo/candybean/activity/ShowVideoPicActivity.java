/*
 * Plays a chosen video file in a VideoView with a tap-to-play cover image. It also shows a
 * thumbnail strip filled by a background VideoFrameTask behind a cancellable progress dialog.
 * initView wires the player listeners, checks that the file exists and is at most 30 MB, then
 * starts the frame task; onPrepared starts playback and hides the loading view. onPause pauses and
 * records this in wasPlaying, onResume resumes, and onDestroy stops playback. The cover image is
 * also the play/pause control and shows the play icon when paused or finished.
 */
package com.telnevo.candybean.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.CheckableBitmapAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.HorizontalListView;

import java.io.File;
import java.util.ArrayList;

public class ShowVideoPicActivity extends BaseActivity implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
		View.OnClickListener {
	private VideoView videoView;
	private ImageView coverView;
	private View loadingView;
	ProgressDialog progressDialog;
	private HorizontalListView thumbList;
	CheckableBitmapAdapter thumbAdapter;
	private Activity activity;
	/**
	 * Set only when onPause actually paused a playing video, so onResume resumes only in that case
	 * and then clears the flag.
	 */
	private boolean wasPlaying;
	ArrayList<VideoFrameItem> videos;
	int selectedIndex;
	String videoPath;
	Button prevButton;
	private Button nextButton;

	@Override
	public void onResume() {
		super.onResume();
		if (videoView != null && wasPlaying) {
			wasPlaying = false;
			videoView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (videoView != null && videoView.isPlaying()) {
			wasPlaying = true;
			videoView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		if (videoView != null) {
			videoView.stopPlayback();
			// Nulled after stopping, so the null checks in onResume and onPause skip the stopped
			// player.
			videoView = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		// For info code 3 the view's background is removed, through setBackground or the older
		// setBackgroundDrawable depending on a_2.d().
		case 3:
			if (com.yixia.camera.a.a_2.d())
				videoView.setBackground(null);
			else
				videoView.setBackgroundDrawable(null);
			break;

		// Buffering end restarts playback and buffering start pauses it. Returning false leaves
		// the default handling in place.
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			// The isFinishing checks stop callbacks that arrive after finish from touching the
			// player or the cover.
			if (!isFinishing()) {
				videoView.start();
				coverView.setImageDrawable(null);
			}
			break;

		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			if (!isFinishing()) {
				videoView.pause();
			}
			break;
		}

		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Puts the play icon back so the cover shows the video can be started again.
		if (!isFinishing())
			coverView.setImageResource(R.drawable.record_play_btn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_video:

			// Pausing shows the play icon and starting clears it, so the icon appears only while
			// playback is stopped.
			if (videoView.isPlaying()) {
				coverView.setImageResource(R.drawable.record_play_btn);
				videoView.pause();
			} else {
				coverView.setImageDrawable(null);
				videoView.start();
			}
			break;
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The info listener goes on the prepared player (VideoView.setOnInfoListener is API 17, the
		// build's API is 16), and only when this check passes, so the buffering handling in onInfo
		// may never run.
		if (com.yixia.camera.a.a_2.e())
			mp.setOnInfoListener(this);
		videoView.start();
		coverView.setImageDrawable(null);
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false leaves VideoView's default error handling in place.
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_show_video_pic;
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		activity = this;
		prevButton = (Button) findViewById(R.id.prev);
		nextButton = (Button) findViewById(R.id.save_and_send);
		prevButton.setOnClickListener(new SaveBitmapClickListener(this));
		nextButton.setOnClickListener(new FinishClickListener(this));
		videoView = (VideoView) findViewById(R.id.videoview);
		videoPath = getIntent().getStringExtra("videoPath");
		coverView = (ImageView) findViewById(R.id.play_video);
		loadingView = findViewById(R.id.play_loading);
		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);
		coverView.setOnClickListener(this);
		videoView.setOnCompletionListener(this);
		videoView.getLayoutParams().height = com.yixia.camera.a.a_2.a(this);
		videoView.setVideoPath(videoPath);
		thumbList = (HorizontalListView) findViewById(R.id.gridview);
		thumbAdapter = new CheckableBitmapAdapter(this);
		thumbList.setAdapter(thumbAdapter);
		thumbList.setOnItemClickListener(new PictureItemClickListener(this));
		File videoFile = new File(videoPath);
		// 31457280 bytes is 30 × 1024 × 1024, i.e. 30 MB. A missing or larger file shows a toast
		// and finishes without starting the frame task or showing the dialog.
		if (!videoFile.exists()) {
			ShowUtil.showToast(getApplicationContext(), "文件不存在");
			finish();
		} else if (videoFile.length() > 31457280) {
			ShowUtil.showToast(getApplicationContext(), "这个文件太大了,请重新选择");
			finish();
		} else {
			// The back key can cancel the dialog but a touch outside cannot. Cancelling goes to
			// CancelVideoLoadListener, which is given the same task instance that runs.
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			VideoFrameTask videoFrameTask = new VideoFrameTask(this);
			progressDialog.setOnCancelListener(new CancelVideoLoadListener(
					this, videoFrameTask));
			videoFrameTask.execute();
			if (progressDialog != null)
				progressDialog.show();
		}
	}
}
