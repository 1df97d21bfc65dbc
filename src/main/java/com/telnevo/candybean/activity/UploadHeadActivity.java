/*
 * Lets the user choose an avatar from the gallery or the camera, crop it square, shrink it and
 * preview it. showPickDialog offers the two sources. Their results come back through
 * onActivityResult, which hands the image to the system cropper under request code 3. The cropped
 * bitmap is then compressed into avatarBitmap and shown. uploadHead runs the upload through
 * UploadHeadCallback with the given key, and both back paths go to the home page.
 */
package com.telnevo.candybean.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.RegistEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class UploadHeadActivity extends BaseActivity {
	ImageView avatarView;
	TextView saveView;
	File photoFile;
	String mobile;
	String userId;
	String imageStamp;
	/**
	 * Null until a crop result arrives; after that it holds the compressed avatar.
	 */
	Bitmap avatarBitmap = null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_uploadhead;
	}

	@Override
	protected void initView() {
		mobile = getIntent().getStringExtra("mobile");
		userId = getIntent().getStringExtra("userid");
		avatarView = (ImageView) findViewById(R.id.avatar_view);
		saveView = (TextView) findViewById(R.id.save_button);
	}

	@Override
	protected void setListener() {
		avatarView.setOnClickListener(new ConfirmClickListener(this));
		saveView.setOnClickListener(new HeadUploadClickListener(this));
	}

	@Override
	protected void initData() {
	}

	public void uploadHead(String headKey) {
		DataLoader<RegistEntity> loader = new DataLoader<RegistEntity>(this);
		loader.requestJson(new UploadHeadCallback(this, headKey), RegistEntity.class);
	}

	final void showPickDialog() {
		new AlertDialog.Builder(this).setTitle("设置头像...")
				.setNegativeButton("相册", new GalleryClickListener(this))
				.setPositiveButton("拍照", new CameraClickListener(this)).show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Code 2 crops photoFile only when the result is OK and the file is set. Code 1 crops
		// whatever URI the picker returned in data.
		case 2: {
			if (resultCode == Activity.RESULT_OK) {

				if (photoFile != null) {
					cropImage(Uri.fromFile(photoFile));
				}
			}
		}
			break;
		case 1: {
			if (data != null) {
				cropImage(data.getData());
			}
			break;
		}
		// This is the result of cropImage. Because return-data is set, the cropped bitmap comes
		// back in extras under "data". It is compressed toward 30 KB before it is displayed.
		case 3: {
			if (data != null) {

				Bundle extras = data.getExtras();
				Bitmap photo = null;
				if (extras != null) {
					photo = extras.getParcelable("data");
				}
				if (photo != null) {
					// 返回的头像设置
					avatarBitmap = compressBitmap(photo, 30);

					avatarView.setImageBitmap(avatarBitmap);
				}

			}
			break;
		}
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	// 调用系统图片截取工具
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 宽高比例及输出尺寸
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// Fixed 1:1 ratio with a 150×150 output. return-data asks for the bitmap inside the result
		// Intent instead of a file.
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	public static Bitmap compressBitmap(Bitmap image, double maxsize) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// Integer division truncates the size to whole KB before the comparison. So a 30.9 KB JPEG
		// counts as 30 and comes back unchanged when maxsize is 30.
		double sizeKb = baos.toByteArray().length / 1024;
		if (sizeKb > maxsize) {
			// 获取bitmap大小 是允许最大大小的多少倍
			double ratio = sizeKb / maxsize;
			// 将宽度和高度缩小对应的平方根倍
			double scale = Math.sqrt(ratio);
			// Byte size tracks area, so each side shrinks by the square root. For example, 120 KB
			// against a limit of 30 gives ratio 4 and scale 2, so a 300×300 image is zoomed to
			// 150×150.
			Bitmap bm = zoomImage(image, image.getWidth() / scale, image.getHeight() / scale);
			return bm;
		}
		return image;
	}

	@Override
	public void back(View view) {
		// Only the header's left button is handled; any other id returns without action.
		switch (view.getId()) {
		case R.id.common_head_left:
			back();
			break;
		default:
			return;
		}
	}

	@Override
	public void onBackPressed() {
		back();
	}

	/**
	 * Opens HomePageActivity and finishes, rather than returning to the previous screen. This
	 * applies to the system back key and to the header button alike.
	 */
	private void back() {
		startActivity(new Intent(context, HomePageActivity.class));
		finish();
	}
}
