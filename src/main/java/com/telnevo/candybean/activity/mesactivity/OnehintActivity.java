/*
 * Shows a short notice with a price taken from the "price" extra, plus a close button that
 * finishes the activity.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class OnehintActivity extends BaseActivity implements OnClickListener {

	Button closeButton;
	TextView priceText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_button:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void initView() {
		closeButton = (Button) findViewById(R.id.close_button);
		priceText = (TextView) findViewById(R.id.promise_text);
		((TextView) findViewById(R.id.lxing_text)).setVisibility(View.GONE);
		int price = getIntent().getIntExtra("price", 0);
		// Shows the price after a red asterisk and before a fixed message; the price is 0 when the
		// extra is missing. Html.fromHtml turns the font tag into a colored span.
		priceText.setText(Html.fromHtml("<font color=\"#ff0000\">*</font>"
				+ price + "\u7cd6\u679c\u5df2\u51bb\u7ed3\uff0c\u8bf7\u5728\u9080\u7ea6\u65f6\u95f4\u5230\u8fbe\u4ee5\u524d\u5904\u7406\u9080\u7ea6\u3002"));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_promise;
	}

	@Override
	protected void setListener() {
		closeButton.setOnClickListener(this);

	}

	@Override
	protected void initData() {
	}
}
