/*
 * Edits five dating-preference answers. Tapping a row calls showSudokuListDialog with a
 * ProfileOptions list and the text view paired with that row. Saved answers are fetched through
 * DateCollectionLoadCallback as soon as the views are found, and the send button saves through
 * DateCollectionSaveCallback.
 */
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
	
	/**
	 * Answer text views, visible to the package so other classes in this package can reach them.
	 */
	TextView romanticText;
	TextView billSplitText;
	TextView interestTopicsText;
	TextView hopeToDoText;
	private Button submitButton;
	private TableRow row1;
	private TableRow row2;
	private TableRow row3;
	private TableRow row4;
	private TableRow row5;
	private String[] ageOptions = new String[99];
	private String[] heightOptions = new String[120];
	/**
	 * Declared apart from the other four answers but wired the same way, to valueView5 and row 5.
	 */
	TextView likePlaceText;

	@Override
	protected void initView() {
		romanticText = (TextView)findViewById(R.id.valueView1);
		billSplitText = (TextView)findViewById(R.id.valueView2);
		interestTopicsText = (TextView)findViewById(R.id.valueView3);
		hopeToDoText = (TextView)findViewById(R.id.valueView4);
		likePlaceText = (TextView)findViewById(R.id.valueView5);
		
		row1 = (TableRow)findViewById(R.id.info_row1);
		row2 = (TableRow)findViewById(R.id.info_row2);
		row3 = (TableRow)findViewById(R.id.info_row3);
		row4 = (TableRow)findViewById(R.id.info_row4);
		row5 = (TableRow)findViewById(R.id.info_row5);
		submitButton = (Button)findViewById(R.id.btn_send);
		((TextView)findViewById(R.id.tv_title)).setText(R.string.title_yuehui);
		// Called at the end of initView, after every lookup above, so all answer fields are set
		// before the load request is made. setListener here starts no request.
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
					ProfileOptions.dateIdeas, this.romanticText);
			break;
		case R.id.info_row2:
			this.showSudokuListDialog(
					ProfileOptions.billSplitOptions, this.billSplitText);
			break;
		case R.id.info_row3:
			this.showSudokuListDialog(
					ProfileOptions.topicInterests, this.interestTopicsText);
			break;
		case R.id.info_row5:
			this.showSudokuListDialog(
					ProfileOptions.datePlaces, this.likePlaceText);
			break;
		// Row 4 maps to the activity list and row 5 to the place list. The cases follow the field
		// pairing, not the row order.
		case R.id.info_row4:
			this.showSudokuListDialog(
					ProfileOptions.dateActivities, this.hopeToDoText);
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
    	// The waiting indicator is shown first, and this method never hides it.
    	showWaiting();
    	DataLoader<BaseEntity> dataLoader = new DataLoader<BaseEntity>(this);
		dataLoader.requestJson(new DateCollectionLoadCallback(this), BaseEntity.class);
    }
    
    public void submitInfo()
    {
    	// Every send tap starts a new save, with no waiting indicator and no guard against repeat
    	// taps.
    	DataLoader<BaseEntity> dataLoader = new DataLoader<BaseEntity>(this);
		dataLoader.requestJson(new DateCollectionSaveCallback(this), BaseEntity.class);

    }

}
