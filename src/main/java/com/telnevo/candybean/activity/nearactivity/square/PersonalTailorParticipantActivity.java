/*
 * Lets a user attach one photo, video or audio file to take part in a custom square, then upload
 * it and submit the entry. Each button in onClick starts a picker or capture screen under its own
 * request code. onActivityResult checks the returned file, stores it in mediaPath and refreshes
 * the preview. updatePreviewListener picks the preview's tap action from the file extension, and
 * uploadMedia sends mediaPath to a per-user path built by buildUploadPath, handing that path to
 * the upload listener it creates. Videos go through an extra preview screen, so videoPath holds
 * the chosen file until that screen answers.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.ShowVideoPicActivity;
import com.telnevo.candybean.activity.voice.VoicePlayer;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalTailorParticipantActivity extends BaseActivity implements View.OnClickListener {

	Handler handler = new PortraitFrameHandler(this) ;
	/**
	 * Square id read from the "cid" extra in initData.
	 */
	String squareId;
	EditText contentEdit;

	ImageView previewImage ;
	TextView submitButton ;
	private ImageView takePhotoButton;
	private ImageView pickPhotoButton;
	private ImageView recordVideoButton;
	private ImageView chooseVideoButton;
	private ImageView recordButton;
	private ImageView pickAudioButton;
	/**
	 * Path of the file to upload. It is set from restored state or after a picked or captured file
	 * passes its checks, and each later accepted choice replaces it.
	 */
	String mediaPath ;
	/**
	 * Thumbnail image returned by the video preview screen, shown in place of the video itself.
	 */
	String thumbPath ;
	/**
	 * Output file handed to the camera before launch; cleared when the capture is cancelled or
	 * rejected.
	 */
	String cameraPath ;
	ImageView playIcon ;

	View recordingView;

	ImageView micIcon ;
	TextView recordHintText;

	PowerManager.WakeLock wakeLock;


	AudioRecorder2Mp3Util audioRecorder ;

	/**
	 * Fourteen volume icons loaded once in initView, indexed 0 to 13.
	 */
	Drawable[] volumeDrawables;
	
	/**
	 * Request codes shared by onClick and onActivityResult; each one selects how the returned file
	 * is checked.
	 */
	private static final int REQ_image_capture = 8000;
	private static final int REQ_image_pick = 8001;
	private static final int REQ_video_capture = 8002;
	private static final int REQ_video_pick = 8003;
	private static final int REQ_video_preview = 8004;
	
	private static final int REQ_audio_pick = 8005;

	/**
	 * Kept in a field because the path is needed again when the preview screen's result arrives.
	 */
	private String videoPath;//传递到预览界面的currentvideoPath

	@Override
	protected void initView() {
		contentEdit = (EditText) findViewById(R.id.content_et);
		previewImage = (ImageView) findViewById(R.id.preview_iv);
		
		submitButton = (TextView) findViewById(R.id.participate_btn);
		takePhotoButton = (ImageView) findViewById(R.id.take_cam_btn);
		pickPhotoButton = (ImageView) findViewById(R.id.pick_photo_btn);
		recordVideoButton = (ImageView) findViewById(R.id.record_cam_btn);
		chooseVideoButton = (ImageView) findViewById(R.id.pick_video_btn);
		recordButton = (ImageView) findViewById(R.id.record_audio_btn);
		pickAudioButton = (ImageView) findViewById(R.id.pick_audio_btn);

		playIcon = (ImageView) findViewById(R.id.video_play_btn);
		
		micIcon = (ImageView)findViewById(R.id.mic_image);
		recordingView = findViewById(R.id.voice_rcd_hint_window);

		recordHintText = (TextView) findViewById(R.id.voice_rcd_hint_text);

		
		// The wake lock is only created here; onPause releases it whenever it is held.
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
		volumeDrawables = new Drawable[]{
				getResources().getDrawable(R.drawable.voice_volume_icon_01),
				getResources().getDrawable(R.drawable.voice_volume_icon_02),
				getResources().getDrawable(R.drawable.voice_volume_icon_03),
				getResources().getDrawable(R.drawable.voice_volume_icon_04),
				getResources().getDrawable(R.drawable.voice_volume_icon_05),
				getResources().getDrawable(R.drawable.voice_volume_icon_06),
				getResources().getDrawable(R.drawable.voice_volume_icon_07),
				getResources().getDrawable(R.drawable.voice_volume_icon_08),
				getResources().getDrawable(R.drawable.voice_volume_icon_09),
				getResources().getDrawable(R.drawable.voice_volume_icon_10),
				getResources().getDrawable(R.drawable.voice_volume_icon_11),
				getResources().getDrawable(R.drawable.voice_volume_icon_12),
				getResources().getDrawable(R.drawable.voice_volume_icon_13),
				getResources().getDrawable(R.drawable.voice_volume_icon_14)};
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_tailor_part;
	}

	@Override
	protected void setListener() {
		// The submit button has its own listener, and the record button receives raw touch events
		// instead of clicks.
		submitButton.setOnClickListener(new ParticipateClickListener(this));
		takePhotoButton.setOnClickListener(this);
		pickPhotoButton.setOnClickListener(this);
		recordVideoButton.setOnClickListener(this);
		chooseVideoButton.setOnClickListener(this);
		recordButton.setOnTouchListener(new VoiceTouchListener(this));
		pickAudioButton.setOnClickListener(this);

	}
	/**
	 * An audio file plays in place when tapped, while pictures and videos open through their own
	 * listeners. An extension matching none of the three leaves the previous listener in place.
	 */
	final void updatePreviewListener(){
		String fileExt = Utils.getFileFormat(mediaPath);
		if(Utils.checkAudFormat(fileExt)){
			previewImage.setOnClickListener(new VoicePlayer(context, previewImage, mediaPath));
		}else if(Utils.checkPicFormat(fileExt)){
			previewImage.setOnClickListener(new ShowPicClickListener(this));
		}else if(Utils.checkVidFormat(fileExt)){
			previewImage.setOnClickListener(new VideoPlayClickListener(this));
		}
	}

	/**
	 * Builds the remote path as user id, "personal", the current day as yyyy-MM-dd and a
	 * timestamp, joined by slashes. Pictures always get the .jpg extension whatever their source
	 * format, while videos and audio keep their own, so photo.png ends in .jpg but clip.mp4 ends
	 * in .mp4. Returns null when the extension matches no media type.
	 */
	private String buildUploadPath(String fileExt){
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String datestr = dateFormat.format(date);
		String timestamp = TimeUtils.getTimes();
		
		if(Utils.checkPicFormat(fileExt)){
			return InernationalApp.getInstance()
					.getUserId() + "/personal/" + datestr + "/" + timestamp
					+ ".jpg";
		}else if(Utils.checkVidFormat(fileExt)){
			return InernationalApp.getInstance()
					.getUserId() + "/personal/" + datestr + "/" + timestamp
					+ "." + fileExt;
		}else if (Utils.checkAudFormat(fileExt)) {
			return InernationalApp.getInstance()
					.getUserId()
					+ "/personal/"
					+ datestr
					+ "/"
					+ timestamp + "." + fileExt;
		}
		
		return null;
		
	}

	/**
	 * Shows a non-cancellable progress dialog and disables submit before starting, so submit
	 * cannot be tapped again while the upload runs. Videos and audio are sent as files, but a
	 * picture is first decoded to a bitmap by Utils.decodeBitmap and sent as data. Each upload
	 * listener gets uploadPath so it knows where the file was stored.
	 */
	final void uploadMedia() {
		showWaitingCantCancle("文件正在上传中…");
		submitButton.setEnabled(false);
		String fileExt = Utils.getFileFormat(mediaPath);
		String uploadPath = buildUploadPath(fileExt);

		if(Utils.checkVidFormat(fileExt)){
			new UploadNet().uploadFileAli(mediaPath, uploadPath,new VideoUploadListener(this, uploadPath));
		}else if(Utils.checkPicFormat(fileExt)){
			new UploadNet().uploadDataAli(Utils.decodeBitmap(mediaPath, 921600, 100), uploadPath,new ImageUploadListener(this, uploadPath));
		}else if (Utils.checkAudFormat(fileExt)) {
			new UploadNet().uploadFileAli(mediaPath, uploadPath, new VoiceUploadListener(this, uploadPath));
		}
			
	}



	@Override
	protected void initData() {
		squareId = getIntent().getStringExtra("cid");
		try {
			// Restores the attachment and the camera output path after the activity is recreated.
			// The camera writes to a path chosen before launch, so losing it would make the
			// capture result unreadable. With no saved state the exception is swallowed and
			// mediaPath keeps its default.
			mediaPath = getSavedInstanceState().getString("photopath", null);
			cameraPath = getSavedInstanceState().getString("camerapath", null);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves mediaPath and the camera output path so a capture that finishes after the process
		// was killed can still find its file.
		outState.putString("photopath", mediaPath);
		outState.putString("camerapath", cameraPath);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Sends the entry through DataLoader as a JSON request. ParticipateCallback is given the
	 * activity and the uploaded file's url, and the reply is parsed as AddBackEntity.
	 */
	final void submitToServer(String url) {
		DataLoader<AddBackEntity> dataLoader = new DataLoader<AddBackEntity>(this);
		dataLoader.requestJson(new ParticipateCallback(this, url), AddBackEntity.class);
	}


	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		// The capture intent returns no data when EXTRA_OUTPUT is set, so the result is read from
		// the cameraPath chosen in onClick. Returning early skips super.onActivityResult on cancel
		// or on failed checks.
		case REQ_image_capture:
			if (resultCode != RESULT_CANCELED) {
				if (cameraPath == null || !new File(cameraPath).exists()) {
					cameraPath = null;
					ShowUtil.showToast(context, "文件不存在");
					return;
				}
				// Pictures over 6 MiB (6 * 1024 * 1024 = 6291456 bytes) are rejected and not kept.
				if (new File(cameraPath).length() > 6 * 1024 * 1024) {
					cameraPath = null;
					ShowUtil.showToast(getApplicationContext(), "图片不能大于6M,请重新选择");
					return;
				}
				mediaPath = cameraPath;
				previewImage.setImageBitmap(Utils.getBitmap(mediaPath));
				playIcon.setVisibility(View.GONE);
				updatePreviewListener();	
				break;
			}
			cameraPath = null;
			return;
		case REQ_image_pick:
			// A gallery pick returns a content Uri, which FilePathResolver turns into a file path
			// before the same existence and 6 MiB checks as a camera shot. A rejected pick leaves
			// mediaPath unchanged.
			if (resultCode != RESULT_CANCELED && null != data) {
				String picked = FilePathResolver.getPath(this,data.getData());
				if(picked == null || !new File(picked).exists()){
					ShowUtil.showToast(context, "文件不存在");
					return;
				}
				if (new File(picked).length() > 6 * 1024 * 1024) {
					ShowUtil.showToast(getApplicationContext(), "图片不能大于6M,请重新选择");
					return;
				}
				mediaPath = picked;
				previewImage.setImageBitmap(Utils.getBitmap(mediaPath));
				playIcon.setVisibility(View.GONE);
				updatePreviewListener();			
				break;
			}
			return;
		case REQ_video_capture:
			// The recorder screen's result code is not checked here. Any returned data is resolved
			// to a path and limited to 15 MiB (15728640 bytes) before the preview screen opens
			// with type "take".
			if (data != null) {
				videoPath = FilePathResolver.getPath(this,data.getData());
				if (videoPath == null || !new File(videoPath).exists()) {
					ShowUtil.showToast(getApplicationContext(), "文件不存在，请先选择文件");
					return;
				}
				if (new File(videoPath).length() > 15 * 1024 * 1024) {
					ShowUtil.showToast(getApplicationContext(), "文件不能大于15M,请重新选择");
					return;
				}

				Intent intent =new Intent(context, ShowVideoPicActivity.class);
				intent.putExtra("videoPath", videoPath);
				intent.putExtra("type", "take");
				startActivityForResult(intent, REQ_video_preview);
			}
			break;
		case REQ_video_pick:
			// Runs the same checks as a recorded video, but the preview screen is told "choose".
			if (data != null) {
				videoPath = FilePathResolver.getPath(this,data.getData());
				if (videoPath == null || !new File(videoPath).exists()) {
					ShowUtil.showToast(getApplicationContext(),
							"文件不存在，请先选择文件");
					return;
				}
				if (new File(videoPath).length() > 15*1024*1024) {
					ShowUtil.showToast(getApplicationContext(), "文件不能大于15M,请重新选择");
					return;
				}

				Intent intent =new Intent(context, ShowVideoPicActivity.class);
				intent.putExtra("videoPath", videoPath);
				intent.putExtra("type", "choose");
				startActivityForResult(intent, REQ_video_preview);
			}
			break;
		// Result codes 8088 and 8089 take the same path. The video from the earlier step becomes
		// mediaPath, the returned "bitmap" path supplies the thumbnail, and the play icon is
		// shown. Any other result leaves the attachment as it was.
		case REQ_video_preview:
			if (data != null) {
				if (resultCode == 8088 && data != null) {
					mediaPath = videoPath;
					thumbPath = data.getStringExtra("bitmap");// xiaotu
					
					previewImage.setImageBitmap(Utils.getBitmap(thumbPath));
					playIcon.setVisibility(View.VISIBLE);
					updatePreviewListener();
				}
				if (resultCode == 8089 && data != null) {
					mediaPath = videoPath;
					thumbPath = data.getStringExtra("bitmap");// xiaotu
					
					previewImage.setImageBitmap(Utils.getBitmap(thumbPath));
					playIcon.setVisibility(View.VISIBLE);
					updatePreviewListener();
					
				}
			}
			break;
			
		case REQ_audio_pick:
			// Audio gets no size limit. A resolved, existing file becomes mediaPath, and the
			// preview shows a fixed audio icon instead of a bitmap.
			if (data != null) {
				Uri uri = data.getData();
				String path = FilePathResolver.getPath(context,uri);
				if (path != null && new File(path).exists()) {
					mediaPath = path;
					previewImage.setImageResource(R.drawable.record_audio_btn);
					playIcon.setVisibility(View.GONE);
					updatePreviewListener();
					break;
				}
				ShowUtil.showToast(context,"文件不存在");
			}
			return;
			
		// Unknown request codes go straight to the superclass.
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.take_cam_btn:  //拍摄图像
			if (!CommonUtils.isExitsSdcard()) {
				String st = "SD卡不存在，不能拍照";
				ShowUtil.showToast(context, st);
				return;
			}
			Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			// The photo is written to a per-user, time-stamped name under candy/jpg on external
			// storage. mkdirs creates the folders first so the camera has a directory to write
			// into.
			File cameraFile = new File(
					Environment.getExternalStorageDirectory().toString()+ File.separator + "candy" + File.separator + "jpg" + File.separator,
					InernationalApp.getInstance()
					.getUserId()
							+ System.currentTimeMillis() + ".jpg");
			cameraFile.getParentFile().mkdirs();

			cameraPath = cameraFile.getAbsolutePath();

			imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(cameraFile));

			startActivityForResult(imageCaptureIntent, REQ_image_capture);
			break;
		case R.id.record_cam_btn:  //录制视频
			// Recording goes through the app's own recorder screen, whose result is handled under
			// REQ_video_capture.
			Intent i = new Intent(context, RActivity.class);
			startActivityForResult(i, REQ_video_capture);
			break;
		case R.id.pick_photo_btn://选择已有图片
			Intent imagePickIntent = new Intent(Intent.ACTION_PICK, null);
			imagePickIntent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(imagePickIntent, REQ_image_pick);
			break;
		case R.id.pick_video_btn://选择已有视频

			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
			intent.setType("video/*");

			// startActivityForResult throws ActivityNotFoundException when no app can handle the
			// pick, so a toast is shown instead.
			try {
				startActivityForResult(Intent.createChooser(intent,"Select a VIDEO to Upload"), REQ_video_pick);
			} catch (android.content.ActivityNotFoundException ex) {
				ShowUtil.showToast(context, "请下载视频播放器");
			}

			setResult(31);
			break;
		case R.id.pick_audio_btn://选择已有音频
			// GET_CONTENT with CATEGORY_OPENABLE asks for a file that can be opened as a stream.
			// If no app handles it, a toast is shown.
			Intent audioPickIntent = new Intent("android.intent.action.GET_CONTENT");
			audioPickIntent.setType("audio/*");
			audioPickIntent .addCategory(Intent.CATEGORY_OPENABLE);

			try {
				startActivityForResult(Intent.createChooser(audioPickIntent, "Select a File to Upload"), REQ_audio_pick);
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
			}
			
			break;

		default:
			break;
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// The wake lock is released when the activity leaves the foreground. A running recording
		// is also stopped and its hint window hidden. Any exception from that block is swallowed,
		// including one from a recorder that was never created.
		if(wakeLock.isHeld()){
			wakeLock.release();
		}
		try {
			if (audioRecorder.isRecording() == true) {
				audioRecorder.stopRecord();
				recordingView.setVisibility(View.GONE);
			}
		}catch(Exception e){

		}

	}

	@Override
	protected void onStop() {
		try {
			// Stops whatever clip the shared VoicePlayer is playing; the exception is swallowed
			// when there is nothing to stop.
			VoicePlayer.currentPlayer.stop();
		} catch (Exception e) {
		}

		super.onStop();
	}
}
