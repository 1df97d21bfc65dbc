/*
 * Living-conditions screen with three rows (rest time, smoking, drinking), loaded as soon as the
 * views are bound. loadSettings shows a waiting indicator and sends a DataLoader JSON request with
 * LivingConditionLoader. submitSettings sends one with LivingConditionSaver, and both expect a
 * BaseEntity.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.BaseEntity;

public class LiveActivity extends BaseActivity {

	String placeholderText = "暂未填写";
	private TableRow rowOne;
	TextView restTimeText;
	private TableRow rowTwo;
	TextView smokingText;
	private TableRow rowThree;
	TextView drinkingText;
	private Button submitButton;

	@Override
	protected void initView() {
		rowOne = (TableRow) findViewById(R.id.live_row_1);
		restTimeText = (TextView) findViewById(R.id.live_value_1);
		rowTwo = (TableRow) findViewById(R.id.live_row_2);
		smokingText = (TextView) findViewById(R.id.live_value_2);
		rowThree = (TableRow) findViewById(R.id.live_row_3);
		drinkingText = (TextView) findViewById(R.id.live_value_3);
		((TextView) findViewById(R.id.title_tv))
				.setText(R.string.live_condition);
		submitButton = (Button) findViewById(R.id.footer_action);
		// Loading starts during initView, after the three value views are bound.
		loadSettings();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_live;
	}

	@Override
	protected void setListener() {
		// Row three (drinking) gets LiveSpecialtyListener, row two (smoking) LiveHobbyListener and
		// row one (rest time) LiveResidenceListener.
		submitButton.setOnClickListener(new LiveActionListener(this));
		rowThree.setOnClickListener(new LiveSpecialtyListener(this));
		rowTwo.setOnClickListener(new LiveHobbyListener(this));
		rowOne.setOnClickListener(new LiveResidenceListener(this));
	}

	@Override
	protected void initData() {

	}

	private void loadSettings() {
		showWaiting();
		new DataLoader<BaseEntity>(this).requestJson(
				new LivingConditionLoader(this), BaseEntity.class);
	}

	/**
	 * Unlike loadSettings, this shows no waiting indicator before the request.
	 */
	public void submitSettings() {
		new DataLoader<BaseEntity>(LiveActivity.this).requestJson(
				new LivingConditionSaver(this), BaseEntity.class);
	}

}
