/*
 * Records a short MP4 video from the device camera into a candy/mp4 folder on external storage and
 * returns the file's Uri as the activity result. onCreate builds the views and registers a surface
 * callback. Button clicks then drive startRecording (openCamera, then startMediaRecorder),
 * stopRecording (release the recorder, then the camera, then refresh the buttons), switchCamera,
 * and the done button, which finishes with RESULT_OK. The camera, recorder, recording flag and
 * recordedSeconds are shared by these paths and by the timer task posted on handler. The stop
 * button and the back key refuse to stop a take until recordedSeconds reaches 5.
 */
package com.telnevo.candybean;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevo.candybean.util.ShowUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class RActivity extends Activity implements View.OnClickListener {

	private MediaRecorder mediaRecorder;
	/**
	 * Set to true by configureCamera when FOCUS_MODE_AUTO is supported; only initViews sets it
	 * back to false.
	 */
	private boolean autoFocusSupported;

	private Button recordButton;
	private Button stopButton;
	private Button doneButton;

	private SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;

	private File videoDir;
	private boolean sdCardMounted;
	private boolean recording;
	Camera camera;
	/**
	 * Reset to zero by each startRecording; the stop button and the back key both need it to be at
	 * least 5.
	 */
	int recordedSeconds;

	Runnable progressTask = new RecordTimerTask(this);
	Handler handler;
	ProgressBar progressBar;
	TextView timeText;

	/**
	 * 1 selects the back camera and 0 the front one; recording starts on the back camera, and
	 * switchCamera flips the value.
	 */
	private int cameraFacing = 1;
	int cameraCount;
	ImageView switchButton;

	private File videoFile;
	/**
	 * Largest supported video size within 640x480 found so far by configureCamera; while
	 * videoWidth is 0, startMediaRecorder leaves the size to the recorder's default.
	 */
	int videoWidth;
	int videoHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.activity_recorder);
		initViews();
		bindListeners();
		handler = new Handler();
	}

	private void initViews() {
		cameraCount = Camera.getNumberOfCameras();
		switchButton = (ImageView) findViewById(R.id.r_switch_btn);
		recordButton = (Button) findViewById(R.id.r_rec_btn);
		stopButton = (Button) findViewById(R.id.r_stop_btn);
		surfaceView = (SurfaceView) findViewById(R.id.r_surface_view);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.addCallback(new CameraSurfaceCallback(this));
		surfaceView.setKeepScreenOn(true);

		doneButton = (Button) findViewById(R.id.r_done_btn);

		autoFocusSupported = false;
		recording = false;
		doneButton.setVisibility(View.GONE);
		// When storage is not mounted, both record and stop stay hidden and every click only shows
		// a message, so videoDir is never needed.
		sdCardMounted = (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) ? true : false;
		if (sdCardMounted) {
			videoDir = new File(Environment.getExternalStorageDirectory()
					.toString() + File.separator + "candy" + File.separator + "mp4" + File.separator);
			if (!videoDir.exists()) {
				videoDir.mkdir();
			}
			stopButton.setVisibility(View.GONE);
		} else {
			recordButton.setVisibility(View.GONE);
			stopButton.setVisibility(View.GONE);
		}

		progressBar = (ProgressBar) findViewById(R.id.r_progress);
		progressBar.setIndeterminate(false);
		// The bar's range is 0 to 30.
		progressBar.setMax(30);
		timeText = (TextView) findViewById(R.id.r_time);
	}

	private void bindListeners() {
		recordButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		switchButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (sdCardMounted) {
			switch (v.getId()) {
			case R.id.r_rec_btn:
				startRecording();
				break;
			case R.id.r_stop_btn: {
				// The minimum length uses the same five-second rule as onBackPressed.
				if (recordedSeconds < 5) {
					ShowUtil.showToast(this, "\u5f55\u5236\u65f6\u95f4\u5fc5\u987b\u5927\u4e8e5\u79d2");
					return;
				} else
					stopRecording();
				break;
			}
			case R.id.r_switch_btn:
				switchCamera();
				break;
			case R.id.r_done_btn: {
				Intent intent = new Intent();
				// videoFile is null before any take and after a failed start, so done only returns
				// a result for a file that was created.
				if (videoFile == null) {
					ShowUtil.showToast(this, "\u89c6\u9891\u5f55\u5236\u5b58\u50a8\u9519\u8bef");
				} else {
					intent.setData(Uri.fromFile(videoFile));
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			}
			}
		} else {
			showMessage("SDCard is Invalid");
		}
	}

	@Override
	public void onBackPressed() {
		if (recording) {
			if (recordedSeconds < 5) {
				ShowUtil.showToast(this, "\u5f55\u5236\u65f6\u95f4\u5fc5\u987b\u5927\u4e8e5\u79d2");
				return;
			} else
				stopRecording();
		}
		super.onBackPressed();
	}

	private void switchCamera() {
		CameraInfo cameraInfo = new CameraInfo();

		// Scans for the first camera facing the other way. If there is none, for example with one
		// camera, the current camera keeps running and cameraFacing is unchanged.
		for (int i = 0; i < cameraCount; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraFacing == 1) {
				if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
					Log.e("RActivity", "back--front");
					// The current camera is stopped and released before Camera.open is called on
					// another id.
					camera.stopPreview();
					camera.release();
					camera = null;
					camera = Camera.open(i);
					configureCamera();
					try {
						camera.setDisplayOrientation(90);
						camera.setPreviewDisplay(surfaceHolder);
					} catch (IOException e) {
						e.printStackTrace();
					}
					camera.startPreview();
					cameraFacing = 0;
					break;
				}
			} else {
				if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
					Log.e("RActivity", "front--back");
					camera.stopPreview();
					camera.release();
					camera = null;
					camera = Camera.open(i);
					configureCamera();
					try {
						camera.setDisplayOrientation(90);
						camera.setPreviewDisplay(surfaceHolder);
					} catch (IOException e) {
						e.printStackTrace();
					}
					camera.startPreview();
					cameraFacing = 1;
					break;
				}
			}
		}

	}

	private void startRecording() {
		if (!recording) {
			// The counter and flag are set before opening the camera so the timer and
			// updateButtons see a fresh take.
			recordedSeconds = 0;
			recording = true;
			try {
				openCamera();
				startMediaRecorder();
			} catch (IOException e) {
				e.printStackTrace();
				// On failure the same teardown as a normal stop runs, and videoFile is cleared so
				// done reports an error instead of returning a partial file.
				stopRecording();
				videoFile = null;
				showMessage("Recording failed");
			}
			updateButtons();
		}
	}

	private void updateButtons() {
		if (recording) {
			switchButton.setVisibility(View.GONE);
			recordButton.setVisibility(View.GONE);
			recordButton.setEnabled(false);
			stopButton.setEnabled(true);
			stopButton.setVisibility(View.VISIBLE);
			doneButton.setVisibility(View.GONE);
		} else {
			// The switch button stays hidden in both states, so switching is only offered before
			// the first recording.
			switchButton.setVisibility(View.GONE);
			recordButton.setEnabled(true);
			stopButton.setEnabled(false);
			stopButton.setVisibility(View.GONE);
			recordButton.setVisibility(View.VISIBLE);
			doneButton.setVisibility(View.VISIBLE);

		}
	}

	private void openCamera() throws IOException {
		Log.e("RActivity", "current:" + cameraFacing);
		if (null != camera) {
			releaseCamera();
		}
		try {
			// With two or more cameras, the facing constant is used as the camera index: BACK (0) when
			// cameraFacing is 1, FRONT (1) when it is 0. With one camera the default camera is
			// opened.
			if (cameraCount == 1) {
				camera = Camera.open();
			} else {
				camera = Camera
						.open(cameraFacing == 1 ? CameraInfo.CAMERA_FACING_BACK
								: CameraInfo.CAMERA_FACING_FRONT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (camera == null) {
			throw new IOException("Camera could not be opened");
		}
		configureCamera();
		camera.setDisplayOrientation(90);
		camera.setPreviewDisplay(surfaceHolder);
		camera.startPreview();
		if (autoFocusSupported)
			camera.autoFocus(null);
		// Unlocked last so that MediaRecorder.setCamera can take the camera; releaseCamera locks
		// it again before release.
		camera.unlock();
	}

	// 两位数显示，不足补零
	String getTimeText(int time) {
		// Pads to two digits: 7 gives "07", while 12 has 12 / 10 == 1 and stays "12".
		return (time / 10 == 0) ? "0" + time : time + "";
	}

	private void startMediaRecorder() throws IOException {
		if (null != mediaRecorder) {
			releaseRecorder();
		}
		// Each take gets a new unique file name starting with record- in videoDir.
		videoFile = File.createTempFile("record-", ".mp4", videoDir);

		mediaRecorder = new MediaRecorder();
		mediaRecorder.setCamera(camera);
		mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
		try {
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder
					.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder
					.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			Log.e("width height", videoWidth + "--" + videoHeight);
			if (videoWidth != 0)
				mediaRecorder.setVideoSize(videoWidth, videoHeight);
			mediaRecorder
					.setOrientationHint((cameraFacing == 1) ? 90 : 270);
			mediaRecorder
					.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			mediaRecorder.setVideoEncodingBitRate(1024 * 1024);
			mediaRecorder.setOutputFile(videoFile.getAbsolutePath());

			mediaRecorder.prepare();
			// The timer is posted 300 ms ahead and cancelled in stopRecording through
			// removeCallbacks.
			handler.postDelayed(progressTask, 300);

			mediaRecorder.start();

		} catch (IllegalStateException e) {
			// Only IllegalStateException is handled here, with a toast, and it is not rethrown, so
			// startRecording's catch block does not run for it.
			ShowUtil.showToast(this, "\u6444\u50cf\u673a\u53c2\u6570\u975e\u6cd5");
		}
	}

	final void stopRecording() {
		// The recorder is released before the camera because the recorder holds the unlocked
		// camera.
		recording = false;
		releaseRecorder();
		releaseCamera();
		updateButtons();
		handler.removeCallbacks(progressTask);
		// Hidden again after updateButtons shows it, so after one take only the done button
		// remains.
		recordButton.setVisibility(View.GONE);

	}

	final void releaseCamera() {
		if (camera != null) {
			// 先清除预览回调，再停止预览
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.lock(); // 锁定摄像头
			camera.release(); // 释放摄像头
			camera = null;
		}
	}

	private void releaseRecorder() {
		if (mediaRecorder != null) {
			mediaRecorder.setOnErrorListener(null);
			try {
				// stop() throws a RuntimeException when no valid data was recorded, for example
				// right after start; it is caught so reset and release still run.
				mediaRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	public void configureCamera() {

		if (camera != null) {

			// Sizes only replace the current best when both sides are larger and within 640x480.
			// With 320x240, 640x480 and 720x480, the result is 640x480. The best values persist
			// across calls, so later calls can only raise them.
			Parameters params = camera.getParameters();
			// 选取不超过 640x480 的最大视频尺寸
			List<Size> sizeList = params.getSupportedVideoSizes();
			if (null != sizeList) {
				for (Size size : sizeList) {
					if (size.width <= 640 && size.height <= 480
							&& size.width > videoWidth
							&& size.height > videoHeight) {
						videoWidth = size.width;
						videoHeight = size.height;
					}
				}
			}

			Log.e("sizelist", videoWidth + "---" + videoHeight);
			List<String> whiteBalance = params.getSupportedWhiteBalance();
			if (null != whiteBalance)
				if (whiteBalance
						.contains(Camera.Parameters.WHITE_BALANCE_AUTO))
					params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
			List<String> antibanding = params.getSupportedAntibanding();
			if (null != antibanding)
				if (antibanding.contains(Camera.Parameters.ANTIBANDING_AUTO))
					params.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
			List<String> colorEffects = params.getSupportedColorEffects();
			if (null != colorEffects)
				if (colorEffects.contains(Camera.Parameters.EFFECT_NONE))
					params.setColorEffect(Camera.Parameters.EFFECT_NONE);
			List<String> flashMode = params.getSupportedFlashModes();
			if (null != flashMode) {
				if (flashMode.contains(Camera.Parameters.FLASH_MODE_OFF))
					params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
			List<String> focusMode = params.getSupportedFocusModes();
			if (null != focusMode) {
				if (focusMode.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
					autoFocusSupported = true;
					params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				}
			}
			List<String> sceneMode = params.getSupportedSceneModes();
			if (null != sceneMode) {
				if (sceneMode.contains(Camera.Parameters.SCENE_MODE_AUTO))
					params.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
			}

			Log.e("params", params.getAntibanding() + "--"
					+ params.getColorEffect() + "--" + params.getFlashMode()
					+ "--" + params.getFocusMode() + "--"
					+ params.getWhiteBalance() + "--" + params.getSceneMode());
			// All the chosen settings are applied in this single setParameters call.
			camera.setParameters(params);

		}
	}

	@Override
	protected void onStop() {
		// Stops and releases the recorder and camera when the activity is no longer visible;
		// stopRecording only acts on a recorder or camera that is not null.
		stopRecording();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		stopRecording();
		super.onDestroy();
	}

	private void showMessage(String message) {
		// Each message is both logged and shown as a long toast.
		Log.e("custom", message);
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
}
