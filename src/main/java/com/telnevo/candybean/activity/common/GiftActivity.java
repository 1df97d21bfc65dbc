/*
 * Shows a grid of gifts the user can pick from and returns the pick to the screen that started it.
 * The "type" extra becomes classify, which GiftLoadCallback posts when fetching the gift list. The
 * reply fills the adapter, and then showGiftTypes builds a row of type icons that filter the grid.
 * Item taps mark a selection in the adapter, and the confirm button (GiftConfirmListener) returns
 * that selection as extras.
 */
package com.telnevo.candybean.activity.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.GiftListAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.GiftEntity;
import com.telnevo.candybean.item.Gift;
import com.telnevo.candybean.item.GiftItem;
import com.telnevo.candybean.item.GiftType;
import com.telnevo.candybean.util.ShowUtil;

import java.util.ArrayList;

public class GiftActivity extends BaseActivity {
	private GridView gridView;
	ArrayList<GiftType> giftTypes;
	ArrayList<Gift> gifts;
	GiftItem giftData;
	int classify;
	private Button confirmButton;
	GiftListAdapter<Gift> giftAdapter;
	LinearLayout typeContainer;

	private void initImageLoader() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		InernationalApp.initImageLoader(this, options);
	}

	@Override
	protected void initView() {
		initImageLoader();
		// GiftChooseListener passes 2 and PubNormalActivity passes 1; a missing extra gives 0.
		classify = getIntent().getIntExtra("type", 0);
		((TextView) findViewById(R.id.tv_head_title)).setText(R.string.choose_gift);
		gridView = (GridView) findViewById(R.id.gridview);
		typeContainer = (LinearLayout) findViewById(R.id.gift_type_container);
		confirmButton = (Button) findViewById(R.id.choose_gift_ok);
		// The adapter must exist before loadGifts runs, since GiftLoadCallback adds the loaded
		// gifts to it.
		giftAdapter = new GiftListAdapter<Gift>(this);
		gridView.setAdapter(giftAdapter);
		ShowUtil.showToast(this, "礼物加载中");
		loadGifts();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_choose_gift;
	}

	@Override
	protected void setListener() {
		confirmButton.setOnClickListener(new GiftConfirmListener(this));
		gridView.setOnItemClickListener(new GiftItemClickListener(this));
	}

	@Override
	protected void initData() {
	}

	public void loadGifts() {
		new DataLoader<GiftEntity>(this).requestJson(new GiftLoadCallback(this), GiftEntity.class);
	}
	
	 final void showGiftTypes() {
		// With no types loaded, no icons are built and the grid stays unfiltered.
		if (giftTypes==null||giftTypes.size() == 0) return;
		ImageView typeImg = (ImageView) findViewById(R.id.tv_live);
		View sepView = findViewById(R.id.v_sep);
		for (int i = 0; i < giftTypes.size(); i++) {
			final GiftType giftType = giftTypes.get(i);
			// The first type is filtered and highlighted up front, so the grid opens on one
			// category.
			if (i == 0) 
				giftAdapter.getGiftFilter().filter(giftType.getId());
			ImageView imageView = new ImageView(context);
			// Icons and separators copy the layout params of template views in the layout, so
			// their size is set there.
			imageView.setLayoutParams(typeImg.getLayoutParams());
			typeContainer.addView(imageView);
			ImageLoader.getInstance().displayImage("http://www.imagehost.example/"+ giftType.getTypeImage(), imageView);
			imageView.setOnClickListener(new GiftTypeClickListener(this, giftType,imageView));
			if (i == 0) 
				imageView.setBackgroundResource(R.color.gray);
			// Separators go only between icons: 3 types give 3 icons and 2 separators, 5 children
			// in typeContainer.
			if (i < giftTypes.size() - 1) {
				View separatorView = new View(context);
				separatorView.setLayoutParams(sepView.getLayoutParams());
				typeContainer.addView(separatorView);
			}
		}
	}
}
