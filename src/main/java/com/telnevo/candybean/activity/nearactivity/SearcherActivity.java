/*
 * Edits one set of search filters, chosen by the "searchtype" extra (default 1), covering sex,
 * sort order, user id, gift direction and city. The search type decides which rows are hidden and
 * prefixes every key in the per-user preferences file. For example, type 1 gives the "search1…"
 * keys that LiveVipFragment reads. Gift and city are picked in dialogs whose listeners receive
 * this activity. restoreSelection fills the form from saved values. Confirm runs saveSelection,
 * which turns the visible gift label back into a code, commits everything, returns the type as the
 * result code and finishes.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.telnevo.candybean.CustomWheelWidget.AreaSelectDialog;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.dialog.ChoiceDialog;

public class SearcherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Default 1 applies when the launching intent carries no "searchtype" extra.
     */
    private int searchType=1;

    private TableRow sexRow;
    private TableRow cityRow;
    private TableRow giftRow;
    private TableRow userIdRow;
    
    private RadioGroup sexGroup;
    private RadioGroup sortGroup;
    private TextView userIdText;
    private Button confirmButton;


    TextView giftText;
    TextView cityText;
    @Override
    protected int getLayoutId() {
        return R.layout.search_max;
    }

    @Override
    protected void initView() {

        sexRow=(TableRow)findViewById(R.id.sex_row);
        userIdRow=(TableRow)findViewById(R.id.userid_row);
        giftRow=(TableRow)findViewById(R.id.gift_row);
        cityRow=(TableRow)findViewById(R.id.city_row);
        sexGroup = (RadioGroup) findViewById(R.id.menu_sex);
        sortGroup = (RadioGroup) findViewById(R.id.menu_order);
        userIdText = (EditText) findViewById(R.id.user_id_text5);
        giftText=(TextView)findViewById(R.id.gift_text);
        cityText=(TextView)findViewById(R.id.city_text8);
        ((TextView) findViewById(R.id.menus_text)).setText(R.string.title_search);
        confirmButton=(Button)findViewById(R.id.confirm_button8);


        // restoreSelection and saveSelection build their keys from this value, so it must be read
        // before either one runs.
        searchType=getIntent().getIntExtra("searchtype",1);

        // Type 1 hides only the gift row; type 2 hides user id and sex; type 3 hides user id, gift
        // and sex; any other value hides nothing. Hidden rows are still saved by saveSelection.
        if(searchType==1)giftRow.setVisibility(View.GONE);
        if(searchType==2){userIdRow.setVisibility(View.GONE);sexRow.setVisibility(View.GONE);}
        if(searchType==3){userIdRow.setVisibility(View.GONE);giftRow.setVisibility(View.GONE);sexRow.setVisibility(View.GONE);}


    }

    @Override
    protected void setListener() {

        sexRow.setOnClickListener(this);
        giftRow.setOnClickListener(this);
        cityRow.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.confirm_button8:
                saveSelection();
                break;
            case R.id.gift_row:
                ChoiceDialog choiceDialog = new ChoiceDialog(this,getResources().getStringArray(R.array.search_gift) );
                choiceDialog.showChoices();

                // The dialog's confirm view gets a listener holding both this activity and the
                // dialog, so the chosen option can be written back to the form.
                choiceDialog.getConfirmView().setOnClickListener(new SelectDialogConfirmListener(this, choiceDialog));
                break;
            case R.id.city_row:
                // The area dialog receives act rather than this, with the MyDialog style and a
                // true flag.
                AreaSelectDialog areaDialog = new AreaSelectDialog(act, R.style.MyDialog, true);
                areaDialog.setOnAreaSelectedListener(new AreaSelectListener(this));
                areaDialog.show();
                break;

            default:
                break;
        }
    }

    private void  restoreSelection(){
        SharedPreferences sharedPreferences = getSharedPreferences("search" + InernationalApp.getInstance().getUserId(), MODE_PRIVATE);

        // The sex default here is "0", unlike the "2" used by SearchSquareActivity for the same
        // kind of key.
        String searchSex = sharedPreferences.getString("search"  + this.searchType + "sex", "0");
        for (int i = 0; i < sexGroup.getChildCount(); i++) {
            View v = sexGroup.getChildAt(i);
            if (searchSex.equals(v.getTag().toString())) {
                ((RadioButton) v).setChecked(true);

            }
        }
        String searchUserid = sharedPreferences.getString("search"  + this.searchType + "userid", "");
        userIdText.setText(searchUserid);

        // The stored value is a code: "1" and "2" map to their two labels. Any other value,
        // including the default (which is itself the third label) and the empty code that
        // saveSelection writes, shows the third label.
        String searchGift = sharedPreferences.getString("search"  + this.searchType + "gift", "全部");
        String giftLabel="";
        if(searchGift.equals("1")){giftLabel="我送对方";}else if(searchGift.equals("2")){giftLabel="对方送我";}else{giftLabel="全部";}
        giftText.setText(giftLabel);


        String searchCity = sharedPreferences.getString("search"  + this.searchType + "city", "");
        // The replace runs twice to collapse longer runs: four "不限" in a row become two after the
        // first pass and one after the second, and three become two and then one.
        searchCity=searchCity.replace("不限不限","不限");
        searchCity=searchCity.replace("不限不限","不限");
        cityText.setText(searchCity);

        String searchSort =sharedPreferences.getString("search"  + this.searchType + "sort", "2");
        for (int i = 0; i < sortGroup.getChildCount(); i++) {
            View v = sortGroup.getChildAt(i);
            if (searchSort.equals(v.getTag().toString())) {
                ((RadioButton) v).setChecked(true);

            }
        }
    }

    private void saveSelection(){
        SharedPreferences sharedPreferences = getSharedPreferences("search"+ InernationalApp.getInstance().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        int id = sexGroup .getCheckedRadioButtonId();
        View rb = findViewById(id);
        // Assumes a sex button is checked and tagged, because the tag is read directly from the
        // view found by the checked id.
        String sex = rb.getTag().toString();
        editor.putString("search" +searchType + "sex",sex);


        String giftLabel=giftText.getText().toString();
        String giftCode="";
        // Converts the label back to its code; any label other than the two specific ones is saved
        // as an empty code, which restoreSelection shows as the third label.
        if(giftLabel.equals("我送对方")){giftCode="1";}else if(giftLabel.equals("对方送我")){giftCode="2";}else {giftCode="";}
        int id1 = sortGroup .getCheckedRadioButtonId();
        View rb1 = findViewById(id1);
        String sort = rb1.getTag().toString();
        editor.putString("search"+searchType + "sort", sort);
        editor.putString("search"+searchType + "gift", giftCode);

        String searchUserid = userIdText.getText().toString();
        editor.putString("search"+searchType + "userid", searchUserid);

        String searchCity = cityText.getText().toString();
        // The city is saved exactly as displayed, so text already collapsed by restoreSelection is
        // stored in collapsed form.
        editor.putString("search"+searchType + "city", searchCity);

        // Written synchronously before the result is set, so a caller reading the preferences
        // after this screen closes sees the new values.
        editor.commit();

        // The search type itself is returned as the result code, so a caller can tell which filter
        // set changed.
        setResult(searchType);
        finish();
    }

    @Override
    protected void initData() {

        restoreSelection();
}
}
