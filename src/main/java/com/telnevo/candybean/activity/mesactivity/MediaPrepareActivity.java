/*
 * Collects one video, audio file or image, chosen by the confirm_give_type extra (1, 2 or 3), and
 * previews it. The item is uploaded under a key built from the user id, the confirm_give_dateID
 * extra and a time stamp. Each pick or capture goes through startActivityForResult, and the
 * request code decides how onActivityResult fills mediaPath, imagePath, photoPath or
 * thumbnailData. The submit click checks the chosen file, disables the button and hands the key to
 * a listener object that receives this activity, and onUploadFailed turns the button back on. A
 * recording in progress is stopped in onPause, and the shared voice player is stopped in onStop.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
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

public class MediaPrepareActivity extends BaseActivity implements
		View.OnClickListener {

	private VideoView videoView;
	private TextView takeVideoButton, takeVideoPickButton, recordAudioButton, pickAudioButton;
	private TextView takePhotoButton, pickPhotoButton;
	TextView submitButton;
	private RelativeLayout videoContainer;
	private LinearLayout typeOneLayout, typeTwoLayout, typeThreeLayout;
	ImageView audioThumbView;
	private MediaController mediaController;
	/**
	 * 1 means video, 2 audio and 3 image; the value picks both the visible layout and the submit
	 * branch.
	 */
	private int giveType;
	private String userFolder;
	private ImageView imagePreview;
	/**
	 * Extra "bitmap" returned by the preview screen; Utils.decodeBitmap turns it into bytes that
	 * are uploaded before the video.
	 */
	private String thumbnailData;
	/**
	 * mediaPath is the only file source for the video and audio submits.
	 */
	String mediaPath,giveDateId;
	/**
	 * imagePath is what the image submit sends; photoPath is the camera output file, copied into
	 * imagePath when a capture comes back.
	 */
	private String imagePath,photoPath;
	AudioRecorder2Mp3Util audioRecorder;
	int mediaType;
	Drawable frameDrawables[];
	View recordingIndicator;
	PowerManager.WakeLock wakeLock;
	ImageView playIcon;
	TextView durationText;
	@Override
	protected void initView() {
		videoView = (VideoView) findViewById(R.id.vv_videoshwo);
		videoContainer = (RelativeLayout)findViewById(R.id.rl_videoshwo);
		typeOneLayout = (LinearLayout)findViewById(R.id.ll_date_type1);
		typeTwoLayout = (LinearLayout)findViewById(R.id.ll_date_type2);
		typeThreeLayout = (LinearLayout)findViewById(R.id.ll_date_type3);

		takePhotoButton = (TextView)findViewById(R.id.take_photo);
		pickPhotoButton = (TextView)findViewById(R.id.pick_photo);
		imagePreview = (ImageView)findViewById(R.id.image_preview);
		takeVideoButton = (TextView)findViewById(R.id.take_video);
		audioThumbView = (ImageView)findViewById(R.id.iv_audiothumb);
		takeVideoPickButton = (TextView)findViewById(R.id.take_pick_video);
		recordAudioButton = (TextView)findViewById(R.id.record_audio);
		pickAudioButton = (TextView)findViewById(R.id.pick_audio);
		submitButton = (TextView) findViewById(R.id.dialog_button_submit);
		mediaController = new MediaController(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int vw = dm.widthPixels;
		ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
		// Sets the container's height to the screen width, so a 1080-pixel-wide screen gives a
		// 1080 by 1080 video area.
		params.height = vw;
		videoContainer.setLayoutParams(params);

		playIcon = (ImageView)findViewById(R.id.iv_playicon);
		recordingIndicator = findViewById(R.id.iv_recording);
		durationText = (TextView)findViewById(R.id.tv_duration);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// This lock is released in onPause whenever it is held.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

		// Fourteen frames, reached by index 0 to 13.
		frameDrawables = new Drawable[]{
				getResources().getDrawable(R.drawable.d_1),
				getResources().getDrawable(R.drawable.d_2),
				getResources().getDrawable(R.drawable.d_3),
				getResources().getDrawable(R.drawable.d_4),
				getResources().getDrawable(R.drawable.d_5),
				getResources().getDrawable(R.drawable.d_6),
				getResources().getDrawable(R.drawable.d_7),
				getResources().getDrawable(R.drawable.d_8),
				getResources().getDrawable(R.drawable.d_9),
				getResources().getDrawable(R.drawable.d_10),
				getResources().getDrawable(R.drawable.d_11),
				getResources().getDrawable(R.drawable.d_12),
				getResources().getDrawable(R.drawable.d_13),
				getResources().getDrawable(R.drawable.d_14)
		};
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_giveinvitetwo;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// photoPath must be saved because the camera result (8005) reads this field instead of the
		// returned intent.
		outState.putString("photoPath", photoPath);
		outState.putString("mediaPath", mediaPath);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void setListener() {
		takeVideoButton.setOnClickListener(this);
		takeVideoPickButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		pickAudioButton.setOnClickListener(this);
		recordAudioButton.setOnTouchListener(new RecordTouchListener(this));
		takePhotoButton.setOnClickListener(this);
		pickPhotoButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// A missing extra defaults to 1, the video flow.
		giveType = getIntent().getIntExtra("confirm_give_type", 1);
		mediaType = getIntent().getIntExtra("confirm_mediatype", 1);
		giveDateId = getIntent().getStringExtra("confirm_give_dateID");
		userFolder = InernationalApp.getInstance().getUserId();
		// All three layouts are hidden first, so an unknown type leaves none visible.
		typeTwoLayout.setVisibility(View.GONE);
		typeOneLayout.setVisibility(View.GONE);
		typeThreeLayout.setVisibility(View.GONE);
		switch (giveType) {
		case 1:
			typeOneLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
			typeTwoLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			typeThreeLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// Any exception while reading the saved state is ignored, which leaves both paths
		// unchanged.
		try {
			photoPath = getSavedInstanceState().getString("photoPath");
			mediaPath = getSavedInstanceState().getString("mediaPath");
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.take_video:
			startActivityForResult(new Intent(this, RActivity.class), 8000);
			break;
		case R.id.take_pick_video:
			intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
			intent.setType("video/*");
			try {
				startActivityForResult(intent,8001);  
			} catch (ActivityNotFoundException e) {  
				ShowUtil.showToast(this, "打开错误");
			}  
			break;
		case R.id.dialog_button_submit:
			// The button is disabled before the checks, and each failing check turns it back on.
			submitButton.setEnabled(false);
			if (giveType==1) {
				if(mediaPath!=null&&new File(mediaPath).exists()){
					uploadCompressedVideo();
				}else{
					ShowUtil.showToast(context, "文件不存在");
					submitButton.setEnabled(true);
				}
			}  else if(giveType==2){
				if(mediaPath!=null&&new File(mediaPath).exists()){
					uploadAudioFile();
				}else{
					ShowUtil.showToast(context, "文件不存在");
					submitButton.setEnabled(true);
				}
			}else if (giveType==3) {
				// uploadImage does its own existence, size and format checks before uploading.
				uploadImage(imagePath);
			}
			break;
		case R.id.pick_audio:
			intent = new Intent(Intent.ACTION_GET_CONTENT);  
			intent.setType("audio/*"); 
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			try {  
				// The chooser's result comes back as request 8003.
				startActivityForResult(
						Intent.createChooser(intent, "Select a File to Upload"),8003);  
			} catch (ActivityNotFoundException ex) {  
				Toast.makeText(this, 
						"Please install a File Manager.", 
						Toast.LENGTH_SHORT).show();  
			}  
			break;
		case R.id.take_photo:
			takePhoto();
			break;
		case R.id.pick_photo:
			intent=new Intent(Intent.ACTION_PICK,null);
			intent.setType("image/*");
			startActivityForResult(intent,8004);
			break;
		default:
			break;
		}
	}

	private void takePhoto() {
		// 判断存储卡是否可以用，可用进行存储
		if (CommonUtils.isExitsSdcard()) {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// Gives a path such as <external>/candy/jpg/<userId><millis>.jpg, with no separator
			// between the user id and the time.
			photoPath = Environment.getExternalStorageDirectory()
					.toString()
					+ File.separator
					+ "candy"
					+ File.separator
					+ "jpg"
					+ File.separator
					+ InernationalApp.getInstance().getUserId()
					+ System.currentTimeMillis() + ".jpg";
			File out = new File(photoPath);
			File parent = out.getParentFile();
			// The parent folders are created before the camera starts, because the camera writes
			// straight to EXTRA_OUTPUT.
			if (!parent.exists()) {
				parent.mkdirs();
			}
			Uri uri = Uri.fromFile(out);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(intent, 8005);
		} else {
			Toast.makeText(getApplicationContext(), "SD卡不存在，不能拍照", Toast.LENGTH_LONG)
			.show();
		}
	}
	
	private void uploadAudioFile(){
		showWaitingCantCancle();
		String times = TimeUtils.getTimes();
		// With userFolder "u1", giveDateId "d9" and time stamp T, the key is
		// "u1/PrivateCustomMade/d9/T.mp3".
		String audioKey = userFolder + "/PrivateCustomMade/" + giveDateId + "/"+times+".mp3";
		new UploadNet().uploadFileAli(mediaPath, audioKey, new DialogUploadListener(
				this,audioKey));
	}
	
	final void uploadVideoFile(String videoKey){
		// Uploads mediaPath under the key it is given and reports back through
		// UploadCallbackListener.
		new UploadNet().uploadFileAli(mediaPath, videoKey, new UploadCallbackListener(this,videoKey));
	}
	
	private void uploadCompressedVideo(){
		// A null result means compression failed, so the button is turned back on and nothing is
		// uploaded.
		byte[] thumbnailBytes=Utils.decodeBitmap(thumbnailData, 40000, 20);
		if (thumbnailBytes==null) {
			ShowUtil.showToast(context, "压缩失败，无法上传");
			submitButton.setEnabled(true);
			return;
		}
		String times = TimeUtils.getTimes();
		String videoKey = userFolder + "/PrivateCustomMade/" + giveDateId + "/"+times+".mp4";
		// Both keys share one time stamp, so the thumbnail and the video get the same base name.
		String thumbKey = userFolder + "/PrivateCustomMade/" + giveDateId + "/"+times+".jpg";
		showWaitingCantCancle();
		// Only the thumbnail is sent here; the listener is given videoKey for the video file.
		new UploadNet().uploadDataAli(thumbnailBytes, thumbKey, new UploadForwardListener(this, videoKey));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent intent;
		switch (requestCode) {
		// Cases that end in break reach super.onActivityResult; cases that return skip it.
		case 8000:
			if(data!=null){
				// A recorded clip's Uri path is used as it is, while picked media go through
				// FilePathResolver.
				mediaPath = data.getData().getPath();
				if(mediaPath!=null&&new File(mediaPath).exists()){
					// Rejects files over 15 MB, which is 15728640 bytes. The path is cleared and no
					// preview is started.
					if (new File(mediaPath).length()>1024*1024*15) {
						ShowUtil.showToast(getApplicationContext(), "文件不能大于15M,请重新选择");
						mediaPath = null;
						return;
					}
					intent = new Intent(context, ShowVideoPicActivity.class);
					intent.putExtra("videoPath", mediaPath);
					intent.putExtra("type", "take");
					startActivityForResult(intent, 8002);
					break;
				}else{
					ShowUtil.showToast(context, "文件不存在，请先选择文件");
				}
			}
			return;
		case 8001:
			if(data!=null){
				mediaPath = FilePathResolver.getPath(this, data.getData());
				if(mediaPath!=null&&new File(mediaPath).exists()){
					// The same 15 MB limit applies to a picked video as to a recorded one.
					if (new File(mediaPath).length()>1024*1024*15) {
						ShowUtil.showToast(getApplicationContext(), "文件不能大于15M,请重新选择");
						mediaPath = null;
						return;
					}
					intent = new Intent(context, ShowVideoPicActivity.class);
					intent.putExtra("videoPath", mediaPath);
					intent.putExtra("type", "take");
					startActivityForResult(intent, 8002);
					break;
				}else{
					ShowUtil.showToast(context, "文件不存在，请先选择文件");
				}
			}
			return;
		case 8002:
			if(data!=null){
				// The preview screen returns the thumbnail that the video submit compresses and
				// uploads first.
				thumbnailData = data.getStringExtra("bitmap");
				File videoFile = new File(mediaPath);
				if(videoFile.exists()){
					videoView.setVisibility(View.VISIBLE);
					videoView.setVideoPath(videoFile.getAbsolutePath());
					videoView.setMediaController(mediaController);
					mediaController.setMediaPlayer(videoView);
					videoView.requestFocus();
					videoView.start();
				}
				break;
			}
			return;
		case 8003:
			if(data!=null){
				Uri uri = data.getData();  
				mediaPath= FilePathResolver.getPath(context, uri);
				if(mediaPath!=null&&new File(mediaPath).exists()){
					audioThumbView.setVisibility(View.VISIBLE);
					// Tapping the thumbnail plays the picked audio through a VoicePlayer bound to
					// mediaPath.
					audioThumbView.setOnClickListener(new VoicePlayer(context,audioThumbView, mediaPath));
					break;
				}else{
					ShowUtil.showToast(getApplicationContext(), "文件不存在");
				}
			}
			return;
		case 8004:
			// A cancelled pick is ignored, so the earlier imagePath and preview stay in place.
			if(resultCode!=RESULT_CANCELED&&data!=null){
				Uri photopath = data.getData();
				imagePath = FilePathResolver.getPath(this, photopath);
				imagePreview.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage("file://"+imagePath, imagePreview);
				break;
			}
			return;
		case 8005:
			if(resultCode!=RESULT_CANCELED&&photoPath!=null){
				imagePreview.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage("file://"+photoPath, imagePreview);
				// Copying into imagePath makes the next submit send the captured photo.
				imagePath = photoPath;
				break;
			}
			return;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	Handler volumeHandler = new MediaImageHandler(this);
	
	/**
	 * Turns the button back on and relabels it in red, so the user can press submit again to
	 * retry.
	 */
	final void onUploadFailed(){
		submitButton.setEnabled(true);
		hideDialog();
		ShowUtil.showLongToast(context, "上传失败");
		submitButton.setTextColor(Color.RED);
		submitButton.setText("重发");
	}
	
	private void uploadImage(String imagePath){
		if (imagePath==null||!new File(imagePath).exists()) {
			submitButton.setEnabled(true);
			ShowUtil.showToast(context, "文件不存在");
			return;
		}
		// Images larger than 6 MB, which is 6291456 bytes, are rejected before any compression.
		if (new File(imagePath).length()>1024*1024*6) {
			ShowUtil.showToast(getApplicationContext(), "图片不能大于6M,请重新选择");
			submitButton.setEnabled(true);
			return;
		}
		String format = Utils.getFileFormat(imagePath);
		// A null format, or one that Utils.checkPicFormat rejects, stops the upload.
		if (format==null||!Utils.checkPicFormat(format)) {
			ShowUtil.showToast(context, "文件格式不支持");
			submitButton.setEnabled(true);
			return;
		}
		String times = TimeUtils.getTimes();
		String picKey = userFolder + "/PrivateCustomMade/" + giveDateId + "/"+times+".jpg";
		byte[] picData = Utils.decodeBitmap(imagePath,1280*720,150);
		// A null result means compression failed, so nothing is uploaded.
		if (picData==null) {
			ShowUtil.showToast(context, "压缩失败，无法上传");
			submitButton.setEnabled(true);
			return;
		}
		showWaitingCantCancle();
		// picKey is passed to the listener along with this activity.
		new UploadNet().uploadDataAli(picData, picKey, new UploadCompleteListener(this, picKey));
	}

	/**
	 * Sends the uploaded object key through a DataLoader request built by MediaUploadRequest.
	 */
	final void submitMedia(String audioKey){
		new DataLoader<AddBackEntity>(context).requestJson(new MediaUploadRequest(this, audioKey), AddBackEntity.class);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The isHeld check avoids releasing a lock that was never acquired, which throws for a
		// counted lock.
		if (wakeLock.isHeld()) 
			wakeLock.release();
		try {
			// If audioRecorder is still null, the resulting exception is caught and ignored as
			// well.
			if(audioRecorder.isRecording()){
				audioRecorder.stopRecord();
				recordingIndicator.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}  
	
	@Override
	protected void onStop() {
		try {
			// Stops the shared static player so audio does not go on playing after the screen is
			// left; any exception is ignored.
			VoicePlayer.currentPlayer.stop();
		} catch (Exception e) {
		}
		super.onStop();
	}
}
