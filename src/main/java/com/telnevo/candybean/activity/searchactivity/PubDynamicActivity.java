/*
 * Composes a post of text plus either up to three pictures or one video or audio clip, then hands
 * it to UploadTaskService. onClick checks the current media counts and launches the camera, a
 * picker or the recorder under request codes 8000 to 8005. onActivityResult checks that the
 * returned file exists and is under the size cap (6 MB photos, 15 MB videos), sends videos through
 * ShowVideoPicActivity for preview under 8004, and calls addMedia. addMedia gives each file an
 * upload path and appends it to mediaList, which mediaAdapter shows in the grid. Submit hides the
 * controls, and submitDynamic splits mediaList into pictures and one clip, builds the upload task,
 * starts the service and finishes.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.ShowVideoPicActivity;
import com.telnevo.candybean.activity.upload.UploadTask;
import com.telnevo.candybean.activity.upload.UploadTaskService;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.chat.utils.CommonUtils;
import com.telnevo.candybean.dialog.FilePathResolver;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.item.Paths;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.RActivity;
import com.telnevo.candybean.service.LocationHelper;
import com.telnevo.candybean.util.AudioRecorder2Mp3Util;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

// 发布动态
@SuppressLint({ "HandlerLeak", "ResourceAsColor" })
public class PubDynamicActivity extends BaseActivity implements
		View.OnClickListener {

	private Button submitButton;// 提交按钮
	private EditText contentEdit;
	private GridView mediaGrid;
	private ImageView cameraButton;
	private ImageView pickImageButton;
	private ImageView recordVideoButton;
	private ImageView pickVideoButton;
	private ImageView recordAudioButton;
	private ImageView pickAudioButton;

	// Set in onClick before the camera starts, or from the gallery result. The 8000 camera result
	// carries no path, so this field is how the photo is found, and it is kept in the
	// saved-instance bundle.
	private String photoPath;
	// Filled from the 8002 or 8003 result and read again when the preview comes back under 8004,
	// so it must last across two separate results.
	private String videoPath;
	// Copied into the upload task by submitDynamic.
	String city;

	private String userId;
	private LocationBroadcastReceiver locationReceiver;

	List<MediaItem> mediaList;
	MediaListAdapter mediaAdapter;

	// Reset to "" on submit, then each picture's upload path is appended with a trailing comma,
	// e.g. "a.jpg,b.jpg,".
	String imagePaths = null;
	String uploadVideoPath = null;// 如果媒体列表里有视频，则将视频的存储路径保存到该成员变量

	@Override
	protected void initView() {
		submitButton = (Button) findViewById(R.id.submit_btn);
		contentEdit = (EditText) findViewById(R.id.content_edit);
		mediaGrid = (GridView) findViewById(R.id.mediaGrid);
		cameraButton = (ImageView) findViewById(R.id.cameraButton);
		pickImageButton = (ImageView) findViewById(R.id.pickImageButton);
		recordVideoButton = (ImageView) findViewById(R.id.recordVideoButton);
		pickVideoButton = (ImageView) findViewById(R.id.pickVideoButton);
		recordAudioButton = (ImageView) findViewById(R.id.recordAudioButton);
		pickAudioButton = (ImageView) findViewById(R.id.pickAudioButton);
		recordingIcon = (ImageView) findViewById(R.id.recording_icon);
		recordingView=findViewById(R.id.recording_container);
		recordingHint = (TextView) findViewById(R.id.recording_hint);
		// The wake lock is created here and released in onPause when it is held.
		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
		// Fourteen volume frames, amp1 to amp14, at indexes 0 to 13; any code that picks a frame
		// must keep its index in that range.
		volumeDrawables = new Drawable[14];
        volumeDrawables[0]= getResources().getDrawable(R.drawable.amp1);
        volumeDrawables[1]= getResources().getDrawable(R.drawable.amp2);
        volumeDrawables[2]= getResources().getDrawable(R.drawable.amp3);
        volumeDrawables[3]= getResources().getDrawable(R.drawable.amp4);
        volumeDrawables[4]= getResources().getDrawable(R.drawable.amp5);
        volumeDrawables[5]= getResources().getDrawable(R.drawable.amp6);
        volumeDrawables[6]= getResources().getDrawable(R.drawable.amp7);
        volumeDrawables[7]= getResources().getDrawable(R.drawable.amp8);
        volumeDrawables[8]= getResources().getDrawable(R.drawable.amp9);
        volumeDrawables[9]= getResources().getDrawable(R.drawable.amp10);
        volumeDrawables[10]= getResources().getDrawable(R.drawable.amp11);
        volumeDrawables[11]= getResources().getDrawable(R.drawable.amp12);
        volumeDrawables[12]= getResources().getDrawable(R.drawable.amp13);
        volumeDrawables[13]= getResources().getDrawable(R.drawable.amp14);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pubdynamic;
	}

	@Override
	protected void setListener() {
		cameraButton.setOnClickListener(this);
		pickImageButton.setOnClickListener(this);
		recordVideoButton.setOnClickListener(this);
		pickVideoButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		recordAudioButton.setOnTouchListener(new VoiceRecordTouchListener(this));
		pickAudioButton.setOnClickListener(this);
		((TextView)findViewById(R.id.tv_title)).setText(R.string.dongtai_label);
	}

	@Override
	protected void initData() {
		LocationHelper.getInstance().start(); // 重新定位
		mediaList = new ArrayList<MediaItem>();
		mediaAdapter = new MediaListAdapter(this, this);
		mediaGrid.setAdapter(mediaAdapter);
        mediaGrid.setOnItemClickListener(new MediaItemClickListener(this));
        mediaGrid.setOnItemLongClickListener(new MediaItemLongClickListener(this));

		userId = InernationalApp.getInstance().getUserId();
		// Listens for the "baidulocation" broadcast at priority 6. The receiver is unregistered in
		// onDestroy.
		IntentFilter filter = new IntentFilter("baidulocation");
		filter.setPriority(6);
		locationReceiver = new LocationBroadcastReceiver(this);

		registerReceiver(locationReceiver, filter);
		// If there is no saved bundle, the lookup throws, the exception is swallowed, and both
		// paths keep their current values.
		try {
			photoPath = getSavedInstanceState().getString("photopath", null);
			videoPath = getSavedInstanceState().getString("videopath", null);
		} catch (Exception e) {
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keeps the camera and video paths across recreation, since the result may arrive in a new
		// instance of the activity.
		outState.putString("photopath", photoPath);
		outState.putString("videopath", videoPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws if the receiver was never registered, and that exception is
		// ignored here.
		try {
    		unregisterReceiver(locationReceiver);
    	} catch (Exception e) {
    	}
		super.onDestroy();
	}

	// The confirm button's listener receives the grid index to remove; the cancel button does
	// nothing.
	synchronized void showDeleteConfirm(int index) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DeleteItemDialogListener(this, index));
        builder.setNegativeButton("取消", new NoOpDialogListener(this));
        builder.create().show();
	}
	 // Covers the submit button, the text box and the four photo and video buttons, but not the
	 // two audio buttons.
	 private void setButtonsEnabled(boolean enabled) {
	        submitButton.setEnabled(enabled);
	        contentEdit.setEnabled(enabled);
	        cameraButton.setEnabled(enabled);
	        pickImageButton.setEnabled(enabled);
	        recordVideoButton.setEnabled(enabled);
	        pickVideoButton.setEnabled(enabled);
	    }
	// Classifies each item by its stored extension through Utils.checkPicFormat.
	final int countPictures() {
		int num = 0;
		for (MediaItem item : mediaList) {
			if (Utils.checkPicFormat(item.getFileType())) {
				num++;
			}
		}
		return num;
	}
	final int countVideosAndAudio() {
		int num = 0;
		for (MediaItem item : mediaList) {
			// Matches by substring anywhere in the full file path rather than by the stored
			// extension, so a folder named with "mp4" also counts.
			if (item.getFilePath().contains("mp4") || item.getFilePath().contains("3gp") || item.getFilePath().contains("mp3")) {
				num++;
			}
		}
		return num;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cases that return skip super.onActivityResult; cases that break reach it.
		switch (requestCode) {
		case 8001: // 选择照片
		{
			// A cancel or a result without data adds nothing. A file over 6,291,456 bytes is
			// refused with a toast.
			if (resultCode != RESULT_CANCELED && data != null) {
				photoPath = FilePathResolver.getPath(this, data.getData());
				if (photoPath != null && new File(photoPath).exists()) {
					if (new File(photoPath).length() > 1024 * 1024 * 6) {
						ShowUtil.showToast(getApplicationContext(),
								"图片不能大于6M,请重新选择");
						return;
					}
					addMedia(photoPath, "");
					break;
				} else {
					ShowUtil.showToast(this, "文件不存在");
				}
			}
			return;
		}
		case 8002: // 录制视频
		{
			// Only data is checked here, not resultCode. A video under 15,728,640 bytes goes to
			// the preview marked "take"; it is added only when the preview answers under 8004.
			if (data != null) {
				videoPath = FilePathResolver.getPath(this, data.getData());
				if (videoPath != null && new File(videoPath).exists()) {
					if (new File(videoPath).length() > 1024 * 1024 * 15) { // 视频不能大于15M
						ShowUtil.showToast(getApplicationContext(),
								"文件不能大于15M,请重新选择");
						return;
					}
					Intent intent = new Intent(PubDynamicActivity.this,
							ShowVideoPicActivity.class);
					intent.putExtra("videoPath", videoPath);
					intent.putExtra("type", "take");
					startActivityForResult(intent, 8004);
				} else {
					ShowUtil.showToast(getApplicationContext(), "文件不存在，请先选择文件");
					return;
				}
			}
			break;
		}
		// Same flow as 8002 for a video picked from the gallery, but marked "choose" for the
		// preview.
		case 8003: {
			if (data != null) {
				videoPath = FilePathResolver.getPath(this, data.getData());
				if (videoPath != null && new File(videoPath).exists()) {
					if (new File(videoPath).length() > 1024 * 1024 * 15) { // 视频不能大于15M
						ShowUtil.showToast(getApplicationContext(),
								"文件不能大于15M,请重新选择");
						return;
					}
					Intent intent = new Intent(PubDynamicActivity.this,
							ShowVideoPicActivity.class);
					intent.putExtra("videoPath", videoPath);
					intent.putExtra("type", "choose");
					startActivityForResult(intent, 8004);
				} else {
					ShowUtil.showToast(getApplicationContext(), "文件不存在，请先选择文件");
					return;
				}
			}
			break;
		}
		// The camera wrote to photoPath, set in onClick, so only that file is checked, with the
		// same 6 MB cap.
		case 8000: // 拍摄照片
			if (resultCode != RESULT_CANCELED) {
				if (photoPath != null && new File(photoPath).exists()) {
					if (new File(photoPath).length() > 1024 * 1024 * 6) {
						ShowUtil.showToast(getApplicationContext(),
								"图片不能大于6M,请重新选择");
						return;
					}
					addMedia(photoPath, "");
					break;
				} else {
					ShowUtil.showToast(this, "文件不存在");
				}
			}
			return;
			// Both 8088 and 8089 add videoPath with the thumbnail from the "bitmap" extra; any
			// other result code adds nothing.
			case 8004:// 处理视频预览结果
				if (data != null) {
					if (resultCode == 8088 && data != null) {

						addMedia(videoPath, data.getStringExtra("bitmap"));

					}
					if(resultCode == 8089 && data != null){
						addMedia(videoPath, data.getStringExtra("bitmap"));
					}
				}
				break;
			// Picked audio has no size cap. A missing file shows a toast and returns.
			case 8005:
				if (data != null) {
					Uri audioFileUri = data.getData();
					String audioPath = FilePathResolver.getPath(context, audioFileUri);
					if (audioPath != null && new File(audioPath).exists()) {
						addMedia(audioPath, "");
						break;
					} else {
						ShowUtil.showToast(this, "文件不存在");
					}
				}
				return;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// The extension is the text after the last '.', e.g. "/x/clip.mp4" gives "mp4". When
	// buildMediaPath returns null, nothing is added. Photos and audio pass "" as the thumbnail.
	final void addMedia(String path, String thumbnailPath){
		String extension = null;
		String uploadPath = null;
		try {
			extension = path.substring(path.lastIndexOf('.') + 1);
			uploadPath = buildMediaPath(extension);
		} catch (IndexOutOfBoundsException e) {
		}
		if (uploadPath == null) {
			ShowUtil.showToast(this, "文件格式不支持");
			return;
		}
		MediaItem mdItem = new MediaItem(this);
		mdItem.setUploadPath(uploadPath);
		mdItem.setFileType(extension);
		mdItem.setFilePath(path);
		mdItem.setThumbnailPath(thumbnailPath);
		mediaList.add(mdItem);
		mediaAdapter.notifyDataSetChanged();
		System.gc();
	}
   // Checks picture, then video, then audio. A picture always gets ".jpg", while video and audio
   // keep their own extension. Example: "png" gives userId/Image/Dynamic/<yyyy-MM-dd>/<times>.jpg.
   // An unknown extension gives null.
   private String buildMediaPath(String extension)
    {
        Date date = new Date(System.currentTimeMillis());
        String datePath = new SimpleDateFormat("yyyy-MM-dd").format(date);
        String timesString = TimeUtils.getTimes();
        if (Utils.checkPicFormat(extension))
            return userId + "/Image/Dynamic/" + datePath + "/" + timesString + ".jpg";
        if (Utils.checkVidFormat(extension))
            return userId + "/Video/Dynamic/" + datePath + "/" + timesString + "." + extension;
        if (Utils.checkAudFormat(extension))
            return userId + "/Audio/Dynamic/" + datePath + "/" + timesString + "." + extension;
        else
            return null;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cameraButton:// 拍照
			// Photos are allowed only while there is no clip and fewer than three pictures: with
			// three, countPictures() > 2 blocks a fourth.
			if (countVideosAndAudio() > 0||countPictures() > 2) {
					ShowUtil.showToast(this, "您最多只能上传一个视频/音频/3张照片");
					return;
				}else {
					// The photo file goes under candy/jpg on external storage, named userId +
					// millis + ".jpg". Its folders are created first so the camera can write
					// there.
					if (CommonUtils.isExitsSdcard()) {
						Intent intentFromCameraCapture = new Intent(
								"android.media.action.IMAGE_CAPTURE");
						String pathString = Environment.getExternalStorageDirectory()
								.toString();
						File file = new File(pathString + File.separator + "candy"+ File.separator+"jpg"+ File.separator,
								InernationalApp.getInstance().getUserId() + System.currentTimeMillis()+ ".jpg");// 设置文件路径
						file.getParentFile().mkdirs();
						photoPath = file.getAbsolutePath();
						intentFromCameraCapture.putExtra(
								android.provider.MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(file));
						startActivityForResult(intentFromCameraCapture,
								8000);
					} else {
						ShowUtil.showToast(this, "SD卡不存在，不能拍照");
					}
			}
			break;
		case R.id.pickImageButton:// 从相册选择照片
			if (countVideosAndAudio() > 0||countPictures() > 2) {
				ShowUtil.showToast(this, "您最多只能上传一个视频/音频/3张照片");
				return;
			} else {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, 8001);
				break;
			}
		case R.id.recordVideoButton:// 摄像选取视频
			// A video needs an empty list: no pictures and no other clip.
			if (countVideosAndAudio() > 0||countPictures() > 0) {
				ShowUtil.showToast(this, "您最多只能上传一个视频/音频/3张照片");
				return;
			} else {
				Intent intent = new Intent(PubDynamicActivity.this,
						RActivity.class);
				startActivityForResult(intent, 8002);
				break;
			// 短视频录制
			}
		case R.id.pickVideoButton:// 从相册选择视频
			if (countVideosAndAudio() > 0||countPictures() > 0) {
				ShowUtil.showToast(this, "您最多只能上传一个视频/音频/3张照片");
				return;
			}else{
				 Intent intent = new Intent(Intent.ACTION_PICK,
				 MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
				 intent.setType("video/*");
				 try {
				 startActivityForResult(Intent.createChooser(intent,
				 "Select a VIDEO to Upload"), 8003);
				 } catch (ActivityNotFoundException ex) {
				 ShowUtil.showToast(this,
				 "请下载视频播放器");
				 }
				 // Sets result code 31 for the caller. A later successful submit replaces it with
				 // RESULT_OK.
				 setResult(31);
				 break;
		}

		case R.id.pickAudioButton:// 选取音频
			// Audio follows the same rule as video: it needs an empty list.
			if (countVideosAndAudio() > 0||countPictures() > 0) {
				ShowUtil.showToast(this, "您最多只能上传一个视频/音频/3张照片");
				return;
			} else {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("audio/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);

				try {
					startActivityForResult(Intent.createChooser(intent,
							"Select a File to Upload"), 8005);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
				}

				break;
			}
		case R.id.submit_btn:// 提交动态信息
			setButtonsEnabled(false);
			// A post needs non-blank text or at least one media item; otherwise the controls are
			// enabled again and nothing is sent.
			if (contentEdit.getText().toString().trim().length() == 0
					&& mediaList.size() == 0) {
				ShowUtil.showToast(context, "签名不能为空");
				setButtonsEnabled(true);
				return;
			}
			Log.d("fast", "click");
			// On the success path the hidden controls are never shown again, because submitDynamic
			// finishes the activity.
			submitButton.setVisibility(View.GONE);
			mediaGrid.setEnabled(false);
			cameraButton.setVisibility(View.GONE);
			pickImageButton.setVisibility(View.GONE);
			recordVideoButton.setVisibility(View.GONE);
			pickVideoButton.setVisibility(View.GONE);
			recordAudioButton.setVisibility(View.GONE);
			pickAudioButton.setVisibility(View.GONE);
			Log.d("fast", "view");
			imagePaths = "";
			ShowUtil.showToast(this, "上传中，请耐心等待···");
			submitDynamic();

			break;
		}
	}
	/**
	 * 上传动态
	 */
	private void submitDynamic() {
		// More than three items shows an error toast instead of uploading. The limits in onClick
		// allow at most three pictures or one clip.
		if (mediaList == null||mediaList.size() <= 3) {
			ArrayList<Paths> urlList = new ArrayList<Paths>();

			String localPath = null;
			String videoImage = null;
			MediaItem mediaItem;
			for (int i=0;i<mediaList.size();i++) {
				mediaItem = mediaList.get(i);
				if (mediaItem != null) {
					String path = mediaItem.getUploadPath();
					if (!TextUtils.isEmpty(path)) {
						// A video or audio item fills the single set of upload, thumbnail and
						// local paths; if there were several, the last would win. Each picture
						// adds its own Paths entry with its upload and local path.
						if (Utils.checkVidFormat(mediaItem.getFileType()) || Utils.checkAudFormat(mediaItem.getFileType())) {
							uploadVideoPath = path;
							videoImage = mediaItem.getThumbnailPath();
							localPath = mediaItem.getFilePath();
						} else if (Utils.checkPicFormat(mediaItem.getFileType())) {
							imagePaths += path + ",";
							Paths imagePath =new Paths();
							imagePath.setImagePath(path);
							imagePath.setLocalPath(mediaItem.filePath);
							urlList.add(imagePath);
						}
					}
				}
			}
			Log.d("fast", "for over");
			DY mDynamic = new DY();
			UserInfo userInfo = new UserInfo();
			// userId must be a numeric string, or Long.valueOf throws NumberFormatException.
			userInfo.setUserID(Long.valueOf(userId));
			mDynamic.setUser(userInfo);
			mDynamic.setCity(city);
			mDynamic.setDynamicContent(contentEdit.getText().toString().trim());
			mDynamic.setVideo(uploadVideoPath);
			mDynamic.setVideoLocalPath(localPath);
			mDynamic.setVideoLocalThumbPath(videoImage);
			mDynamic.setLocalDy(1);
			mDynamic.setTimestamp(System.currentTimeMillis());
			mDynamic.setDynamicImage(urlList);
			mDynamic.setVideoLocalPath(localPath);
			mDynamic.setCreateDate(TimeUtils.getCurrentTime());
			// The task id is the current millis followed by a random number from 0 to 9998, read
			// as one long. For example, 123456 and 42 give 12345642. Thirteen plus four digits
			// still fit in a long.
			mDynamic.setTaskId(Long.valueOf(new Date().getTime()+""+new Random().nextInt(9999)));
			mDynamic.setTaskType(UploadTask.TaskType.dy);
			// The service gets the task and does the upload, while this activity returns RESULT_OK
			// and closes at once without waiting.
			Intent intent=new Intent(this,UploadTaskService.class);
			intent.putExtra("task", mDynamic);
			startService(intent);
			setResult(Activity.RESULT_OK);
			finish();

		} else {
			ShowUtil.showToast(context, "文件列表错误");
		}
	}

	// Turns null, "" and the literal text "null" into "".
	final String emptyIfNull(String str) {
		if (TextUtils.isEmpty(str) || str.equals("null")) {
			return "";
		}
		return str;
	}


	// Recording state shared with the touch listener and FrameAnimHandler.
	PowerManager.WakeLock wakeLock;
	AudioRecorder2Mp3Util audioRecorder;
	ImageView recordingIcon;
	View recordingView;
	TextView recordingHint;
	Drawable[] volumeDrawables;
	@SuppressLint("HandlerLeak")
	Handler handler = new FrameAnimHandler(this);

	// Releases the wake lock and stops any recording in progress, hiding its overlay. If
	// audioRecorder is still null, the exception is swallowed.
	@Override
	protected void onPause() {
		super.onPause();
		if (wakeLock.isHeld()) wakeLock.release();
		try {
			// 终止录音
			if (audioRecorder.isRecording()) {
				audioRecorder.stopRecord();
				recordingView.setVisibility(View.GONE);
			}
		}
		catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		// Stops the shared VoicePlayer.currentPlayer. Any failure, such as there being no player,
		// is ignored.
		try {
			VoicePlayer.currentPlayer.stop();
		} catch (Exception e) {
		}
		super.onStop();
	}
}
