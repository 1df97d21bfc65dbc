/*
 * Edits a fifteen-question profile of views on money, marriage, chores and family. Tapping a table
 * row calls showSudokuListDialog with an option list from ProfileOptions and the text view paired
 * with that row. Existing answers are loaded through DeclarationLoadCallback once the listeners
 * are set, and the send button saves through DeclarationSaveCallback. readText and writeText give
 * other classes in this package plain access to the text views.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.constents.ProfileOptions;
import com.telnevo.candybean.entity.BaseEntity;

public class XinFuActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Answer text views, visible to the package so other classes in this package can read and fill
     * them.
     */
    TextView keepPetAttitudeText;
    TextView consumptionViewText;
    TextView marriageAttitudeText;
    TextView economicsStatusText;
    TextView workAttitudeText;
    TextView hygieneAttitudeText;
    TextView careQualityText;
    TextView relationshipAttitudeText;
    TextView alongMostImportantText;
    TextView allowSpecificFriendText;
    TextView moveElsewhereText;
    TextView wantChildText;
    TextView bearHouseworkText;
    TextView travelText;
    TextView familyStatusText;
	/**
	 * Clickable rows, one per question; info_rowN opens the picker for its answer.
	 */
	private TableRow infoRow1;
	private TableRow infoRow2;
	private TableRow infoRow3;
	private TableRow infoRow4;
	private TableRow infoRow5;
	private TableRow infoRow6;
	private TableRow infoRow7;
	private TableRow infoRow8;
	private TableRow infoRow9;
	private TableRow infoRow10;
	private TableRow infoRow11;
	private TableRow infoRow12;
	private TableRow infoRow13;
	private TableRow infoRow14;
	private TableRow infoRow15;
	private Button submitButton;
	/**
	 * Label tables filled by loadAgeOptions and loadHeightOptions. Their sizes must match those
	 * methods' loop bounds of 99 and 81.
	 */
	private String[] ageOptions = new String[99];
	private String[] heightOptions = new String[81];
    @Override
    protected void initView() {
    	consumptionViewText = (TextView) findViewById(R.id.valueView1);
    	marriageAttitudeText = (TextView) findViewById(R.id.valueView2);
    	economicsStatusText = (TextView) findViewById(R.id.valueView3);
    	workAttitudeText = (TextView) findViewById(R.id.valueView4);
    	hygieneAttitudeText = (TextView) findViewById(R.id.valueView5);
    	// View ids are not assigned in the numeric order of the fields: keepPetAttitudeText is
    	// valueView7 and careQualityText is valueView6. onClick picks the text view by field, so
    	// row 6 writes into valueView7.
    	keepPetAttitudeText = (TextView) findViewById(R.id.valueView7);
    	careQualityText = (TextView) findViewById(R.id.valueView6);
    	relationshipAttitudeText = (TextView) findViewById(R.id.valueView8);
    	alongMostImportantText = (TextView) findViewById(R.id.valueView9);
    	allowSpecificFriendText = (TextView) findViewById(R.id.valueView10);
    	moveElsewhereText = (TextView) findViewById(R.id.valueView11);
    	wantChildText = (TextView) findViewById(R.id.valueView12);
    	bearHouseworkText = (TextView) findViewById(R.id.valueView13);
    	travelText = (TextView) findViewById(R.id.valueView14);
    	familyStatusText = (TextView) findViewById(R.id.valueView15);
    	infoRow1 = (TableRow) findViewById(R.id.info_row1);
        infoRow2 = (TableRow) findViewById(R.id.info_row2);
        infoRow3 = (TableRow) findViewById(R.id.info_row3);
        infoRow4 = (TableRow) findViewById(R.id.info_row4);
        infoRow5 = (TableRow) findViewById(R.id.info_row5);
        infoRow6 = (TableRow) findViewById(R.id.info_row6);
        infoRow7 = (TableRow) findViewById(R.id.info_row7);
        infoRow8 = (TableRow) findViewById(R.id.info_row8);
        infoRow9 = (TableRow) findViewById(R.id.info_row9);
        infoRow10 = (TableRow) findViewById(R.id.info_row10);
        infoRow11 = (TableRow) findViewById(R.id.info_row11);
        infoRow12 = (TableRow) findViewById(R.id.info_row12);
        infoRow13 = (TableRow) findViewById(R.id.info_row13);
        infoRow14 = (TableRow) findViewById(R.id.info_row14);
        infoRow15 = (TableRow) findViewById(R.id.info_row15);
        submitButton = (Button) findViewById(R.id.btn_send);
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.title_xinfu);
        setupExtras();
    }

    private void setupExtras(){
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_xinfu;
    }

    @Override
    protected void setListener() {
    	// The label tables are built before any listener is attached. loadInfo comes last, so the
    	// rows are already clickable when the request starts.
    	this.loadHeightOptions();
		this.loadAgeOptions();
		
        infoRow1.setOnClickListener(this);
        infoRow2.setOnClickListener(this);
        infoRow3.setOnClickListener(this);
        infoRow4.setOnClickListener(this);
        infoRow5.setOnClickListener(this);
        infoRow6.setOnClickListener(this);
        infoRow7.setOnClickListener(this);
        infoRow8.setOnClickListener(this);
        infoRow9.setOnClickListener(this);
        infoRow10.setOnClickListener(this);
        infoRow11.setOnClickListener(this);
        infoRow12.setOnClickListener(this);
        infoRow13.setOnClickListener(this);
        infoRow14.setOnClickListener(this);
        infoRow15.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        loadInfo();
    }

    @Override
    protected void initData() {
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each case pairs one row with one option list and one text view. A new question needs a
		// case here as well as a row listener in setListener.
		case R.id.info_row2:
			this.showSudokuListDialog(
					ProfileOptions.relationshipBeliefs, this.marriageAttitudeText);
			break;
		case R.id.info_row7:
			this.showSudokuListDialog(
					ProfileOptions.partnerValues, this.careQualityText);
			break;
		case R.id.info_row3:
			this.showSudokuListDialog(
					ProfileOptions.financialStatuses, this.economicsStatusText);
			break;
		case R.id.info_row1:
			this.showSudokuListDialog(
					ProfileOptions.frugalityPhrases, this.consumptionViewText);
			break;
		case R.id.info_row4:
			this.showSudokuListDialog(
					ProfileOptions.workAttitudes, this.workAttitudeText);
			break;
		case R.id.info_row5:
			this.showSudokuListDialog(
					ProfileOptions.cleaningHabits, this.hygieneAttitudeText);
			break;
		case R.id.info_row6:
			this.showSudokuListDialog(
					ProfileOptions.petPreferences, this.keepPetAttitudeText);
			break;
		case R.id.info_row8:
			this.showSudokuListDialog(
					ProfileOptions.intimacyStyles, this.relationshipAttitudeText);
			break;
		case R.id.info_row9:
			this.showSudokuListDialog(
					ProfileOptions.relationshipExpectations, this.alongMostImportantText);
			break;
		case R.id.info_row10:
			this.showSudokuListDialog(
					ProfileOptions.postMarriageViews, this.allowSpecificFriendText);
			break;
		case R.id.info_row11:
			this.showSudokuListDialog(
					ProfileOptions.relocationViews, this.moveElsewhereText);
			break;
		case R.id.info_row12:
			this.showSudokuListDialog(
					ProfileOptions.childrenWishes, this.wantChildText);
			break;
		case R.id.info_row13:
			this.showSudokuListDialog(
					ProfileOptions.choreSharing, this.bearHouseworkText);
			break;
		case R.id.info_row14:
			this.showSudokuListDialog(
					ProfileOptions.travelHabits, this.travelText);
			break;
		case R.id.info_row15:
			this.showSudokuListDialog(
					ProfileOptions.livingWithParents, this.familyStatusText);
			break;
		case R.id.btn_send:
			// Every tap goes straight to submitInfo; nothing here blocks a second tap while a save
			// is running.
			submitInfo();

			break;

		default:
			break;
		}
		
		
	}
	/**
	 * 生成年龄列表
	 */
    public void loadAgeOptions()
    {
        // Index i holds age i+1, so entry 0 is "1岁" and entry 98 is "99岁".
        for(int i = 0; i < 99; i++)
        {
        	ageOptions[i] = (i+1)+"岁";
        }
    }
    /**
     * 生成身高列表 1.4米 到 2.2米，
     */
    public void loadHeightOptions()
    {
        for(int i = 0; i < 81; i++)
        {
        	// Index i holds (i+140)/100 metres as a float, so entry 0 is "1.4米" and entry 80 is
        	// "2.2米". The 100.0f divisor avoids integer division, which would give 1 and 2 for
        	// those entries.
        	heightOptions[i] = ((i+140)/100.0f)+"米";
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only a successful result that carries data is used. The province and city extras are
    	// joined with no separator into keepPetAttitudeText, and a missing extra is joined as the
    	// text null.
    	if(data != null && resultCode == RESULT_OK){
    		keepPetAttitudeText.setText(data.getStringExtra("province")+
                    data.getStringExtra("city"));
    	}
    }
    
    final String readText(TextView textView) {
        // Trims the shown text, so an answer of only spaces reads as an empty string.
        return textView.getText( ).toString().trim();
    }

    final void writeText(TextView textView, String value) {
        // Writes the value as given, with no trimming, unlike readText.
        textView.setText(value);       
    }
    
	public void loadInfo() {
    	// The waiting indicator goes up before the load starts, and this method never takes it
    	// down.
    	showWaiting();
		DataLoader<BaseEntity> dataLoader = new DataLoader<BaseEntity>(this);
		dataLoader.requestJson(new DeclarationLoadCallback(this), BaseEntity.class);
    	
    }
	
    public void submitInfo()
    {
    	// Unlike loadInfo, saving shows no waiting indicator.
    	DataLoader<BaseEntity> dataLoader = new DataLoader<BaseEntity>(this);
		dataLoader.requestJson(new DeclarationSaveCallback(this), BaseEntity.class);
    }
}
