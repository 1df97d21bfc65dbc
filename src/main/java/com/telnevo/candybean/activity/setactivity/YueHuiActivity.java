package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.constents.ProfileOptions;
import com.telnevo.candybean.entity.BaseEntity;

public class YueHuiActivity extends BaseActivity implements View.OnClickListener{
	
	TextView valueView1;
	TextView valueView2;
	TextView valueView3;
	TextView valueView4;
	private Button submitButton;
	private TableRow row1;
	private TableRow row2;
	private TableRow row3;
	private TableRow row4;
	private TableRow row5;
	private String[] ageOptions = new String[99];
	private String[] heightOptions = new String[120];
	TextView valueView5;

	@Override
	protected void initView() {
		valueView1 = (TextView)findViewById(R.id.valueView1);
		valueView2 = (TextView)findViewById(R.id.valueView2);
		valueView3 = (TextView)findViewById(R.id.valueView3);
		valueView4 = (TextView)findViewById(R.id.valueView4);
		valueView5 = (TextView)findViewById(R.id.valueView5);
		
		row1 = (TableRow)findViewById(R.id.info_row1);
		row2 = (TableRow)findViewById(R.id.info_row2);
		row3 = (TableRow)findViewById(R.id.info_row3);
		row4 = (TableRow)findViewById(R.id.info_row4);
		row5 = (TableRow)findViewById(R.id.info_row5);
		submitButton = (Button)findViewById(R.id.btn_send);
		((TextView)findViewById(R.id.tv_title)).setText(R.string.title_yuehui);
		loadInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_yuehui;
	}

	@Override
	protected void setListener() {
		row1.setOnClickListener(this);
		row2.setOnClickListener(this);
		row3.setOnClickListener(this);
		row4.setOnClickListener(this);
		row5.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.info_row1:
			this.showSudokuListDialog(
					ProfileOptions.dateIdeas, this.valueView1);
			break;
		case R.id.info_row2:
			this.showSudokuListDialog(
					ProfileOptions.billSplitOptions, this.valueView2);
			break;
		case R.id.info_row3:
			this.showSudokuListDialog(
					ProfileOptions.topicInterests, this.valueView3);
			break;
		case R.id.info_row5:
			this.showSudokuListDialog(
					ProfileOptions.datePlaces, this.valueView5);
			break;
		case R.id.info_row4:
			this.showSudokuListDialog(
					ProfileOptions.dateActivities, this.valueView4);
			break;
		case R.id.btn_send:
			submitInfo();
			break;

		default:
			break;
		}
		
	}
    
    public void loadInfo()
    {
    	showWaiting();
    	DataLoader<BaseEntity> dataLoader = new DataLoader<BaseEntity>(this);
		dataLoader.requestJson(new DateCollectionLoadCallback(this), BaseEntity.class);
    }
    
    public void submitInfo()
    {
    	DataLoader<BaseEntity> dataLoader = new DataLoader<BaseEntity>(this);
		dataLoader.requestJson(new DateCollectionSaveCallback(this), BaseEntity.class);

    }

}
