/*
 * Shows one help question and its answer, both passed in as Intent extras, under the help title.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class QuestionActivity extends BaseActivity {

	private TextView problemTV,centerTV;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_question;
	}

	@Override
	protected void initView() {
		problemTV = (TextView) findViewById(R.id.tv_hint);
		centerTV = (TextView) findViewById(R.id.tv_center_answer);
		// String concatenation turns a missing "problem" or "center" extra into the text "null"
		// after the prefix instead of failing.
		problemTV.setText("问："+getIntent().getStringExtra("problem"));
		centerTV.setText("答："+getIntent().getStringExtra("center"));
		TextView headTV = (TextView) findViewById(R.id.tv_head_middle);
		headTV.setText(R.string.help_question);
		
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {

	}

}
