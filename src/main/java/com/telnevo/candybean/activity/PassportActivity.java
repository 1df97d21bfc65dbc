/*
 * Offers three tappable views: one opens LoginActivity, one opens RegistActivity, and one just
 * closes. The activity is the click listener for all three and picks the action by view id.
 */
package com.telnevo.candybean.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.logactivity.LoginActivity;
import com.telnevo.candybean.activity.logactivity.RegistActivity;
import com.telnevo.candybean.base.BaseActivity;

public class PassportActivity extends BaseActivity implements View.OnClickListener {

	private TextView loginView;

	private TextView registView;

	private ImageView closeView;

	@Override
	protected void initView() {
		loginView = (TextView) findViewById(R.id.item_name);
		registView = (TextView) findViewById(R.id.passport_btn_regist);
		closeView = (ImageView) findViewById(R.id.item_icon);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.passport_btn;
	}

	@Override
	protected void setListener() {

		loginView.setOnClickListener(this);
		registView.setOnClickListener(this);
		closeView.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_name: {
			// Calling finish() after startActivity means pressing back from the opened screen
			// skips this one, since it is no longer in the back stack.
			startActivity(new Intent(context, LoginActivity.class));
			finish();
			break;
		}
		case R.id.passport_btn_regist: {
			startActivity(new Intent(context, RegistActivity.class));
			finish();
			break;
		}
		case R.id.item_icon:
			finish();
			break;

		default:
			break;
		}
	}
}
