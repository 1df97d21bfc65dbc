/*
 * Plays one video full screen through a MediaPlayer drawing into a SurfaceView. onCreate builds
 * the address from the "path" extra, or takes "path1" as it is, and then creates the player and a
 * progress runnable. It registers buffering, completion and prepared listeners plus click
 * handlers, each given this activity, so they share its fields such as resumePosition, autoPlay
 * and the handler. Pressing back stops the player if it is playing, releases it and nulls it
 * before the normal back handling.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnevo.candybean.R;

public class SystemMyVideoActivity extends Activity {

	SurfaceView surfaceView;
	MediaPlayer mediaPlayer;
	String videoUrl;
	int resumePosition;
	private ImageView pauseButton;

	ImageView playButton;
	private FrameLayout overlay;
	boolean surfaceStretched = true;
	boolean autoPlay;
	
	ProgressUpdateRunnable2 controller;
	
	/**
	 * The handler and the progress runnable both receive this activity and share its player and
	 * views.
	 */
	Handler handler = new VideoProgressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String path = getIntent().getStringExtra("path");
		// The "path" extra wins and is joined to a fixed base address; only when it is absent is
		// "path1" used, taken as a complete address.
		if(path!=null){
			videoUrl = "http://media-bucket.example/"+path;
		}else{
			videoUrl=getIntent().getStringExtra("path1");
		}
		// Hides the status bar and keeps the screen on for the whole time this window is shown.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_system_my_video);
		mediaPlayer = new MediaPlayer();
		controller = new ProgressUpdateRunnable2(this);
		surfaceView = (SurfaceView) findViewById(R.id.surface_view_system_video);
		playButton = (ImageView) findViewById(R.id.play_button);
		overlay = (FrameLayout) findViewById(R.id.video_overlay_system_video);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new SurfaceCallback2(this));
		pauseButton = (ImageView) findViewById(R.id.pause_button_system_video);
		// The pause button starts disabled when the screen opens.
		pauseButton.setEnabled(false);
		
		mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		mediaPlayer.setOnPreparedListener(new PreparedListener2(this));
		surfaceView.setOnClickListener(new PlayPauseClickListener2(this));
		overlay.setOnClickListener(new FullscreenClickListener2(this));
	}

	@Override
	public void onBackPressed() {
		if (mediaPlayer != null) {
			// Stopped only while playing; a paused or unprepared player is released too.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			// Nulling the field makes the null check above skip a second release if back handling
			// runs again.
			mediaPlayer = null;
		}
		super.onBackPressed();
	}
}
