/*
 * Collects a date, a title, content and up to six gallery photos as proof for the date given by
 * the "dateID" extra. Picked images are checked for existence and a 6 MB limit before their paths
 * join photoPaths and show through ImageAdapter. Submitting disables the button and uploads each
 * photo under a freshly built object key, collecting the keys in uploadedKeys; submitProof then
 * sends the proof request through DataLoader with EvidenceCallback.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.UploadNet;
import com.telnevo.candybean.util.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class UploadProofActivity extends BaseActivity implements
		View.OnClickListener {
	private Button backButton, addPhotoButton;
	Button submitButton;
	private Calendar calendar;
	private DatePickerDialog datePicker;
	TextView dateView;
	EditText titleInput, contentInput;
	/**
	 * File paths of picked photos in pick order; uploadPhotos builds one key per entry.
	 */
	ArrayList<String> photoPaths;
	private GridView photoGrid;
	ImageAdapter photoAdapter;
	/**
	 * uploadedKeys holds the keys of the latest upload round joined by commas in photoPaths order,
	 * so two photos give "key1,key2".
	 */
	String dateId, uploadedKeys, userId;
	/**
	 * Set to 0 when a round of uploads starts; once it equals the number of photos, a later submit
	 * skips uploading and sends the proof directly.
	 */
	int uploadedCount;

	@Override
	protected void initView() {
		userId = InernationalApp.getInstance().getUserId();
		Intent intent = getIntent();
		dateId = intent.getStringExtra("dateID");
		backButton = (Button) findViewById(R.id.dialog_cancel);
		submitButton = (Button) findViewById(R.id.dialog_confirm);
		addPhotoButton = (Button) findViewById(R.id.dialog_add_photo);
		dateView = (TextView) findViewById(R.id.time_tv);
		titleInput = (EditText) findViewById(R.id.title_et);
		contentInput = (EditText) findViewById(R.id.content_et);
		photoPaths = new ArrayList<String>();
		photoGrid = (GridView) findViewById(R.id.grid);
		photoAdapter = new ImageAdapter(this, this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemLongClickListener(new ItemLongClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_upload_proof;
	}

	@Override
	protected void setListener() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);
		dateView.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	public void pickImage() {
		Intent i = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		i.setType("image/*");
		startActivityForResult(i, 200);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_confirm:
			// The button is disabled before uploading so a second tap cannot start another round.
			submitButton.setEnabled(false);
			uploadPhotos();
			break;
		case R.id.dialog_cancel:
			finish();
			break;
		case R.id.dialog_add_photo:
			// With six paths already listed the picker is not opened and a toast is shown instead.
			if (photoPaths.size() < 6) {
				pickImage();
			} else {
				Toast.makeText(this, "最多上传6张照片", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.time_tv:
			// Id 0 is the only id onCreateDialog builds, giving a date picker set to today.
			showDialog(0);
			break;
		}
	}

	// 所有照片都已上传时直接提交，否则先逐张上传
	private void uploadPhotos() {
		// No photos means submit at once; all photos already counted as uploaded means submit
		// without uploading again; otherwise every photo is uploaded again under a new key.
		if (photoPaths == null || photoPaths.size() <= 0) {
			submitProof();
		} else if (uploadedCount == photoPaths.size()) {
			submitProof();
		} else {
			// uploadedKeys is rebuilt from scratch: the first key replaces any earlier value and
			// each later one is appended after a comma.
			uploadedCount = 0;
			for (int i = 0; i < photoPaths.size(); i++) {
				String key = buildObjectKey(); 
				if (i == 0) {
					uploadedKeys = key;
				} else {
					uploadedKeys += "," + key;
				}
				uploadPhoto(photoPaths.get(i), key);
			}
		}
	}

	private String buildObjectKey() {
		String fileId = null;
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String sendTime = format.format(date);
		String times = TimeUtils.getTimes();
		// Keys take the form Evidence/dateId/userId/yyyy-MM-dd followed by TimeUtils.getTimes()
		// and a random number from 0 to 99998, ending in .jpg, so two keys built in the same
		// instant differ only in the random part.
		fileId = "Evidence/" + dateId + "/" + userId + "/" + sendTime + times
				+ new Random().nextInt(99999) + ".jpg";
		return fileId;
	}

	private void uploadPhoto(String photoPath, String key) {
		// The file is decoded into bytes by Utils.decodeBitmap, and those bytes, not the file
		// itself, are uploaded under the given key.
		byte[] bitmap = Utils.decodeBitmap(photoPath, 512 * 750, 100);
		UploadNet net = new UploadNet();
		net.uploadDataAli(bitmap, key, new UploadProgressListener(this));
	}

	final void submitProof() {
		showWaiting();
		// The waiting indicator goes up first; EvidenceCallback supplies the request and receives
		// the response parsed as RegistEntity.
		DataLoader loader = new DataLoader(context);
		loader.requestJson(new EvidenceCallback(this), RegistEntity.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for the picker's request code 200 with RESULT_OK are handled, and a null
		// Uri is ignored.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			Uri uri = data.getData();
			if (uri != null) {
				File file = new File(getRealPath(uri));
				if (file.exists()) {
					// 6 * 1024 * 1024 is 6291456 bytes; a larger file is rejected with a toast and
					// not added.
					if (file.length() > 6 * 1024 * 1024) {
						ShowUtil.showToast(getApplicationContext(),
								"图片不能大于6M,请重新选择");
						return;
					}
					// getRealPath runs a second query here to get the path that is stored.
					photoPaths.add(getRealPath(uri));
					photoAdapter.notifyDataSetChanged();
				} else {
					ShowUtil.showToast(context, "文件不存在");
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public String getRealPath(Uri uri) {
		String res = null;
		try {
			// Reads the MediaStore DATA column for the Uri; any exception on the way, such as a
			// null cursor, falls back to the Uri's own path.
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, proj, null, null,
					null);
			cursor.moveToFirst();
			int column_index = cursor.getColumnIndex(proj[0]);
			res = cursor.getString(column_index);
			cursor.close();
		} catch (Exception e) {
			res = uri.getPath();
		}
		return res;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 builds a new picker, set to today from a fresh Calendar; any other id returns
		// the last picker built, or null if none was.
		switch (id) {
		case 0:
			calendar = Calendar.getInstance();
			datePicker = new DatePickerDialog(this, new DateSetListener(
					this), calendar.get(Calendar.YEAR), calendar
					.get(Calendar.MONTH), calendar
					.get(Calendar.DAY_OF_MONTH));
			break;

		default:
			break;
		}
		return datePicker;
	}

	/**
	 * Asks before deleting the photo at the given grid position; the position goes to
	 * DeleteConfirmListener, and the negative button uses NoOpListener.
	 */
	final void confirmDeletePhoto(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DeleteConfirmListener(this,position));
		builder.setNegativeButton("取消", new NoOpListener(this));
		builder.create().show();
	}

}
