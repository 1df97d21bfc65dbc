/*
 * Profile editing screen for the logged-in user. It reads the user's id and mobile from the "user"
 * preferences, shows the cached name and id, then requests the full profile from the server. Row
 * clicks open sub-editors, and their results return through onActivityResult by request code. A
 * result either refreshes the view, sends a server update via DataLoader, or starts an image
 * pipeline. The avatar pipeline crops a picked or captured image to 150×150 and uploads it. The
 * album pipeline uploads a small and a large copy of a file. photoPath survives recreation so a
 * camera result can still find its file.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.GiftActivity;
import com.telnevo.candybean.activity.match.SelectActivity;
import com.telnevo.candybean.activity.searchactivity.SignatureActivity;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.adapter.MediaVideoAdapter;
import com.telnevo.candybean.adapter.PhotoGridAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.dialog.FilePathResolver;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class UserPersonalInformationActivity extends BaseActivity implements
		OnClickListener {
	
	ImageView avatarView;
	private RelativeLayout photoRow;
	private LinearLayout signatureRow;
	TextView signatureText;

	private GridView photoGridView, videoGridView;
	com.telnevo.candybean.adapter.PhotoGridAdapter photoAdapter;
	com.telnevo.candybean.adapter.MediaVideoAdapter videoAdapter;
	TextView nameText, idText, ageText, customGiftPriceText, creditText;
	String userIdText;
	ImageView giftIconOne, giftIconTwo, genderIcon;
	LinearLayout noPhotosLayout, noVideosLayout;

	private TableRow tableRowCondition, tableRowJbzl, tableRowSelect,
			tableRowXinfu, tableRowYuehui, tableRowGexing, tableRowLive;
	private SharedPreferences userPrefs;
	TextView appointmentGiftPriceText;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_userinfo;
	}

	@Override
	protected void initView() {
		try {
			// Restores the camera file path kept by onSaveInstanceState. Any exception here is
			// swallowed, which leaves photoPath null on a fresh start.
			photoPath = getSavedInstanceState().getString("savePhoto");
		} catch (Exception e) {
		}
		TextView headTitle = (TextView) findViewById(R.id.tv_head_middle);
		headTitle.setText(R.string.user_info);
		initImageOptions();

		giftIconOne = (ImageView) findViewById(R.id.user_gift1);// 礼物图片1
		giftIconTwo = (ImageView) findViewById(R.id.user_gift2);// 礼物图片2
		signatureRow = (LinearLayout) findViewById(R.id.signature_row);

		nameText = (TextView) findViewById(R.id.user_name);// 用户名字
		ageText = (TextView) findViewById(R.id.user_age_text);
		genderIcon = (ImageView) findViewById(R.id.user_about_you_verify);
		idText = (TextView) findViewById(R.id.user_id);// 用户编号
		photoGridView = (GridView) findViewById(R.id.UserGiftGridView);// gift
		appointmentGiftPriceText = (TextView) findViewById(R.id.add_gift_text);
		customGiftPriceText = (TextView) findViewById(R.id.user_gender);
		videoGridView = (GridView) findViewById(R.id.photo_gv);
		photoRow = (RelativeLayout) findViewById(R.id.photo_row);

		// Each adapter receives its callback, bound to this activity, before it is attached to its
		// grid.
		videoAdapter = new MediaVideoAdapter(this);
		videoAdapter.setDeleteListener(new RefreshDialogCallback(this));
		photoAdapter = new PhotoGridAdapter(this);
		photoAdapter.setListener(new ReloadDialogCallback(this));
		photoGridView.setAdapter(photoAdapter);
		videoGridView.setAdapter(videoAdapter);
		creditText = (TextView) findViewById(R.id.user_credit_text);
		noPhotosLayout = (LinearLayout) findViewById(R.id.user_hobby_tags);
		noVideosLayout = (LinearLayout) findViewById(R.id.user_about_you_contact_method);

		tableRowXinfu = (TableRow) findViewById(R.id.xinfu_tablerow);
		tableRowYuehui = (TableRow) findViewById(R.id.yuehui_tablerow);
		tableRowGexing = (TableRow) findViewById(R.id.gexing_tablerow);
		tableRowCondition = (TableRow) findViewById(R.id.condition_tablerow);
		tableRowSelect = (TableRow) findViewById(R.id.select_tablerow);
		tableRowJbzl = (TableRow) findViewById(R.id.jbzl_tablerow);
		tableRowLive = (TableRow) findViewById(R.id.live_tablerow);

		avatarView = (ImageView) findViewById(R.id.user_avatar_image);

		// userId is stored as a long under "userId". When no value is saved it becomes the string
		// "0", and buildPhotoPath then uses that as the folder name.
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);
		userIdText = userPrefs.getLong("userId", 0) + "";
		mobile = userPrefs.getString("mobile", "");
		// Carriage returns and line feeds are removed because mobile is embedded in the avatar
		// upload path built by uploadBitmap. A missing value stays an empty string.
		mobile = mobile.replaceAll("\r|\n", "");

		signatureText = (TextView) findViewById(R.id.signature_text);
		
		// When the app reports that an upgrade is needed, the four chooser rows are shown and mode
		// is reset to 0. Only the contact chooser gets a click listener, which is handed the badge
		// and explain choosers and itself. The hobby chooser is shown without a listener.
		if(InernationalApp.getInstance().needsUpgrade()) {
			RelativeLayout contactChooser = (RelativeLayout) findViewById(R.id.btn_contact_mode);
			RelativeLayout hobbyChooser = (RelativeLayout) findViewById(R.id.btn_hobby_mode);
			RelativeLayout badgeChooser = (RelativeLayout) findViewById(R.id.btn_badge_mode);
			RelativeLayout explainChooser = (RelativeLayout) findViewById(R.id.btn_explain_mode);
			contactChooser.setVisibility(View.VISIBLE);
			hobbyChooser.setVisibility(View.VISIBLE);
			badgeChooser.setVisibility(View.VISIBLE);
			explainChooser.setVisibility(View.VISIBLE);
			mode = 0;
			contactChooser.setOnClickListener(new TabSwitchListener(this,badgeChooser,explainChooser,contactChooser));
			markSetupDone();
		}		
	}

	/**
	 * mode is set to 0 in the upgrade branch of initView. uploadState is reset to 0 at the start
	 * of every uploadPhoto call.
	 */
	int mode, uploadState;

	@Override
	protected void setListener() {
		giftIconOne.setOnClickListener(this);
		giftIconTwo.setOnClickListener(this);
		tableRowXinfu.setOnClickListener(this);
		tableRowYuehui.setOnClickListener(this);
		tableRowCondition.setOnClickListener(this);
		tableRowSelect.setOnClickListener(this);
		tableRowGexing.setOnClickListener(this);
		tableRowLive.setOnClickListener(this);
		tableRowJbzl.setOnClickListener(this);

		avatarView.setOnClickListener(this);
		signatureRow.setOnClickListener(this);
		creditText.setOnClickListener(this);
		photoRow.setOnClickListener(this);
	}

	private String mobile;

	@Override
	protected void initData() {
		nameText.setText(userPrefs.getString("name", null));
		idText.setText("ID:" + userPrefs.getLong("userId", 0));
		// The cached name and id are filled in before the profile request, so they are visible
		// while it runs.
		showWaiting();
		loadUserInfo();
	}
	
	@Override
	protected void onStop() {
		try {
			// Stops the shared voice playback when the screen leaves view. If currentPlayer is
			// null or stop throws, the exception is swallowed so super.onStop still runs.
			VoicePlayer.currentPlayer.stop();
		} catch(Exception e) {			
		}
		
		super.onStop();
	}

	public void onClick(View v) {
		Intent intent;
		// The gift slots use request codes 100 and 101 with types 1 and 2, and the signature
		// editor uses 102. onActivityResult depends on these codes. The other rows start their
		// screens without expecting a result.
		switch (v.getId()) {
		case R.id.select_tablerow:
			intent = new Intent(context,
					SelectActivity.class);
			intent.putExtra("act", "set");
			startActivity(intent);
			break;
		case R.id.xinfu_tablerow:
			intent = new Intent(context,
					XinFuActivity.class);
			startActivity(intent);
			break;
		case R.id.yuehui_tablerow:
			intent = new Intent(context,
					YueHuiActivity.class);
			startActivity(intent);
			break;
		case R.id.condition_tablerow:
			intent = new Intent(context,
					ConditionActivity.class);
			startActivity(intent);
			break;
		case R.id.jbzl_tablerow:
			intent = new Intent(context,
					JBZLActivity.class);
			startActivity(intent);
			break;
		case R.id.gexing_tablerow:
			intent = new Intent(context,
					GeXingActivity.class);
			startActivity(intent);
			break;
		case R.id.live_tablerow:
			intent = new Intent(context,
					LiveActivity.class);
			startActivity(intent);
			break;
		case R.id.user_gift1: {
			intent = new Intent(this, GiftActivity.class);
			intent.putExtra("type", 1);
			startActivityForResult(intent, 100);
			break;
		}
		case R.id.user_gift2: {
			intent = new Intent(this, GiftActivity.class);
			intent.putExtra("type", 2);
			startActivityForResult(intent, 101);
			break;
		}
		case R.id.user_avatar_image:// 更换头像
			showAvatarPicker();
			break;
		case R.id.signature_row: {	 
			intent = new Intent(context,
					SignatureActivity.class);
			startActivityForResult(intent, 102);
			break;
		}

		case R.id.user_credit_text:
			showCreditDialog();
			break;
		case R.id.photo_row:
			showNicknameDialog();
			break;
		}
	}

	private void showNicknameDialog() {
		Dialog nicknameDialog = new Dialog(this,R.style.server_dialog);
		// Reuses a generic dialog layout: the message line is hidden and the edit field is shown,
		// with the title "修改昵称" and a six-character hint. The confirm listener is given the dialog
		// and the input field, while cancel is given only the dialog.
		nicknameDialog.setContentView(R.layout.default_progresscategory);
		TextView tv = (TextView) nicknameDialog.findViewById(R.id.tv_title);
		TextView tvMessage = (TextView) nicknameDialog.findViewById(R.id.oneonedeatil_location);
		tvMessage.setVisibility(View.GONE);
		Button btnOk = (Button) nicknameDialog.findViewById(R.id.btn_ok);
		Button btnCancel = (Button) nicknameDialog.findViewById(R.id.btn_cancel);
		EditText nicknameInput = (EditText) nicknameDialog.findViewById(R.id.edit);
		nicknameInput.setVisibility(View.VISIBLE);
		nicknameInput.setHint("6个字以内");
		tv.setText("修改昵称");
		btnOk.setOnClickListener(new NicknameConfirmListener(this,nicknameDialog,nicknameInput));

		btnCancel.setOnClickListener(new DismissDialogListener2(this, nicknameDialog));
		nicknameDialog.show();
	}
	
	final void updateNickname(String nickname) {
		// A blank or null nickname sends nothing. Otherwise NicknameUpdateTask carries the text
		// and the reply is parsed as RegistEntity.
		if(!TextUtils.isEmpty(nickname)) {
			DataLoader loader = new DataLoader(this);
			loader.requestJson(new NicknameUpdateTask(this,nickname),RegistEntity.class);
		}
	}

	private void showCreditDialog() {
		Dialog creditDialog = new Dialog(this,R.style.server_dialog);
		creditDialog.setContentView(R.layout.dialog_ok);
		TextView tv = (TextView) creditDialog.findViewById(R.id.tv_dialog_ok);
		Button btnCancel = (Button) creditDialog.findViewById(R.id.btn_dialog_cancel);
		TextView tvTitle = (TextView) creditDialog.findViewById(R.id.tv_ok_title);
		tvTitle.setVisibility(View.GONE);
		// Fixed rules text rendered from HTML. Credit starts at 60 points, gains 2 per completed
		// invitation and 1 per private order. The party judged at fault in a dispute loses 20,
		// shown in red.
		tv.setText(Html
				.fromHtml("1.起始值为60点信用度 <br/>2.完成一次一般邀约增加2点信用度 <br/>3.完成一次私人订制增加1点信用度 <br/>4.当邀约或订制出现争议时，根据双方上传的证据后台进行判定，<font color=\"#ff0000\">失信的一方扣减20点信用度</font>"));
		btnCancel.setOnClickListener(new CancelDialogListener(this, creditDialog));
		creditDialog.show();
	}

	private void markSetupDone() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		// Stores 101 in the default preferences, keyed by the current user's id. commit writes
		// synchronously before returning.
		edit.putInt(InernationalApp.getInstance().getUserId(), 101);
		edit.commit();
	}
	
	public void onSaveInstanceState(Bundle outState) {   
		// photoPath is saved so that, if the activity is recreated during a camera capture,
		// request 12 or 8000 can still locate the captured file.
		outState.putString("savePhoto", photoPath);   
		super.onSaveInstanceState(outState);   
	} 

	String photoPath;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("onActivityResult", requestCode + "---" + resultCode);
		// Request codes 11 and 12 both go to cropImage: 11 is a picked image Uri and 12 a camera
		// file at photoPath. 13 is the crop result with the bitmap in the "data" extra, which goes
		// to uploadBitmap. 8000 and 8001 send a camera file or a picked file straight to
		// uploadPhoto.
		switch (requestCode) {
		case 11:
			if (resultCode != RESULT_CANCELED && data != null) {
				Uri uri = data.getData();
				cropImage(uri);
			}
			break;
		case 12:
			if (resultCode == RESULT_OK && photoPath != null) {
				File temp = new File(photoPath);
				Uri uri = Uri.fromFile(temp);
				cropImage(uri);
			}
			break;
		case 13:
			// Crop results are not checked by result code. A missing Bundle or a missing "data"
			// bitmap simply skips the upload.
			if (data != null) {
				Bitmap photo = null;
				Bundle extras = data.getExtras();
				if (extras != null) {
					photo = extras.getParcelable("data");
				}
				if (photo != null) {
					uploadBitmap(photo);
				}
			}
			break;
		case 100: {
			if (resultCode == RESULT_OK && data != null) {
				submitGift(100, data);
			}
			break;
		}
		case 101: {
			if (resultCode == RESULT_OK && data != null) {
				submitGift(101, data);
			}
			break;
		}
		case 102: {
			if (resultCode == RESULT_OK && data != null) {
				String intro = data.getStringExtra("sign");
				// An empty or missing "sign" extra shows "暂无签名" instead of a blank signature.
				signatureText.setText(TextUtils.isEmpty(intro) ? "暂无签名" : intro);
			}
			break;
		}
		case 103:
			if (resultCode == RESULT_OK) {
				loadUserInfo();
			}
			break;
		case 8000: {
			if(resultCode != RESULT_CANCELED && photoPath != null) {
				uploadPhoto(photoPath);
			}
			
			break;
		}
		case 8001:
			if (resultCode != RESULT_CANCELED && data != null) {
				// FilePathResolver turns the returned Uri into a file path. uploadPhoto then
				// reports a null or nonexistent path with a toast.
				String filePath =  FilePathResolver.getPath(this, data.getData());
				uploadPhoto(filePath);
			}
			break;
		}
	}

	final void updateCover(String path) {
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new PhotoUploadTask(this,path), RegistEntity.class);
	}

	private void initImageOptions() {
		// Uses memory and disk caching with power-of-two downsampling. RGB_565 takes 2 bytes per
		// pixel instead of 4, so a 150×150 image needs 45,000 bytes instead of 90,000.
		ImageScaleType type = ImageScaleType.IN_SAMPLE_POWER_OF_2;
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory().cacheOnDisc()
		.imageScaleType(type).bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		InernationalApp.initImageLoader(this, options);
	}

	private void submitGift(final int giftType, Intent gift) {
		// giftid and gimgpath are null and gprice defaults to 0 when the gift screen omits them.
		// All three go to GiftUpdateCallback, together with the slot's request code (100 or 101)
		// as giftType.
		String giftId = gift.getStringExtra("giftid");
		int gprice = gift.getIntExtra("gprice", 0);
		String path = gift.getStringExtra("gimgpath");
		DataLoader loader = new DataLoader(this);
		loader.requestJson(new GiftUpdateCallback
				(this, giftType, path, gprice, giftId),AddBackEntity.class);
	}

	ImageLoader imageLoader = ImageLoader.getInstance();
	
	public void updateAvatar(String remote) {
		DataLoader loader = new DataLoader(this);
		// The remote path of the uploaded avatar is sent via HeadImageUploadTask, and the reply is
		// parsed as RegistEntity.
		loader.requestJson(new HeadImageUploadTask(this,remote),RegistEntity.class);
	}

	public void showSelectDialog() {
		// Camera-or-album chooser sized to 60% of the display width, so 1080 pixels gives 648.
		// Both options get listeners bound to this activity after show().
		dialog = new Dialog(this, R.style.SelectDialog);
		dialog.setContentView(R.layout.popup2);
		LinearLayout linear_camera = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.select_btn_camera);
		LinearLayout linear_album = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.select_btn_photos);
		Window dialogWindow = dialog.getWindow();
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		LayoutParams params = dialogWindow.getAttributes();
		params.width = (int) (display.getWidth() * 0.6);    
		dialogWindow.setAttributes(params);
		dialog.show();
		linear_camera.setOnClickListener(new TakePhotoClickListener(this));
		linear_album.setOnClickListener(new AlbumOptionListener(this));
	}

	public void cropImage(Uri uri){
	    // The system crop action is asked for a square (1:1) 150×150 result returned inline. That
	    // is why request 13 reads a bitmap from the "data" extra rather than from a file.
	    Intent intent = new Intent("com.android.camera.action.CROP");
	    intent.setDataAndType(uri, "image/*");
	    intent.putExtra("crop", "true");
	    intent.putExtra("aspectX", 1);
	    intent.putExtra("aspectY", 1);
	    intent.putExtra("outputX", 150);
	    intent.putExtra("outputY", 150);
	    intent.putExtra("return-data", true);
	    startActivityForResult(intent, 13);
	}
	
	private void showAvatarPicker() {
		// The negative button is the album (相册) and the positive button is the camera (拍照).
		new AlertDialog.Builder(this)
		.setTitle("设置头像...")
		.setNegativeButton("相册", new AlbumDialogListener(this))
		.setPositiveButton("拍照", new TakePhotoDialogListener(this))
		.show();
	}
	
	private void uploadPhoto(String path) {
		uploadState = 0;
		if (path != null && new File(path).exists()) {
			// 检查图片大小，不可超过6M
			if (new File(path).length() > 6291456l) {
				ShowUtil.showToast(getApplicationContext(), "图片不能大于6M,请重新选择");
				return;
			}
			// 检查文件格式
			String suffix = null;
			try {
				// The suffix is everything after the last dot, so "a.b.png" gives "png". With no
				// dot, lastIndexOf returns -1 and the whole path becomes the suffix, which
				// checkPicFormat then judges.
				suffix = path.substring(path.lastIndexOf('.') + 1);
			} catch (IndexOutOfBoundsException e) {
			}
			if (suffix != null && Utils.checkPicFormat(suffix)) {
				String serverPath = buildPhotoPath();
				
				//压缩图片失败
				byte[] result = Utils.decodeBitmap(path, 40000, 20);
				if (result == null) {
					ShowUtil.showToast(UserPersonalInformationActivity.this, "压缩失败，无法上传");
					return;
				}else {
					ShowUtil.showToast(UserPersonalInformationActivity.this, "上传中，请耐心等待···");
				}

				// The small copy is uploaded to serverPath first, and its upload starts before the
				// second compression is tried. If that second compression fails, the first upload
				// has already been sent off.
				UploadNet uploadImg = new UploadNet();
				uploadImg.uploadDataAli(result, serverPath,
						new AvatarUploadListener(this, serverPath));
				// The large copy goes to the same path with ".jpg" replaced by "original.jpg", so
				// ".../123.jpg" becomes ".../123original.jpg". Its listener still receives
				// serverPath, not this path.
				String specialServerPath = serverPath.replace(".jpg", "original.jpg");
				result = Utils.decodeBitmap(path, 921600, 100);
				if (result == null) {
					//Failed to compress
					ShowUtil.showToast(UserPersonalInformationActivity.this, "压缩失败，无法上传");
					return;
				}
				uploadImg = new UploadNet();
				uploadImg.uploadDataAli(result, specialServerPath,
						new PhotoUploadListener(this, serverPath));

			} else {
				ShowUtil.showToast(UserPersonalInformationActivity.this, "文件格式不支持");
			}
		} else {
			ShowUtil.showToast(UserPersonalInformationActivity.this, "文件不存在");
		}
	}

	private String buildPhotoPath() {
		// Builds userId/Image/Album/<yyyy-MM-dd>/<TimeUtils.getTimes()>.jpg, taking the date from
		// the device clock in the default time zone.
		Date date=new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
		String current = TimeUtils.getTimes();
		String dateStr=dateFormat.format(date);
		String serverPath = userIdText + "/Image/Album/" + 
		dateStr+ "/"+ current + ".jpg";
		return serverPath;
	}

	private void uploadBitmap(Bitmap bitmap) {
		// The name is the current milliseconds followed directly by a random number from 0 to
		// 9998, with no separator. Two uploads in the same millisecond therefore differ unless
		// their random parts match.
		String submition = System.currentTimeMillis() + ""
				+ new Random().nextInt(9999) + "";

		// The path has the form headImageCheck/<mobile>_regheadImg<digits>.jpg. An empty mobile
		// leaves just the _regheadImg prefix after the folder.
		String serverpath = "headImageCheck/" + mobile 
		+ "_regheadImg" + submition + ".jpg";
		byte[] avatarBytes = Utils.compressImage2byte(bitmap, 10);
		if (avatarBytes == null) {
			ShowUtil.showToast(UserPersonalInformationActivity.this, "压缩失败，无法上传");
			return;
		}else {
			ShowUtil.showToast(UserPersonalInformationActivity.this, "上传中，请耐心等待···");
		}

		UploadNet uploadImg = new UploadNet();
		uploadImg.uploadDataAli(avatarBytes, serverpath,
				new ImageUploadCallback(this, serverpath));
	}

	final void loadUserInfo() {
		// Reloads the full profile, and also runs on request 103 with RESULT_OK. The loader is
		// built on context rather than this, and the reply is parsed as BaseEntity.
		UserInfoLoadTask refreshCB = new UserInfoLoadTask(this);
		new DataLoader(context).requestJson(refreshCB,BaseEntity.class);
	}
}
