/*
 * Lets the user set two wish gifts, each shown as an image, a price in candies and a hint.
 * initView sets up image loading, finds the views, requests the stored wish gifts and hides both
 * hints. setListener wires the two gift buttons and initData wires the submit button. Picks come
 * back through onActivityResult: request code 100 fills the first slot and 101 fills the second,
 * and each records the chosen gift id in firstGiftId or secondGiftId.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.WishGiftEntity;

/**
 * 制定礼物界面
 * 
 */
public class CustomManageActivity extends BaseActivity {
	private Button firstGiftButton;
	private Button secondGiftButton;
	ImageView firstGiftImage;
	ImageView secondGiftImage;
	TextView firstGiftPrice;
	TextView secondGiftPrice;
	Button submitButton;
	TextView firstGiftHint;
	TextView secondGiftHint;
	protected ImageLoader imageLoader;
	String savedFirstGiftId;
	String savedSecondGiftId;
	/**
	 * Filled in by onActivityResult from the returned "giftid" extra, one per slot, and stay null
	 * until a pick for that slot returns OK.
	 */
	String firstGiftId;
	String secondGiftId;

	/**
	 * Image options are set before the views are found. The gift request is sent before the hint
	 * views are looked up, and both hints start out invisible.
	 */
	@Override
	protected void initView() {
		// Init imagehelper
		initImageOptions();

		// 初始化控件
		firstGiftPrice = (TextView) findViewById(R.id.first_gift_price);
		secondGiftPrice = (TextView) findViewById(R.id.second_gift_price);
		firstGiftButton = (Button) findViewById(R.id.first_gift_select);
		secondGiftButton = (Button) findViewById(R.id.second_gift_custom);
		firstGiftImage = (ImageView) findViewById(R.id.first_gift_image);
		secondGiftImage = (ImageView) findViewById(R.id.second_gift_image);
		submitButton = (Button) findViewById(R.id.gift_submit_button);
		imageLoader = ImageLoader.getInstance();
		((TextView) findViewById(R.id.title_view)).setText(R.string.offical_gift);
		loadWishGifts();
		firstGiftHint = (TextView) findViewById(R.id.first_gift_hint);
		secondGiftHint = (TextView) findViewById(R.id.second_gift_hint);
		// Hints start hidden here and are hidden again after each successful pick.
		firstGiftHint.setVisibility(View.INVISIBLE);
		secondGiftHint.setVisibility(View.INVISIBLE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_custom_manage;
	}

	@Override
	protected void setListener() {
		firstGiftButton.setOnClickListener(new AppointGiftClickListener(this));
		secondGiftButton.setOnClickListener(new CustomGiftClickListener(this));
	}

	/**
	 * Only RESULT_OK replies to request 100 or 101 are handled, so a cancelled pick or any other
	 * code leaves the slot unchanged. A missing "gprice" extra reads as 0, so the price shows as
	 * "0糖果". The returned image path is appended to a fixed host URL before it is displayed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (100 == requestCode && resultCode == RESULT_OK) {
			firstGiftId = data.getStringExtra("giftid");
			int gprice = data.getIntExtra("gprice", 0);
			String gImagePath = data.getStringExtra("gimgpath");
			firstGiftPrice.setText(String.valueOf(gprice) + "糖果");

			imageLoader.displayImage("http://www.app-host.example/" + gImagePath, firstGiftImage);
			firstGiftHint.setVisibility(View.INVISIBLE);
		} else if (101 == requestCode && resultCode == RESULT_OK) {
			secondGiftId = data.getStringExtra("giftid");
			int gprice = data.getIntExtra("gprice", 0);
			String gImagePath = data.getStringExtra("gimgpath");
			secondGiftPrice.setText(String.valueOf(gprice) + "糖果");
			imageLoader.displayImage("http://www.app-host.example/" + gImagePath, secondGiftImage);
			secondGiftHint.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Shows the waiting indicator first, then sends the JSON request whose reply goes to
	 * WishGiftLoader, parsed as WishGiftEntity.
	 */
	private void loadWishGifts() {
		showWaiting();

		DataLoader<WishGiftEntity> dataLoader = new DataLoader<WishGiftEntity>(this);
		dataLoader.requestJson(new WishGiftLoader(this), WishGiftEntity.class);
	}

	@Override
	protected void initData() {
		submitButton.setOnClickListener(new SaveGiftClickListener(this));
	}

	/**
	 * The dialog's description view is hidden, so the fixed tip text appears only in the title
	 * view. The OK button closes the dialog through DialogDismissListener. The method is
	 * package-visible rather than private.
	 */
	final void showTipDialog() {
		final Dialog dialog = new Dialog(act, R.style.dialog);
		dialog.setContentView(R.layout.custom_gift_dialog);
		TextView tipText = (TextView) dialog.findViewById(R.id.edit_dialog_title);
		Button okButton = (Button) dialog.findViewById(R.id.edit_dialog_ok);
		TextView editDialogTitle = (TextView) dialog.findViewById(R.id.edit_dialog_desc);
		editDialogTitle.setVisibility(View.GONE);
		tipText.setText("*TA人向你订制照片/音频/视频后赠予你答谢礼物，你所设置的礼物仅供TA人参考;");
		okButton.setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * Builds options with memory and disc caching, power-of-two downsampling (decoding at 1/2, 1/4
	 * and so on of full size) and RGB_565 bitmaps, which use two bytes per pixel instead of four.
	 * The options are then handed to the app's image-loader setup.
	 */
	private void initImageOptions() {
		ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;

		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
			.imageScaleType(imageScaleType).bitmapConfig(Bitmap.Config.RGB_565).build();
		InernationalApp.initImageLoader(this, options);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
