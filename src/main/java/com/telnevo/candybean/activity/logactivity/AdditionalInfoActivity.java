/*
 * Second registration step, which collects the avatar, date, gender and channel. initView
 * registers a receiver for "baidulocation" broadcasts and initData starts LocationHelper, so a
 * successful fix fills location while the form is open. An avatar from the gallery (request 1) or
 * the camera (request 2) goes through the system crop activity (request 3), and the bitmap it
 * returns becomes avatarBitmap. Submission goes through DataLoader with SubmitInfoCallback, while
 * the package's listener classes reach the package-private fields directly.
 */
package com.telnevo.candybean.activity.logactivity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.service.LocationHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * 注册第二步（完善基本信息）
 * 
 */
public class AdditionalInfoActivity extends BaseActivity {

	private RelativeLayout avatarLayout;

	TextView dateView;

	private ImageView avatarImage;

	TextView confirmView;

	private Dialog dateDialog;
	RadioGroup genderGroup;
	EditText channelEdit;

	int step = 2;

	String headImagePath;
	String headImageName;
	Bitmap avatarBitmap = null;

	String mobile = null;
	String location = null;
	boolean uploading = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_info_add;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initView() {
		channelEdit = (EditText) findViewById(R.id.channel_edit);
		avatarLayout = (RelativeLayout) findViewById(R.id.avatar_layout);
		dateView = (TextView) findViewById(R.id.birthdary_text);
		confirmView = (TextView) findViewById(R.id.confirm);
		avatarImage = (ImageView) findViewById(R.id.avatar_image);
		genderGroup = (RadioGroup) findViewById(R.id.gender);
		((TextView) findViewById(R.id.title)).setText(R.string.regist_step2);
		locationReceiver = new LiveVipBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("baidulocation");
		// The priority only orders this receiver among the receivers of an ordered broadcast for
		// the same action.
		filter.setPriority(3);
		registerReceiver(locationReceiver, filter);
	}

	@Override
	protected void setListener() {
		avatarLayout.setOnClickListener(new ShowDialogClickListener(this));
		avatarImage.setOnClickListener(new InfoActionClickListener(this));
		confirmView.setOnClickListener(new SubmitInfoClickListener(this));
	}

	@Override
	protected void initData() {
		// When the classpath carries a channel resource, its text fills the field and the field is
		// disabled so it can't be edited.
		if (readChannel() != null) {
			channelEdit.setText(readChannel());
			channelEdit.setEnabled(false);
		}
		mobile = getIntent().getStringExtra("mobile");
		// The name is built from a folder prefix, the mobile, a fixed tag, the current millis, a
		// random number from 0 to 9998 and ".jpg". For example, mobile 13800000000, millis
		// 1700000000000 and random 42 give
		// "headImageCheck/13800000000_regheadImg170000000000042.jpg".
		headImageName = "headImageCheck/" + mobile + "_regheadImg";
		headImageName += String.valueOf(System.currentTimeMillis())
				+ new Random().nextInt(9999);
		headImageName += ".jpg";
		LocationHelper.getInstance().start();
		// Restores the camera output path after the activity is recreated; any exception here is
		// ignored and leaves headImagePath as it was.
		try {
			headImagePath = getSavedInstanceState().getString("path");
		} catch (Exception e) {
		}
	}

	final void showAvatarDialog() {
		new AlertDialog.Builder(this)
				.setTitle("设置头像...")
				.setNegativeButton("相册", new GalleryPickListener(this))
				.setPositiveButton("拍照", new CameraCaptureListener(this))
				.show();
	}

	// 保存界面入栈状态信息
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved so that request 2 can still find the camera file if the activity is recreated
		// while the camera app is in front.
		outState.putString("path", headImagePath);
		super.onSaveInstanceState(outState);
	}

	// 判断渠道
	@SuppressWarnings("resource")
	private String readChannel() {
		// Reads /META-INF/channel byte by byte into a 1024-byte buffer and decodes it with the
		// platform default charset. Returns null when the resource is absent or reading throws an
		// IOException.
		String result = null;
		if (getClass().getResource("/META-INF/channel") != null) {
			try {
				InputStream in = getClass().getResourceAsStream(
						"/META-INF/channel");
				byte[] buffer = new byte[1024];
				int i = 0;
				int nextByte = 0;
				while ((nextByte = in.read()) != -1) {
					buffer[i] = (byte) nextByte;
					i++;
				}
				in.close();
				result = new String(buffer, 0, i);
				System.out.println(new String(buffer, 0, i));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 carries the picked image URI in data. Request 2 relies on the camera having
		// written to headImagePath, so only RESULT_OK is checked. Request 3 brings the cropped
		// bitmap in the "data" extra, and a missing extra leaves the avatar unchanged.
		switch (requestCode) {
		case 1:
			if (data != null)
				cropImage(data.getData());
			break;
		case 2:
			if (resultCode == RESULT_OK)
				cropImage(Uri.fromFile(new File(headImagePath)));
			break;
		case 3:
			if (data != null) {
				Bitmap bitmap = null;
				Bundle extras = data.getExtras();
				if (extras != null)
					bitmap = extras.getParcelable("data");
				if (bitmap != null) {
					avatarImage.setImageBitmap(avatarBitmap = bitmap);
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks the system crop activity for a 1:1 crop scaled to 150 by 150 and returned inline as a
	 * bitmap, which arrives back under request code 3.
	 */
	public void cropImage(Uri uri) {
		// 发送裁剪消息
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	@SuppressWarnings("deprecation")
	final void submitRegistration() {
		DataLoader<RegistEntity> loader = new DataLoader<RegistEntity>(this);
		loader.requestJson(new SubmitInfoCallback(this), RegistEntity.class);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 creates a picker. It opens at year 1993 with month index 1, which is February
		// because DatePickerDialog months start at 0. Any other id returns whatever dateDialog
		// already holds, which may be null.
		switch (id) {
		case 0:
			dateDialog = new DatePickerDialog(this, new DatePickerListener(
					this), 1993, 1, 1);
			break;
		}
		return dateDialog;
	}

	private LiveVipBroadcastReceiver locationReceiver;

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws when the receiver isn't registered, and the empty catch
		// ignores that.
		try {
			unregisterReceiver(locationReceiver);
			locationReceiver = null;
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	/**
	 * Declared static and holds the activity in a field, so it carries no implicit outer-instance
	 * reference.
	 */
	static class LiveVipBroadcastReceiver extends
			BroadcastReceiver {
		
		final AdditionalInfoActivity activity;
		
		LiveVipBroadcastReceiver(AdditionalInfoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("livevip", "定位数据返回");
			BDLocation loc = (BDLocation) intent.getParcelableExtra("result");
			// 定位是否成功
			if (loc != null
					&& (loc.getLocType() == BDLocation.TypeNetWorkLocation
							|| loc.getLocType() == BDLocation.TypeGpsLocation || loc
								.getLocType() == BDLocation.TypeOffLineLocation)) {
				// Only network, GPS and offline fixes are accepted. Any other type, or a missing
				// "result" extra, leaves location unchanged; province, city and district are
				// joined with no separator.
				activity.location = (loc.getProvince() + loc.getCity() + loc
						.getDistrict());
			}
		}
	}
}
