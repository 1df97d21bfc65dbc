/*
 * Edits the user's personality profile. It has five table rows, each opening a grid choice dialog
 * whose pick fills that row's value text, and a free-text field. Stored values are requested as
 * soon as the listeners are attached, and the save button sends the values through
 * PersonalityInfoSaver. Both requests expect BaseEntity replies.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.constents.ProfileOptions;
import com.telnevo.candybean.entity.BaseEntity;

public class GeXingActivity extends BaseActivity implements View.OnClickListener {

	private Button saveButton;
	private TableRow rowOne, rowTwo, rowThree, rowFour, rowFive;
	private String[] itemsOne = new String[99];
	private String[] itemsTwo = new String[81];
	/**
	 * The input and the five value views are package-visible, unlike the rows and the save button.
	 */
	EditText recentPlanningInput;
	TextView figureText;
	TextView clothingText;
	TextView dispositionText;
	TextView specialtyText;
	TextView friendEyesText;

	@Override
	protected void initView() {
		figureText = (TextView) findViewById(R.id.gexing_value_one);
		clothingText = (TextView) findViewById(R.id.gexing_value_two);
		dispositionText = (TextView) findViewById(R.id.gexing_value_three);
		specialtyText = (TextView) findViewById(R.id.gexing_value_four);
		friendEyesText = (TextView) findViewById(R.id.gexing_value_five);
		rowOne = (TableRow) findViewById(R.id.row_one);
		rowTwo = (TableRow) findViewById(R.id.row_two);
		rowThree = (TableRow) findViewById(R.id.row_three);
		rowFour = (TableRow) findViewById(R.id.row_four);
		rowFive = (TableRow) findViewById(R.id.row_five);
		saveButton = (Button) findViewById(R.id.gexing_save);
		recentPlanningInput = (EditText) findViewById(R.id.gexing_cute);
		((TextView) findViewById(R.id.title_view)).setText(R.string.gexing_setting);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_gexing;
	}

	@Override
	protected void setListener() {
		rowOne.setOnClickListener(this);
		rowTwo.setOnClickListener(this);
		rowFour.setOnClickListener(this);
		rowFive.setOnClickListener(this);
		rowThree.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		// The profile load starts here, after every row and the save button have their listener.
		loadGeXing();
	}

	@Override
	protected void initData() {
	}

	public void saveGeXing() {
		DataLoader<BaseEntity> baseLoader = new DataLoader<BaseEntity>(this);
		baseLoader.requestJson(new PersonalityInfoSaver(this), BaseEntity.class);
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View arg0) {
		// Each row pairs one ProfileOptions array with the text view its choice goes into. Row
		// four writes into specialtyText from partnerCriteria, and row five writes into
		// friendEyesText from personalityTypes.
		switch (arg0.getId()) {
		case R.id.row_one:
			showSudokuListDialog(ProfileOptions.bodyTypes, figureText);
			break;
		case R.id.row_two:
			showSudokuListDialog(ProfileOptions.styleTypes, clothingText);
			break;
		case R.id.row_three:
			showSudokuListDialog(ProfileOptions.personalityTraits, dispositionText);
			break;
		case R.id.row_four:
			showSudokuListDialog(ProfileOptions.partnerCriteria, specialtyText);
			break;
		case R.id.row_five:
			showSudokuListDialog(ProfileOptions.personalityTypes, friendEyesText);
			break;
		case R.id.gexing_save:
			saveGeXing();
			break;
		}
	}

	/**
	 * Shows the waiting indicator before requesting the stored profile, and PersonalInfoCallback
	 * handles the reply.
	 */
	public void loadGeXing() {
		showWaiting();
		DataLoader<BaseEntity> baseLoader = new DataLoader<BaseEntity>(this);
		baseLoader.requestJson(new PersonalInfoCallback(this), BaseEntity.class);
	}
}
