/*
 * Lets the user pick a wish or gift mode, a date or wish-paper option, and either a preset gift or
 * one picked in GiftActivity, then submits them for the user given by "objid". loadWish requests
 * the wish-gift data through WishGiftCallback. PubSubmitListener copies the selected option into
 * giftId and giftPrice. It then calls submit directly or, in gift mode, first collects a contact
 * from NewAgreeDateActivity. Selection lives in the views' selected flags, which onClick keeps
 * exclusive within each pair.
 */
package com.telnevo.candybean.activity.common;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.WishGiftEntity;
import com.telnevo.candybean.item.AddBackEntity;

public class PubNormalActivity extends BaseActivity implements
		OnClickListener {
	TextView tabWish, tabGift, dateTab;
	private TextView wishPaperTab;
	LinearLayout presetOption;
	ImageView presetImage;
	TextView presetText;
	private LinearLayout chosenOption;
	private ImageView chosenImage;
	private TextView chosenPriceText;
	private Button backButton;
	Button sendButton;
	/**
	 * Preset and chosen gift ids and prices are kept apart; PubSubmitListener copies whichever
	 * option is selected into giftId and giftPrice.
	 */
	String presetGiftId;
	String chosenGiftId;
	int presetPrice;
	int chosenPrice;
	String targetId;
	String giftId;
	int giftPrice;
	/**
	 * Contact text returned by NewAgreeDateActivity, set just before submit in gift mode.
	 */
	String contact;

	@Override
	protected void initView() {
		tabWish = (TextView) findViewById(R.id.lt_wish);
		tabGift = (TextView) findViewById(R.id.lt_gift);
		dateTab = (TextView) findViewById(R.id.lt_date);
		wishPaperTab = (TextView) findViewById(R.id.date_wish_paper);
		presetOption = (LinearLayout) findViewById(R.id.donatee_layout);
		presetImage = (ImageView) findViewById(R.id.donate_gift_image);
		presetText = (TextView) findViewById(R.id.donate_gift_price);
		chosenOption = (LinearLayout) findViewById(R.id.donatee_chosen_gift);
		chosenImage = (ImageView) findViewById(R.id.chosen_gift_image);
		chosenPriceText = (TextView) findViewById(R.id.chosen_gift_price);
		backButton = (Button) findViewById(R.id.button_cancel);
		sendButton = (Button) findViewById(R.id.button_send);
		// setListener replaces this listener with PubCloseListener; both finish the screen.
		backButton.setOnClickListener(new PubBackListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_int_third_choose;
	}

	@Override
	protected void setListener() {
		backButton.setOnClickListener(new PubCloseListener(this));
		sendButton.setOnClickListener(new PubSubmitListener(this));

		tabWish.setOnClickListener(this);
		tabGift.setOnClickListener(this);
		dateTab.setOnClickListener(this);
		wishPaperTab.setOnClickListener(this);

		presetOption.setOnClickListener(this);
		chosenOption.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Default state: wish mode, the date option and the preset gift are selected.
		tabWish.setSelected(true);
		dateTab.setSelected(true);
		presetOption.setSelected(true);
		targetId = getIntent().getStringExtra("objid");
		// Without a target id the screen closes and nothing is loaded.
		if (targetId == null)
			finish();
		else {
			if (getIntent().getIntExtra("chat", 0) == 1) {
				// When opened with extra "chat" set to 1, the gift tab is hidden, so only wish
				// mode can be chosen.
				tabGift.setVisibility(View.GONE);
			}
			loadWish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 3 comes from PubSubmitListener in gift mode; result code 2 carries the contact
		// and triggers submit.
		if (requestCode == 3) {
			if (resultCode == 2) {
				contact = data.getStringExtra("contact");
				submit();
			}
		}
		if (requestCode == 100 && resultCode == RESULT_OK) {
			if (data != null) {
				// The chosen option becomes selected only once a gift actually comes back, so a
				// cancelled pick leaves the preset selected.
				chosenOption.setSelected(true);
				presetOption.setSelected(false);
				chosenPriceText.setText(data.getIntExtra("gprice", 0) + "糖果");
				chosenGiftId = data.getStringExtra("giftid");
				chosenPrice = data.getIntExtra("gprice", 0);
				ImageLoader.getInstance().displayImage(
						"http://www.imagehost.example/"+ data.getStringExtra("gimgpath"), chosenImage);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 提交
	 */
	final void submit() {
		// Disabling send keeps a second tap from starting another request while this one runs.
		sendButton.setEnabled(false);
		showWaiting();
		new DataLoader<AddBackEntity>(context).requestJson(new SaveGeneralCallback(this), AddBackEntity.class);
	}

	/**
	 * 获取礼物描述
	 */
	private void loadWish() {
		showWaiting();
		new DataLoader<WishGiftEntity>(context).requestJson(new WishGiftCallback(this), WishGiftEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lt_wish:
			tabWish.setSelected(true);
			tabGift.setSelected(false);
			dateTab.setEnabled(true);
			dateTab.setSelected(true);
			wishPaperTab.setSelected(false);
			break;
		case R.id.lt_gift:
			tabWish.setSelected(false);
			tabGift.setSelected(true);
			// Gift mode disables the date option and forces wish paper, so date and wish paper
			// stay mutually exclusive.
			dateTab.setEnabled(false);
			dateTab.setSelected(false);
			wishPaperTab.setSelected(true);
			break;
		case R.id.lt_date:
			dateTab.setSelected(true);
			wishPaperTab.setSelected(false);
			break;
		case R.id.date_wish_paper:
			wishPaperTab.setSelected(true);
			dateTab.setSelected(false);
			break;
		case R.id.donatee_layout:
			presetOption.setSelected(true);
			chosenOption.setSelected(false);
			break;
		case R.id.donatee_chosen_gift:
			// 选择礼物
			Intent intent = new Intent(context, GiftActivity.class);
			// Type 1 becomes GiftActivity's classify; the result arrives with request code 100 in
			// onActivityResult.
			intent.putExtra("type", 1);
			startActivityForResult(intent, 100);
			break;
		default:
			break;
		}
	}
}
