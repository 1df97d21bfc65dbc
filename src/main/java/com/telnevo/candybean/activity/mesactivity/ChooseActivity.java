package com.telnevo.candybean.activity.mesactivity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.ShowVideoPicActivity;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.utils.CommonUtils;
import com.telnevo.candybean.dialog.FilePathResolver;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.RActivity;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 个人订制选择上传方式
 */
public class ChooseActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout recordVideoLayout;
	private LinearLayout recordAudioLayout;
	private LinearLayout pickVideoLayout;
	private LinearLayout pickAudioLayout;
	private LinearLayout takePhotoLayout;
	private LinearLayout pickImageLayout;

	private LinearLayout audioRecordPanel;
	ImageView volumeImage;
	View recordingIndicator;
	TextView statusText;

	String userId;
	private int giveType;
	Drawable[] volumeIcons;
	private String photoPath;

	AudioRecorder2Mp3Util audioRecorder;
	String remoteKey;
	private String videoPath;
	PowerManager.WakeLock wakeLock;
	private String audioPath;
	int uploadStep;
	String dateId;
	Handler handler = new ChooseImageHandler(this);

	@Override
	protected void initView() {
		// 初始化语音录制
		volumeImage = (ImageView) findViewById(R.id.img);
		recordingIndicator = findViewById(R.id.ShowRecoederLayout);
		statusText = (TextView) findViewById(R.id.ShowTextView);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
		volumeIcons = new Drawable[] {
				getResources().getDrawable(R.drawable.ser_recoeder),
				getResources().getDrawable(R.drawable.volume1),
				getResources().getDrawable(R.drawable.volume2),
				getResources().getDrawable(R.drawable.volume3),
				getResources().getDrawable(R.drawable.volume4),
				getResources().getDrawable(R.drawable.volume5),
				getResources().getDrawable(R.drawable.volume6),
				getResources().getDrawable(R.drawable.volume7),
				getResources().getDrawable(R.drawable.volume8),
				getResources().getDrawable(R.drawable.volume9),
				getResources().getDrawable(R.drawable.volume10),
				getResources().getDrawable(R.drawable.volume11),
				getResources().getDrawable(R.drawable.volume12),
				getResources().getDrawable(R.drawable.volume13), };

		recordVideoLayout = (LinearLayout) findViewById(R.id.record_video_layout);
		recordAudioLayout = (LinearLayout) findViewById(R.id.record_audio_layout);
		pickVideoLayout = (LinearLayout) findViewById(R.id.pick_video_layout);
		pickAudioLayout = (LinearLayout) findViewById(R.id.pick_audio_layout);
		takePhotoLayout = (LinearLayout) findViewById(R.id.take_photo_layout);
		pickImageLayout = (LinearLayout) findViewById(R.id.pick_image_layout);

		audioRecordPanel = (LinearLayout) findViewById(R.id.audio_record_panel);

		userId = InernationalApp.getInstance().getUserId();
		giveType = getIntent().getIntExtra("confirm_give_type", 0);
		dateId = getIntent().getStringExtra("confirm_give_dateID");
		recordAudioLayout.setVisibility(View.GONE);
		pickAudioLayout.setVisibility(View.GONE);
		recordVideoLayout.setVisibility(View.GONE);
		pickVideoLayout.setVisibility(View.GONE);
		takePhotoLayout.setVisibility(View.GONE);
		pickImageLayout.setVisibility(View.GONE);
		// Only types 1, 2 and 3 show an upload choice: 1 is video, 2 is audio, 3 is image. Any
		// other value, including the default 0 when the extra is missing, closes the screen.
		if (giveType == 1) {
			recordVideoLayout.setVisibility(View.VISIBLE);
			pickVideoLayout.setVisibility(View.VISIBLE);
		} else if (giveType == 2) {
			recordAudioLayout.setVisibility(View.VISIBLE);
			pickAudioLayout.setVisibility(View.VISIBLE);
		} else if (giveType == 3) {
			takePhotoLayout.setVisibility(View.VISIBLE);
			pickImageLayout.setVisibility(View.VISIBLE);
		} else {
			finish();
		}

		Window window = this.getWindow();
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The window is set to 90% of the display width, so a 1080 pixel wide display gives a 972
		// pixel wide window.
		lp.width = (int) (display.getWidth() * 0.9);
		window.setAttributes(lp);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_layout;
	}

	@Override
	protected void setListener() {
		recordVideoLayout.setOnClickListener(this);
		recordAudioLayout.setOnClickListener(this);
		pickVideoLayout.setOnClickListener(this);
		pickAudioLayout.setOnClickListener(this);
		audioRecordPanel.setOnTouchListener(new RecordTouchListener2(this));

		takePhotoLayout.setOnClickListener(this);
		pickImageLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	/**
	 * 隐藏所有编辑条目
	 */
	final void hideTypeLayouts() {
		recordAudioLayout.setVisibility(View.GONE);
		pickAudioLayout.setVisibility(View.GONE);
		recordVideoLayout.setVisibility(View.GONE);
		pickVideoLayout.setVisibility(View.GONE);
		takePhotoLayout.setVisibility(View.GONE);
		pickImageLayout.setVisibility(View.GONE);
		audioRecordPanel.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.record_video_layout:
			intent = new Intent(this, RActivity.class);
			// Request code 1 is read back in onActivityResult as a recorded video whose Uri path
			// is used directly as a file path.
			startActivityForResult(intent, 1);
			break;
		case R.id.record_audio_layout:
			// Recording happens through the touch listener on the record panel, so this only swaps
			// the two audio entries for that panel.
			pickAudioLayout.setVisibility(View.GONE);
			recordAudioLayout.setVisibility(View.GONE);
			audioRecordPanel.setVisibility(View.VISIBLE);
			break;
		case R.id.pick_video_layout:
			intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
			intent.setType("video/*");
			try {
				startActivityForResult(intent, 3);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "请下载视频播放器", Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.pick_audio_layout:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("audio/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			try {
				startActivityForResult(
						Intent.createChooser(intent, "Select a File to Upload"),
						4);
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(this, "Please install a File Manager.",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.take_photo_layout:
			takePhoto();
			break;
		case R.id.pick_image_layout:
			Intent intent2 = new Intent(Intent.ACTION_PICK, null);
			intent2.setType("image/*");
			// No ActivityNotFoundException guard here, unlike the video and audio pickers.
			startActivityForResult(intent2, 401);

			break;
		default:
			break;

		}
	}

	/**
	 * 打开相机获取相
	 * 
	 */
	private void takePhoto() {
		// The capture target lives on external storage, so without an SD card the camera is never
		// started and photoPath keeps its old value.
		if (CommonUtils.isExitsSdcard()) {
			String dir = Environment.getExternalStorageDirectory().toString()
					+ File.separator + "candy" + File.separator + "jpg"
					+ File.separator;

			Intent intentFromCapture = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The file name joins the user id and the current millisecond time, so two shots from
			// the same user get different names.
			photoPath = dir + InernationalApp.getInstance().getUserId()
					+ System.currentTimeMillis() + ".jpg";

			File file = new File(photoPath);
			// The camera app writes to this path, so the folder must exist before the capture
			// intent is sent.
			file.getParentFile().mkdirs();
			Uri cameraUri = Uri.fromFile(file);
			intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			startActivityForResult(intentFromCapture, 402);
		} else {
			Toast.makeText(getApplicationContext(), "SD卡不存在，不能拍照", Toast.LENGTH_LONG).show();
		}

	}

	final void showSubmitConfirm(String path) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认提交吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new UploadFileClickListener(this, path));
		builder.setNegativeButton("重录", new NoOpDialogListener(this));
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (data != null) {
				Uri mediaUri = data.getData();
				// The Uri path is taken as a file path without resolving it, which assumes the
				// recorder returns a file Uri.
				videoPath = mediaUri.getPath();
				previewVideo(videoPath);

			}
		} else if (requestCode == 3) {
			if (data != null) {
				Uri mediaUri = data.getData();
				videoPath = FilePathResolver.getPath(this, mediaUri);
				previewVideo(videoPath);
			}
		} else if (requestCode == 4) {
			if (data != null) {
				Uri mediaUri = data.getData();
				// A null path means the picked audio could not be mapped to a local file, and the
				// user is told the file is not supported.
				audioPath = FilePathResolver.getPath(context, mediaUri);
				if (audioPath != null) {
					File audioFile = new File(audioPath);
					// Remote keys follow userId/PrivateCustomMade/dateId/time plus extension, for
					// audio, video and image alike.
					remoteKey = userId + "/PrivateCustomMade/" + dateId + "/"
							+ TimeUtils.getTimes() + ".mp3";

					if (audioFile.exists()) {
						showWaitingCantCancle();
						hideTypeLayouts();
						// RESULT_OK is set before the upload finishes, so the caller sees success
						// even if the upload later fails.
						setResult(RESULT_OK);
						new UploadNet().uploadFileAli(audioPath, remoteKey,
								new UploadResultListener2(this));
					}
				} else {
					ShowUtil.showToast(getApplicationContext(), "文件不支持");
				}

			}
		} else if (requestCode == 8003) {
			// 8003 is the preview screen. Only its custom result code 8088 with data confirms the
			// upload.
			if (resultCode == 8088 && data != null) {

				if (videoPath != null && new File(videoPath).exists()) {
					showWaitingCantCancle();
					// One timestamp is shared by the video key and its cover image key, so the
					// .mp4 and .jpg differ only by extension.
					String name = TimeUtils.getTimes();
					remoteKey = userId + "/PrivateCustomMade/" + dateId + "/"
							+ name + ".mp4";
					hideTypeLayouts();
					// uploadStep is reset here so that uploadWhenComplete submits only when it
					// reaches 2.
					uploadStep = 0;
					setResult(RESULT_OK);
					new UploadNet().uploadFileAli(videoPath, remoteKey,
							new UploadCountListener(this));

					String imageKey = userId + "/PrivateCustomMade/" + dateId
							+ "/" + name + ".jpg";
					String coverPath = data.getStringExtra("bitmap");
					// The cover frame is compressed with much smaller limits, 40000 and 20, than
					// user photos, which use 1280 by 720 and 150.
					byte[] coverBytes = Utils.decodeBitmap(coverPath, 40000, 20);
					if (coverBytes == null) {
						ShowUtil.showToast(this, "压缩失败，无法上传");
					} else {
						setResult(RESULT_OK);
						ShowUtil.showToast(this, "上传中，请耐心等待···");
						new UploadNet().uploadDataAli(coverBytes, imageKey,
								new UploadRetryListener(this));
					}

				} else {
					ShowUtil.showToast(this, "文件不存在");
				}
			}
		} else if (requestCode == 402) {
			// Any result other than RESULT_CANCELED is taken as a taken photo.
			if (resultCode != RESULT_CANCELED) { // 开启拍照成功
				if (photoPath != null) {
					uploadImage(photoPath);
				}
			}
		} else if (requestCode == 401) {
			// 开启图库成功
			if (resultCode != RESULT_CANCELED) {
				if (data != null) {
					Uri mediaUri = data.getData();
					String picPath = FilePathResolver.getPath(this, mediaUri);
					uploadImage(picPath);
				}
			}
		}
	}

	/**
	 * 录制完成上传
	 */
	final void uploadWhenComplete() {
		// The request is sent only after uploadStep reaches 2, so it waits for both the video and
		// its cover image.
		if (uploadStep == 2) {
			submitRequest();
		}
	}

	private void uploadImage(String picPath) {
		String suffix = null;
		long picSize = 0;
		if (picPath != null && new File(picPath).exists()) {

			picSize = new File(picPath).length();
			// The limit is 6 MiB, that is 6291456 bytes, checked on the original file before
			// compression.
			if (picSize > 1024 * 1024 * 6) {
				ShowUtil.showToast(getApplicationContext(), "图片不能大于6M,请重新选择");
				return;
			}
		} else {
			ShowUtil.showToast(context, "文件不存在");
			return;
		}

		try {
			// With no dot, lastIndexOf gives -1 and the whole path becomes the suffix, which the
			// format check then decides on.
			suffix = picPath.substring(picPath.lastIndexOf('.') + 1);
		} catch (IndexOutOfBoundsException e) {

		}

		if (suffix == null || !Utils.checkPicFormat(suffix)) {
			ShowUtil.showToast(context, "文件格式不支持");
			return;
		}

		remoteKey = userId + "/PrivateCustomMade/" + dateId + "/"
				+ TimeUtils.getTimes() + ".jpg";
		byte[] imageBytes = Utils.decodeBitmap(picPath, 1280 * 720, 150);
		if (imageBytes == null) {
			ShowUtil.showToast(context, "压缩失败，无法上传");
			return;
		} else {
			setResult(RESULT_OK);
			ShowUtil.showToast(context, "上传中，请耐心等待···");
			hideTypeLayouts();
			new UploadNet().uploadDataAli(imageBytes, remoteKey,
					new UploadErrorListener(this));
		}
	}

	private void previewVideo(String path) {
		if (path == null)
			return;
		if (!new File(path).exists())
			return;
		// Videos over 15 MiB, that is 15728640 bytes, are refused before the preview screen opens.
		if (new File(path).length() > 1024 * 1024 * 15) {
			ShowUtil.showToast(getApplicationContext(), "文件不能大于15M,请重新选择");
		} else {
			Intent intent = new Intent(this, ShowVideoPicActivity.class);
			intent.putExtra("videoPath", path);
			intent.putExtra("type", "take");
			startActivityForResult(intent, 8003);
		}
	}

	public static byte[] readFileBytes(File file) {
		byte[] bytes = null;
		if (file != null) {
			try {
				FileInputStream in = new FileInputStream(file);
				// available() is only used to size the buffers. The loop reads until end of
				// stream, so a wrong estimate does not cut the data.
				int length = in.available();
				ByteArrayOutputStream outStream = new ByteArrayOutputStream(
						length);
				// a zero-length buffer would never reach end of stream
				byte[] buffer = new byte[Math.max(length, 1024)];
				int count;
				while ((count = in.read(buffer)) != -1) {
					outStream.write(buffer, 0, count);
				}
				in.close();
				outStream.close();
				bytes = outStream.toByteArray();
			} catch (IOException e) {
				return null;
			}
		}
		return bytes;
	}

	final void submitRequest() {
		new DataLoader<AddBackEntity>(this).requestJson(new SendCallback(this),
				AddBackEntity.class);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The wake lock is released when the screen leaves the foreground, so it never holds the
		// screen on in the background.
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
		// audioRecorder stays null until recording starts. The catch swallows that and any stop
		// failure.
		try {
			if (audioRecorder.isRecording()) {
				audioRecorder.stopRecord();
				recordingIndicator.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}
}
