/*
 * Confirmation screen that fills a format string from two intent extras, "gift_price" (default 0)
 * and "objid", and closes when OK is pressed.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

/**
 * 订制发送成功的提示：告诉用户订制已发给谁、托管了多少糖果，确定后关闭
 */
public class TailorHintActivity extends BaseActivity implements View.OnClickListener {
	private TextView hintText;
	private int giftPrice;
	private String objectId;

	@Override
	protected int getLayoutId() {
		return R.layout.tailor_hint;
	}

	@Override
	protected void initView() {
		hintText = (TextView) findViewById(R.id.tailor_hint_text);
	}

	@Override
	protected void setListener() {
		findViewById(R.id.tailor_hint_ok).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		giftPrice = getIntent().getIntExtra("gift_price", 0);
		objectId = getIntent().getStringExtra("objid");
		// objectId is the first format argument and giftPrice the second, so
		// R.string.tailor_hint_text must take them in that order.
		hintText.setText(getString(R.string.tailor_hint_text, objectId, giftPrice));
	}

	@Override
	public void onClick(View v) {
		// OK is the only button with a listener, so every click here closes the screen.
		finish();
	}
}
