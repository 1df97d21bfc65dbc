/*
 * Lets the user send candy to another user, either with the fixed coin option or with a gift
 * picked in GiftActivity. The target user id arrives as the "objid" extra, and the gift choice
 * comes back through onActivityResult. sendGift hands the request to GiftSendCallback, which reads
 * targetId, payByGift and price from this activity. The option layouts' listeners switch payByGift
 * between its two modes, and the send button calls sendGift.
 */
package com.telnevo.candybean.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;

public class DonateActivity extends BaseActivity {
	RelativeLayout coinOptionLayout;
	RelativeLayout giftOptionLayout;
	ImageView giftImage;
	private TextView priceText;
	private TextView sendButton;
	private TextView closeText;
	/**
	 * Id of the user receiving the donation, from the "objid" extra; GiftSendCallback posts it and
	 * passes it on to the chat screen.
	 */
	String targetId;
	/**
	 * Price of the gift picked in GiftActivity; it is only posted when payByGift is 0, otherwise a
	 * fixed 2 is charged.
	 */
	int price;

	/** 1: coin is chosen, 0: gift is chosen */
	int payByGift=1;
	private TextView hintText;

	@Override
	protected void initView() {
		coinOptionLayout=(RelativeLayout) findViewById(R.id.choose_coin);
		giftOptionLayout=(RelativeLayout) findViewById(R.id.choose_gift);
		giftImage=(ImageView)findViewById(R.id.gift_type_image);
		priceText=(TextView)findViewById(R.id.gift_price);
		closeText=(TextView)findViewById(R.id.donate_close);
		sendButton=(TextView)findViewById(R.id.donate_send);
		hintText=(TextView)findViewById(R.id.gift_uncheck_default);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_donate_reward;
	}

	@Override
	protected void setListener() {
		coinOptionLayout.setOnClickListener(new ResetDonateListener(this));
		giftOptionLayout.setOnClickListener(new GiftChooseListener(this));
		closeText.setOnClickListener(new CloseDonateListener(this));
		sendButton.setOnClickListener(new SendDonateListener(this));
	}

	@Override
	protected void initData() {
		DisplayImageOptions options=new DisplayImageOptions.Builder()
		.cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.showImageForEmptyUri(R.drawable.ic_my_sex_boy)
		.showImageOnFail(R.drawable.ic_my_sex_boy)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		InernationalApp.initImageLoader(this, options);
		
		targetId=getIntent().getStringExtra("objid");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 100 matches the one GiftChooseListener uses; a cancelled pick returns no OK
		// result and leaves the coin option selected.
		if(requestCode==100&&resultCode==RESULT_OK){
			if(data!=null){
				payByGift=0;
				giftOptionLayout.setBackgroundResource(R.drawable.yellow_boarder_selected);
				coinOptionLayout.setBackgroundResource(R.drawable.normal_boarder);
				priceText.setVisibility(View.VISIBLE);
				// A missing "gprice" extra falls back to 0.
				price=data.getIntExtra("gprice", 0);
				priceText.setText(price+"糖果");
				hintText.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage("http://www.imagehost.example/"+ data.getStringExtra("gimgpath"), giftImage);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * send gift or reward
	 */
	final void sendGift(){
		// The waiting dialog shown here is hidden in GiftSendCallback.onResult.
		showWaiting();
		new DataLoader<AddBackEntity>(this).requestJson(new GiftSendCallback(this), AddBackEntity.class);
	}
}
