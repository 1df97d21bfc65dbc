/*
 * Edits partner preferences. initData loads the saved values through DatingInfoLoader, which shows
 * them via setFieldText. Each row opens a range picker, a list dialog or the area dialog, whose
 * listeners write back into the package-visible fields. The footer button sends everything through
 * DatingSaveCallback. The range strings ageMin/ageMax and heightMin/heightMax are shared by
 * setFieldText, the confirm listeners and the pickers' show calls.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnevo.candybean.CustomWheelWidget.AreaSelectDialog;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.constents.ProfileOptions;
import com.telnevo.candybean.dialog.RangePickerDialog;
import com.telnevo.candybean.entity.BaseEntity;

/**
 * 择偶条件：年龄、身高区间，学历、职业、收入、居住地、婚姻、住房、购车
 */
public class ConditionActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Package-visible so the loader, save and picker listeners in this package can read and set
	 * them. They stay null until a value is loaded or picked.
	 */
	String ageMin, ageMax, heightMin, heightMax, income;
	TextView ageText, heightText, educationText, occupationText, incomeText, residenceText,
			maritalStatusText, houseStatusText, purchaseSituationText;
	Context activityContext;
	private RangePickerDialog agePicker, heightPicker;
	private Button submitButton;

	@Override
	protected int getLayoutId() {
		return R.layout.condition_activity;
	}

	@Override
	protected void initView() {
		activityContext = this;
		((TextView) findViewById(R.id.title_tv)).setText(R.string.condition_title);
		ageText = (TextView) findViewById(R.id.condition_age);
		heightText = (TextView) findViewById(R.id.condition_height);
		educationText = (TextView) findViewById(R.id.condition_education);
		occupationText = (TextView) findViewById(R.id.condition_occupation);
		incomeText = (TextView) findViewById(R.id.condition_income);
		residenceText = (TextView) findViewById(R.id.condition_residence);
		maritalStatusText = (TextView) findViewById(R.id.condition_marital);
		houseStatusText = (TextView) findViewById(R.id.condition_house);
		purchaseSituationText = (TextView) findViewById(R.id.condition_purchase);
		submitButton = (Button) findViewById(R.id.footer_action);
		// Age runs from 18 to 70 and height from 140 to 220, each with "不限" first.
		agePicker = new RangePickerDialog(this, "年龄", rangeValues(18, 70));
		heightPicker = new RangePickerDialog(this, "身高(厘米)", rangeValues(140, 220));
	}

	/** "不限" followed by every whole number from first to last. */
	private static String[] rangeValues(int first, int last) {
		// The length is the count of numbers plus one for "不限". For 18 to 70 that is 53 + 1 = 54
		// entries, with "18" at index 1 and "70" at index 53.
		String[] values = new String[last - first + 2];
		values[0] = "不限";
		for (int i = first; i <= last; i++) {
			values[i - first + 1] = String.valueOf(i);
		}
		return values;
	}

	@Override
	protected void setListener() {
		agePicker.setConfirmListener(new AgeRangeClickListener(this, agePicker));
		heightPicker.setConfirmListener(new HeightRangeClickListener(this, heightPicker));
		// The click goes on each table row rather than its text view, so the whole row can be
		// tapped.
		int[] rows = { R.id.condition_age_row, R.id.condition_height_row, R.id.condition_education_row,
				R.id.condition_occupation_row, R.id.condition_income_row, R.id.condition_residence_row,
				R.id.condition_marital_row, R.id.condition_house_row, R.id.condition_purchase_row };
		for (int row : rows) {
			((TableRow) findViewById(row)).setOnClickListener(this);
		}
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		showWaiting();
		new DataLoader<BaseEntity>(this).requestJson(new DatingInfoLoader(this), BaseEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.condition_age_row:
			// The current min and max are passed so the picker opens at the saved range; they may
			// still be null.
			agePicker.show(ageMin, ageMax);
			break;
		case R.id.condition_height_row:
			heightPicker.show(heightMin, heightMax);
			break;
		case R.id.condition_education_row:
			showSudokuListDialog(ProfileOptions.educationLevels, educationText);
			break;
		case R.id.condition_occupation_row:
			showSudokuListDialog(ProfileOptions.occupations, occupationText);
			break;
		case R.id.condition_income_row:
			showSudokuListDialog(ProfileOptions.incomeRanges, incomeText);
			break;
		case R.id.condition_residence_row:
			AreaSelectDialog dialog = new AreaSelectDialog(this, R.style.myDialog, true);
			dialog.setOnAreaSelectedListener(new ResidenceSelectListener(this));
			dialog.show();
			break;
		case R.id.condition_marital_row:
			showSudokuListDialog(ProfileOptions.maritalStatuses, maritalStatusText);
			break;
		case R.id.condition_house_row:
			showSudokuListDialog(ProfileOptions.housePurchaseWishes, houseStatusText);
			break;
		case R.id.condition_purchase_row:
			showSudokuListDialog(ProfileOptions.carPurchaseWishes, purchaseSituationText);
			break;
		case R.id.footer_action:
			// The save request reads the values at send time. Nothing here checks that any field
			// has been set.
			new DataLoader<BaseEntity>(this).requestJson(new DatingSaveCallback(this), BaseEntity.class);
			break;
		}
	}

	/** Shows the saved value; a saved range also becomes the pickers' starting position. */
	void setFieldText(TextView view, String value) {
		// A null or empty value clears the text instead of showing "null".
		view.setText(TextUtils.isEmpty(value) ? "" : value);
		// Only values containing "-" are split. For example, "20-30" on ageText sets ageMin to
		// "20" and ageMax to "30", while a value without "-" keeps the earlier min and max.
		if (!TextUtils.isEmpty(value) && value.contains("-")) {
			String[] range = value.split("-");
			// This is an identity comparison, so only the ageText and heightText instances update
			// range fields; other views only get their text.
			if (view == ageText) {
				ageMin = range[0];
				ageMax = range[1];
			} else if (view == heightText) {
				heightMin = range[0];
				heightMax = range[1];
			}
		}
	}
}
