/*
 * Builds a custom request: the user picks a form (video, audio or text) and a duration, fills in
 * one or two texts, chooses a gift and submits. initData loads the gift list from the server and
 * the hint arrays, then starts in form 3. onCheckedChanged keeps the duration and form choices in
 * step; applyMode shows only the layouts a form uses and sets random sample hints. On commit,
 * onClick strips the duration suffix, checks the visible texts and hands the checked gift choice
 * to submitGift, which sends LaunchCustomRequest.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.GiftActivity;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.WishGiftEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.ShowUtil;

import java.util.Random;

public class PersonalTailorDetailActivity extends BaseActivity implements
		OnClickListener, OnCheckedChangeListener {

	private LinearLayout dreamLayout;
	private LinearLayout performLayout;
	private TextView giftPriceText;
	private ImageView giftImage;
	EditText dreamInput;
	EditText performInput;
	private RadioGroup typeGroupA;
	private RadioGroup typeGroupB;
	private RadioGroup formGroup;
	Button submitButton;
	ImageView coverImage;
	private CheckedTextView giftCheck;
	CheckedTextView videoCheck;
	TextView videoLabel;
	private LinearLayout bottomLayout;
	/**
	 * Holds the text of the selected duration button and starts as "5S". Commit cuts it at "S", so
	 * "30S" becomes "30".
	 */
	String durationValue;
	private String giftId;
	String mediaId;
	private int giftPrice;
	int mediaPrice;
	/**
	 * Form id read by applyMode: 1 is video, 2 audio, 3 text. initData sets it to 3 before the
	 * first applyMode call.
	 */
	int mode = 1;
	private String[] dreamHintsShort;
	private String[] performHintsShort;
	private String[] performHints;
	private String[] dreamHints;
	String objId;
	ImageLoader imageLoader = ImageLoader.getInstance();
	String dreamText;
	String performText;
	/**
	 * Set while one duration group clears the other, so the clear does not run the selection logic
	 * again.
	 */
	private Boolean ignoreCheckChange = false;

	@Override
	protected int getLayoutId() {
		return R.layout.customize_details;
	}

	@Override
	protected void initView() {
		dreamInput = (EditText) findViewById(R.id.edit_dream);
		performInput = (EditText) findViewById(R.id.edit_perform);
		dreamInput.setOnFocusChangeListener(new FirstFieldFocusListener(this));
		performInput.setOnFocusChangeListener(new SecondFieldFocusListener(
				this));

		dreamLayout = (LinearLayout) findViewById(R.id.layout_customize_one);
		performLayout = (LinearLayout) findViewById(R.id.layout_customize_two);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		((TextView) findViewById(R.id.back_button)).setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.commit_button);
		giftCheck = (CheckedTextView) findViewById(R.id.gift_check);
		videoCheck = (CheckedTextView) findViewById(R.id.video_check);
		giftPriceText = (TextView) findViewById(R.id.gift_price);
		videoLabel = (TextView) findViewById(R.id.video_label);
		coverImage = (ImageView) findViewById(R.id.video_cover);
		giftImage = (ImageView) findViewById(R.id.gift_image);

		typeGroupA = (RadioGroup) findViewById(R.id.type_group_a);
		typeGroupB = (RadioGroup) findViewById(R.id.type_group_b);
		formGroup = (RadioGroup) findViewById(R.id.mode_group);
		typeGroupA.setOnCheckedChangeListener(this);
		typeGroupB.setOnCheckedChangeListener(this);
		formGroup.setOnCheckedChangeListener(this);
		durationValue = "5S";

		giftCheck.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(R.string.customize_title);

		videoCheck.setOnClickListener(this);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void initData() {
		objId = getIntent().getStringExtra("objid");
		// The hint arrays are read next, before applyMode, which indexes into them.
		loadWishGifts();

		dreamHintsShort = getResources().getStringArray(
				R.array.dreamHintsShort);
		performHintsShort = getResources().getStringArray(
				R.array.performHintsShort);
		performHints = getResources().getStringArray(R.array.performHints);
		dreamHints = getResources().getStringArray(R.array.dreamHints);

		mode = 3;
		applyMode(mode);
	}

	private void submitGift(String gid, int price) {
		// A null id means no gift has been picked yet, so nothing is sent.
		if (gid == null) {
			ShowUtil.showToast(this, "请选择礼物");
		} else {

			// Submit is disabled before the request, so a second tap cannot send it again.
			submitButton.setEnabled(false);

			showWaiting();
			new DataLoader<AddBackEntity>(this).requestJson(new LaunchCustomRequest(
					this, gid, price), AddBackEntity.class);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commit_button:
			// ex:30S -> 30
			if (durationValue != null) {
				Log.e("ctime", durationValue);
				// Keeps only the part before the first "S". A value already stripped by an earlier
				// tap has no "S" and is left unchanged.
				if (durationValue.contains("S")) {
					durationValue = durationValue.substring(0,
							durationValue.indexOf("S"));
				}

				dreamText = dreamInput.getText().toString().trim();
				// Unlike the dream text this is not trimmed, so spaces count toward the length
				// limits.
				performText = performInput.getText().toString();

				// Only visible fields are checked, and an empty field falls back to its current
				// hint. Lengths from 5 to 60 characters pass, so 4 fails and 60 passes. Each break
				// leaves the switch, so nothing is submitted.
				if (dreamLayout.getVisibility() == View.VISIBLE) {
					if (TextUtils.isEmpty(dreamText))
						dreamText = dreamInput.getHint().toString();
					if (dreamText.length() > 60) {
						ShowUtil.showToast(this, "梦想话语必须少于60个字");
						break;
					} else if (dreamText.length() < 5) {
						ShowUtil.showToast(this, "梦想话语必须5个字以上");
						break;
					}
				}

				if (performLayout.getVisibility() == View.VISIBLE) {
					if (TextUtils.isEmpty(performText))
						performText = performInput.getHint().toString();
					if (performText.length() > 60) {
						ShowUtil.showToast(this, "表现形式必须少于60个字");
						break;
					} else if (performText.length() < 5) {
						ShowUtil.showToast(this, "表现形式必须5个字以上");
						break;
					}
				}

				// Video takes precedence over the gift. If neither is checked, the tap does
				// nothing after validation.
				if (videoCheck.isChecked()) {
					submitGift(mediaId, mediaPrice);

				} else if (giftCheck.isChecked()) {
					submitGift(giftId, giftPrice);
				}
			} else {
				ShowUtil.showToast(this, "请输入时长");
			}
			break;
		case R.id.gift_check:
			Intent intent = new Intent();
			intent.setClass(this, GiftActivity.class);
			intent.putExtra("type", 2);
			// Request code 100 is matched in onActivityResult.
			startActivityForResult(intent, 100);
			break;
		case R.id.back_button:
			finish();
			break;
		case R.id.video_check:

			videoCheck.setChecked(true);
			giftCheck.setChecked(false);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful pick that returns data changes the gift choice; a cancel keeps the
		// previous one.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			giftCheck.setText("");
			// A missing price extra is both shown and stored as 0.
			giftPriceText.setText(data.getIntExtra("gprice", 0) + "糖果");
			giftCheck.setChecked(true);

			giftId = data.getStringExtra("giftid");
			giftPrice = data.getIntExtra("gprice", 0);
			// The returned image path is appended to a fixed server base URL.
			imageLoader.displayImage("http://www.app-server.example/"
					+ data.getStringExtra("gimgpath"), giftImage);
			// Picking a gift unchecks video, just as tapping video unchecks the gift, so at most
			// one is checked after either action.
			videoCheck.setChecked(false);

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loadWishGifts() {
		showWaiting();
		new DataLoader<WishGiftEntity>(this).requestJson(new CustomGiftRequest(this),
				WishGiftEntity.class);
	}

	private void applyMode(int modeId) {

		// Everything is hidden first, so each case only has to show what its form needs.
		bottomLayout.setVisibility(View.GONE);
		dreamLayout.setVisibility(View.GONE);
		performLayout.setVisibility(View.GONE);

		switch (modeId) {
		case 1:
			bottomLayout.setVisibility(View.VISIBLE);
			dreamLayout.setVisibility(View.VISIBLE);

			performLayout.setVisibility(View.VISIBLE);
			// The random generator is seeded by the clock. One index picks both long hints, so
			// performHints needs at least as many entries as dreamHints.
			final int indexOne = new Random(System.currentTimeMillis())
					.nextInt(dreamHints.length);
			// A focused field keeps its hint, so the text does not change while the user is
			// typing.
			if (!dreamInput.hasFocus()) {
				dreamInput.setHint(dreamHints[indexOne]);
			}
			if (!performInput.hasFocus()) {
				performInput.setHint(performHints[indexOne]);
			}

			break;
		case 2:
			bottomLayout.setVisibility(View.VISIBLE);
			dreamLayout.setVisibility(View.VISIBLE);

			final int indexAudio = new Random(System.currentTimeMillis())
					.nextInt(dreamHintsShort.length);
			if (!dreamInput.hasFocus()) {
				dreamInput.setHint(dreamHintsShort[indexAudio]);
			}

			break;
		// The text form shows only the perform field, without the bottom layout.
		case 3:

			performLayout.setVisibility(View.VISIBLE);
			final int indexText = new Random(System.currentTimeMillis())
					.nextInt(performHintsShort.length);
			if (!performInput.hasFocus()) {
				performInput.setHint(performHintsShort[indexText]);
			}

			break;

		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck reports checkedId -1, and that value is filtered out here.
		if (group != null && checkedId > -1) {
			if (!ignoreCheckChange) {
				// typeGroupA and typeGroupB act as one duration group: a choice in one clears the
				// other.
				if (group == typeGroupA) {
					ignoreCheckChange = true;
					typeGroupB.clearCheck();
					ignoreCheckChange = false;
				} else if (group == typeGroupB) {
					ignoreCheckChange = true;
					typeGroupA.clearCheck();
					ignoreCheckChange = false;
				}
				RadioButton selected = (RadioButton) group
						.findViewById(group.getCheckedRadioButtonId());
				if (group == formGroup) {

					// The button tag picks the form: "video" gives 1, "audio" gives 2, anything
					// else gives 3.
					if (selected.getTag().toString().equals("video")) {
						mode = 1;
					} else if (selected.getTag().toString().equals("audio")) {
						mode = 2;
					} else {
						mode = 3;
					}

					applyMode(mode);
				} else {
					// For either duration group, the button's text (for example "30S") becomes the
					// duration.
					durationValue = selected.getText().toString();
				}
			}
		}
	}
}
