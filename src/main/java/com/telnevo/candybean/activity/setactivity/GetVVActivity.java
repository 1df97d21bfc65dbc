/*
 * Lets the user attach an audio recording or a video to a title and a public or private flag, then
 * upload the file to remote storage. initView reads the intent extras "type", "hint" and "path"
 * and shows the panel for type 1 (audio) or type 2 (video). For video, onClick starts the camera
 * or the gallery, and onActivityResult checks the returned file and sends it to
 * ShowVideoPicActivity to get a thumbnail. On submit, onClick checks the title and the chosen
 * file, builds a storage key from userId, basePath, date and time, and uploads the file and, for
 * video, a compressed thumbnail under a matching key. recordPath, selectedPath, thumbnail and
 * uploadKey are the state shared between these steps.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.ShowVideoPicActivity;
import com.telnevo.candybean.activity.nearactivity.SystemMyVideoActivity;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.dialog.FilePathResolver;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.RActivity;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetVVActivity extends BaseActivity implements View.OnClickListener {

	ImageView recordImage;
	View recordIndicator;
	TextView recordHint;
	/**
	 * Fourteen drawables, vo1 to vo14 in that order, loaded once in initView.
	 */
	Drawable[] volumeFrames;
	/**
	 * Screen-dim wake lock created in initView; onPause releases it if it is held.
	 */
	PowerManager.WakeLock wakeLock;
	AudioRecorder2Mp3Util audioRecorder;
	VoicePlayer pickerListener;
	LinearLayout textPanel;
	LinearLayout audioPanel;
	private TextView titleText;
	private RelativeLayout imagePanel;
	private LinearLayout videoPanel;
	private ImageView previewImage;
	private TextView recordVideoText;
	private TextView pickVideoText;
	private Button firstOptionButton;
	private Button recordButton;
	private ImageView playImage;
	private Button secondOptionButton;
	private String selectedPath;
	private ImageView voiceButton;
	EditText titleInput;

	
	Button submitButton;//提交按钮
	// 1=音频 2=视频
	int mediaType = 0;
	// 0=公开 1=私密
	String privacyFlag = "0";
	/**
	 * Path of the recorded audio file; audio submit requires it to be non-null.
	 */
	String recordPath = null;
	/**
	 * Rebuilt on each submit; after a video submit it holds the thumbnail's ".jpg" key, not the
	 * video's key.
	 */
	String uploadKey = null;
	String userId;
	String dateText;
	String timeText;
	/**
	 * Set from the "bitmap" extra returned with result code 8088 or 8089; compressed and uploaded
	 * as the video thumbnail.
	 */
	private Bitmap thumbnail;
	/**
	 * Taken from the intent's "path" extra and placed between userId and the date in every upload
	 * key.
	 */
	private String basePath = null;
	protected boolean uploadFlag = false;
	int hintType = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_getvv;
	}

	@Override
	protected void initView() {
		SharedPreferences prefs = InernationalApp.getInstance()
				.getUserPrefs();
		// Stored as text; if no id is saved the default 0 gives "0".
		userId = prefs.getLong("userId", 0) + "";

		Intent intent = getIntent();
		recordImage = (ImageView) findViewById(R.id.iv_voice_hint);
		recordIndicator = findViewById(R.id.iv_recording);
		recordHint = (TextView) findViewById(R.id.tv_voice_hint);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

		volumeFrames = new Drawable[] {
				getResources().getDrawable(R.drawable.vo1),
				getResources().getDrawable(R.drawable.vo2),
				getResources().getDrawable(R.drawable.vo3),
				getResources().getDrawable(R.drawable.vo4),
				getResources().getDrawable(R.drawable.vo5),
				getResources().getDrawable(R.drawable.vo6),
				getResources().getDrawable(R.drawable.vo7),
				getResources().getDrawable(R.drawable.vo8),
				getResources().getDrawable(R.drawable.vo9),
				getResources().getDrawable(R.drawable.vo10),
				getResources().getDrawable(R.drawable.vo11),
				getResources().getDrawable(R.drawable.vo12),
				getResources().getDrawable(R.drawable.vo13),
				getResources().getDrawable(R.drawable.vo14) };

		titleText = (TextView) findViewById(R.id.title_tv);
		textPanel = (LinearLayout) findViewById(R.id.ll_text_get);
		audioPanel = (LinearLayout) findViewById(R.id.ll_audio_get);
		imagePanel = (RelativeLayout) findViewById(R.id.rl_image_show);
		videoPanel = (LinearLayout) findViewById(R.id.ll_video_get);
		previewImage = (ImageView) findViewById(R.id.iv_image_show);
		recordVideoText = (TextView) findViewById(R.id.tv_videoget_own);
		pickVideoText = (TextView) findViewById(R.id.tv_videoget_change);
		titleInput = (EditText) findViewById(R.id.et_partition_title);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(titleInput.getWindowToken(), 0);
		firstOptionButton = (Button) findViewById(R.id.bt_get_public);
		recordButton = (Button) findViewById(R.id.bt_audioget_get);
		voiceButton = (ImageView) findViewById(R.id.iv_audio_show);
		playImage = (ImageView) findViewById(R.id.iv_video_show);
		secondOptionButton = (Button) findViewById(R.id.bt_get_private);
		submitButton = (Button) findViewById(R.id.bt_videoget_submit);

		mediaType = intent.getIntExtra("type", 0);
		hintType = intent.getIntExtra("hint", 0);
		basePath = intent.getStringExtra("path");

		// Any type other than 1 or 2 closes the screen, but finish() only schedules that, so the
		// rest of initView, including the gift check, still runs.
		switch (mediaType) {
		case 2:
			titleText.setText("视频");
			videoPanel.setVisibility(View.VISIBLE);
			imagePanel.setVisibility(View.GONE);
			audioPanel.setVisibility(View.GONE);
			textPanel.setVisibility(View.GONE);
			break;
		case 1:
			titleText.setText("音频");
			audioPanel.setVisibility(View.VISIBLE);
			videoPanel.setVisibility(View.GONE);
			imagePanel.setVisibility(View.GONE);
			textPanel.setVisibility(View.GONE);
			
			break;
		default:
			finish();
			break;
		}

		// Both values default to 1 when absent, so the reminder appears only when one of them has
		// been saved as 0.
		int wishGiftFlag = prefs.getInt("wishGift", 1);
		int customGiftFlag = prefs.getInt("customGift", 1);

		if (wishGiftFlag == 0 || customGiftFlag == 0) {
			showGiftDialog();
		}
	}

	/**
	 * Shows a custom-styled dialog with its title hidden and an HTML message that marks two
	 * phrases in red; the OK button dismisses it through DismissDialogListener.
	 */
	private void showGiftDialog() {
		final Dialog dialog = new Dialog(act, R.style.pulse_dialog);
		dialog.setContentView(R.layout.dialog_gift);
		TextView info = (TextView) dialog.findViewById(R.id.gift_info);
		Button ok = (Button) dialog.findViewById(R.id.gift_btn_ok);
		TextView title = (TextView) dialog.findViewById(R.id.gift_title);
		title.setVisibility(View.GONE);
		info.setText(Html
				.fromHtml("其他会员向你发起私人订制时，需要给予你<font color=\"#ff0000\">"
						+ "礼物答谢" + "</font>。请在<font color=\"#ff0000\">"
						+ "个人--礼物管理" + "</font>里进行 礼物设置"));
		ok.setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void setListener() {
		imagePanel.setOnClickListener(this);
		pickerListener = new VoicePlayer(context, voiceButton, recordPath);
		voiceButton.setOnClickListener(pickerListener);
		firstOptionButton.setOnClickListener(this);
		secondOptionButton.setOnClickListener(this);
		playImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		recordVideoText.setOnClickListener(this);
		pickVideoText.setOnClickListener(this);
		// Recording is driven by touch events on this button rather than by clicks.
		recordButton.setOnTouchListener(new VoiceRecordTouchListener(this));
	}

	@Override
	protected void initData() {

	}

	/**
	 * Handles the public/private toggle, video playback, starting the camera or gallery, and
	 * submit.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_get_public:
			firstOptionButton.setBackgroundResource(R.drawable.star_check_yes);
			secondOptionButton.setBackgroundResource(R.drawable.star_check_no);
			privacyFlag = "0";
			// 公开
			break;
		case R.id.bt_get_private:
			firstOptionButton.setBackgroundResource(R.drawable.star_check_no);
			secondOptionButton.setBackgroundResource(R.drawable.star_check_yes);
			// 私密
			privacyFlag = "1";
			break;
		case R.id.iv_video_show:
			if (selectedPath != null) {
				playVideo(selectedPath);
			}
			break;
		case R.id.tv_videoget_own:
			// Request code 8002 is matched in onActivityResult, which reads the recorded video's
			// path from the returned data.
			startActivityForResult(new Intent(this,
					RActivity.class), 8002);
			// Sets result 31 for this screen's caller as soon as capture starts, whether or not a
			// video comes back.
			setResult(31);
			break;
		case R.id.tv_videoget_change:
			Intent picked = new Intent(Intent.ACTION_PICK,
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
			picked.setType("video/*");
			try {
				// Request code 6 marks a gallery pick in onActivityResult; if no app can handle
				// the pick, only a toast is shown.
				startActivityForResult(picked, 6);
			} catch (ActivityNotFoundException e) {
				ShowUtil.showToast(this, "请下载视频播放器");

			}
			setResult(31);
			break;
		case R.id.bt_videoget_submit:
			// 对数据的检查
			String title = titleInput.getText().toString();
			if (title == null || title.length() == 0) {
				ShowUtil.showToast(this, "没输入标题");
				return;
			}
			// 限定50字
			if (title.length() > 50) {
				ShowUtil.showToast(this, "标题不能超过50个字");
				return;
			}

			String path = null;

			// Checks that a file has been chosen; only audio is size-checked here, because video
			// was already checked when it was picked.
			if (mediaType == 1) {
				if (recordPath != null) {
					path = recordPath;
					// 15 * 1024 * 1024 = 15,728,640 bytes; a recording larger than that is
					// refused.
					if (new File(path).length() > 15 * 1024 * 1024) {
						ShowUtil.showToast(this, "文件大于15M,请重新选择");
						return;
					}					
				} else {
					ShowUtil.showToast(this, "请先选择文件");
					return;
				}
			} else if (mediaType == 2) {
				if (selectedPath != null) {
					path = selectedPath;
				} else {
					ShowUtil.showToast(this, "请先选择文件");
					return;
				}
			
			}
		
			// Disabled before any upload starts so a second tap cannot send the same file twice.
			submitButton.setEnabled(false);

			Date curDate = new Date(System.currentTimeMillis());
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			dateText = formatter.format(curDate);

			// dateText uses the yyyy-MM-dd pattern and becomes one path segment; timeText names
			// the file inside it.
			timeText = TimeUtils.getTimes();
			String extension = null;// 文件后缀名
			if (mediaType == 2) {
				extension = ".mp4";
			} else if (mediaType == 1) {
				extension = ".mp3";
			}

			// For example, userId "42", basePath "media/", then dateText, "/", timeText and ".mp3"
			// give "42media/" + dateText + "/" + timeText + ".mp3"; the user id and basePath are
			// joined with no separator.
			uploadKey = userId + basePath + dateText + "/" + timeText
					+ extension;

			// The upload starts only if the chosen file still exists on disk.
			if (path != null && new File(path).exists()) {
				// Copied so the upload listener keeps the media key, because uploadKey is
				// overwritten with the thumbnail key a few lines below.
				String uploadKeyFinal = uploadKey;

				ShowUtil.showToast(this, "上传中，请耐心等待···");
				new UploadNet().uploadFileAli(path, uploadKey,
						new VoiceUploadListener(GetVVActivity.this,
								uploadKeyFinal));
				showWaitingCantCancle();
				// For video, the thumbnail is stored beside the video under the same stem with
				// ".jpg" instead of ".mp4".
				if (extension.equals(".mp4") || extension.equals(".3gp")) {
					byte[] data = Utils.compressImage2byte(thumbnail, 10);
					// 修改视频缩略图后缀
					uploadKey = userId + basePath + dateText + "/"
							+ timeText + ".jpg";
					// The thumbnail upload is given no listener, so nothing reports whether it
					// succeeds.
					if (data != null) {
						new UploadNet().uploadDataAli(data, uploadKey, null);
					} else {
						ShowUtil.showToast(this, "压缩失败，无法上传");
					}
				}
			} 

			break;
		}
	}

	/**
	 * Sends a JSON request through DataLoader, expecting a RegistEntity; MediaUploadCallback is
	 * given this screen and the uploaded media key.
	 */
	final void submitMedia(final String mediaKey) {
		new DataLoader<RegistEntity>(this).requestJson(new MediaUploadCallback(
				this, mediaKey), RegistEntity.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes 8088 and 8089 are handled the same way and are checked before the request
		// code, so they apply whichever request returned them.
		if (resultCode == 8088) {
			if (data == null) {
				return;
			}

			String bitmap = data.getStringExtra("bitmap");
			Bitmap bt = Utils.getBitmap(bitmap);
			previewImage.setImageBitmap(bt);
			thumbnail = bt;
			videoPanel.setVisibility(View.GONE);
			imagePanel.setVisibility(View.VISIBLE);
		}
		if (resultCode == 8089) {
			if (data == null) {
				return;
			}

			String bitmap = data.getStringExtra("bitmap");
			Bitmap bt = Utils.getBitmap(bitmap);
			previewImage.setImageBitmap(bt);
			thumbnail = bt;
			videoPanel.setVisibility(View.GONE);
			imagePanel.setVisibility(View.VISIBLE);
		}
		// Requests 6 (gallery) and 8002 (camera) share one flow: resolve the path, check it exists
		// and is at most 15 MB, then open ShowVideoPicActivity with request 8003. They differ only
		// in the "type" extra, "choose" or "take".
		switch (requestCode) {
		case 6:
			// 从本地选择视频
			if (data != null) {
				selectedPath = FilePathResolver.getPath(this, data.getData());
				if ((selectedPath == null)
						|| !new File(selectedPath).exists()) {
					ShowUtil.showToast(this, "文件不存在，请先选择文件");
				} else {
					// Files over 15,728,640 bytes are refused with a toast, and
					// ShowVideoPicActivity is not opened.
					if (new File(selectedPath).length() > 15 * 1024 * 1024) {
						ShowUtil.showToast(this, "文件不能大于15M,请重新选择");
						return;
					}
					Intent intentCamera = new Intent(this,
							ShowVideoPicActivity.class);
					intentCamera.putExtra("videoPath", selectedPath);
					intentCamera.putExtra("type", "choose");
					startActivityForResult(intentCamera, 8003);
					super.onActivityResult(requestCode, resultCode, data);
				}
			}
			break;

		case 8002:
			// 摄像头创建录像
			if (data != null) {
				selectedPath = FilePathResolver.getPath(this, data.getData());
				if ((selectedPath == null)
						|| !new File(selectedPath).exists()) {
					ShowUtil.showToast(this, "文件不存在，请先选择文件");
				} else {
					if (new File(selectedPath).length() > 15 * 1024 * 1024) {
						ShowUtil.showToast(getApplicationContext(), "文件不能大于15M,请重新选择");
						return;
					}
					Intent intentCamera = new Intent(this,
							ShowVideoPicActivity.class);
					intentCamera.putExtra("videoPath", selectedPath);
					intentCamera.putExtra("type", "take");
					startActivityForResult(intentCamera, 8003);
					super.onActivityResult(requestCode, resultCode, data);
				}
			}

			break;

		// Request 8003 and any other code fall through to the base class.
		default:
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Opens SystemMyVideoActivity with the file path in the "path1" extra.
	 */
	private void playVideo(final String filePath) {
		Intent intentVideo = new Intent(this, SystemMyVideoActivity.class);
		intentVideo.putExtra("path1", filePath);
		startActivity(intentVideo);
	}

	/**
	 * Asks for confirmation: the positive button runs AudioConfirmListener with audioPath, and the
	 * "re-record" button runs NoOpDialogListener.
	 */
	final void showConfirmDialog(final String audioPath) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认提交吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new AudioConfirmListener(
				this, audioPath));
		builder.setNegativeButton("重录", new NoOpDialogListener(this));
		builder.create().show();
	}

	Handler handler = new FrameAnimHandler(this);

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing a wake lock that is not held throws an exception, so it is released only when
		// held.
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
		// 切到后台时停止仍在进行的录音
		try {
			// If audioRecorder has not been assigned, this call throws and the empty catch
			// swallows it, as it does any failure from stopRecord.
			if (audioRecorder.isRecording()) {
				audioRecorder.stopRecord();
				recordIndicator.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		try {
			// Stops the playback held in VoicePlayer's static currentPlayer; the empty catch
			// covers the case where none is set.
			VoicePlayer.currentPlayer.stop();
		} catch (Exception e) {

		}
		super.onStop();
	}

}
