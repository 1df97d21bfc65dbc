/*
 * Shows the video hint layout, whose cancel button gets a FinishClickListener bound to this
 * activity.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.Button;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class VideoHintActivity extends BaseActivity {

	private Button closeButton;
	
	@Override
	protected void initView() {
		closeButton = (Button) findViewById(R.id.btn_dialog_cancel);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video_hint;
	}


	@Override
	protected void setListener() {
		closeButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	protected void initData() {
		
	}

}
