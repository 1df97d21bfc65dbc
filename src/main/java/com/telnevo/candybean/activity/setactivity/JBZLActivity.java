/*
 * Basic-profile screen with four table rows whose values are filled by a request made as soon as
 * the views are bound. loadInfo and submitInfo both show a waiting indicator and send a DataLoader
 * JSON request expecting a BaseEntity; BasicInfoLoader or BasicInfoSaver is given this screen.
 * Rows one, three and four open their own pickers, and row two is typed directly into hobbyInput.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.BaseEntity;

public class JBZLActivity extends BaseActivity {

	TextView specialtyText;
	private TableRow rowOne;

	private TableRow rowTwo;
	EditText hobbyInput;
	private TableRow rowThree;
	TextView dispositionText;
	private TableRow rowFour;
	TextView residenceText;
	private Button submitButton;
	
	private final String placeholderText = "暂未填写";
	
	/**
	 * Filled by initData with height strings from 140 to 220.
	 */
	private String[] heightOptions;

	@Override
	protected void initView() {
		
		rowOne = (TableRow) findViewById(R.id.jbzl_row_1);
		rowTwo = (TableRow) findViewById(R.id.jbzl_row_2);
		rowThree = (TableRow) findViewById(R.id.jbzl_row_3);
		rowFour = (TableRow) findViewById(R.id.jbzl_row_4);
		
		specialtyText = (TextView) findViewById(R.id.jbzl_value_1);
		hobbyInput = (EditText) findViewById(R.id.jbzl_value_2);
		dispositionText = (TextView) findViewById(R.id.jbzl_value_3);
		residenceText = (TextView) findViewById(R.id.jbzl_value_4);
		
		((TextView) findViewById(R.id.title_tv)).setText(R.string.jbzl);
		
		submitButton = (Button) findViewById(R.id.footer_action);
		
		// The load starts during initView, after all value views are bound.
		loadInfo();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_jbzl;
	}


	@Override
	protected void setListener() {
		submitButton.setOnClickListener(new JbzlActionListener(this));
		

		// Row two gets no listener because its value is an EditText.
		rowOne.setOnClickListener(new SudokuSpecialtyListener(this));
		rowThree.setOnClickListener(new SudokuDispositionListener(this));
		rowFour.setOnClickListener(new AreaSelectClickListener(this));
		
	}

	/**
	 * 81 entries starting at 140: index 0 is "140" and index 80 is 140 + 80 = "220".
	 */
	@Override
	protected void initData() {
		int sum = 140;
		heightOptions = new String[81];
		for(int i=0; i< heightOptions.length;i++) {
			heightOptions[i] = String.valueOf(sum++);
		}
		
	}

	private void loadInfo() {
		showWaiting();
		new DataLoader<BaseEntity>(this).requestJson(new BasicInfoLoader(this),
				BaseEntity.class);
	}

	/**
	 * Public so the footer button's JbzlActionListener, which receives this screen, can trigger
	 * the save.
	 */
	public void submitInfo() {
		showWaiting();
		new DataLoader<BaseEntity>(this).requestJson(new BasicInfoSaver(this),
				BaseEntity.class);
	}
}
