/*
 * Lets the user pick a type, sex and status filter from three radio groups and keeps the choices
 * per user in SharedPreferences. initData fixes searchType at 4 and restores saved choices by
 * matching each radio button's tag string to the stored value. Confirm writes all three tags under
 * "search4"-prefixed keys, returns searchType as the result code and closes the screen.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class SearchSquareActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup typeGroup;
    private RadioGroup sexGroup;
    private RadioGroup statusGroup;

    /**
     * Forms the key prefix ("search" + 4 gives "search4sex") and is also the result code handed
     * back to the caller.
     */
    private int searchType;

    private Button confirmButton;
    @Override
    protected void initView() {

        confirmButton = (Button) findViewById(R.id.confirm_button7);
        typeGroup = (RadioGroup) findViewById(R.id.menu_types);
        sexGroup = (RadioGroup) findViewById(R.id.menu_sex);
        statusGroup = (RadioGroup) findViewById(R.id.menu_status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activitity_searchsquare;
    }

    @Override
    protected void setListener() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initData(){

        // Must be set before restoreSelection, because every preference key is built from it.
        this.searchType=4;

        restoreSelection();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button7:
                saveSelection();
                break;

            default:
                break;
        }
    }

    private void  restoreSelection(){
        SharedPreferences sharedPreferences = getSharedPreferences("search" + InernationalApp.getInstance().getUserId(), MODE_PRIVATE);

        // Nothing saved yet means sex "2", type "0" and status "-1"; a button is checked only when
        // its tag string equals the stored value, so an unmatched value leaves that group
        // unchanged. Every child must be a RadioButton with a tag.
        String searchSex = sharedPreferences.getString("search"  + this.searchType + "sex", "2");
        for (int i = 0; i < sexGroup.getChildCount(); i++) {
            View v = sexGroup.getChildAt(i);
            if (searchSex.equals(v.getTag().toString())) {
                ((RadioButton) v).setChecked(true);

            }
        }

        String savedType = sharedPreferences.getString("search"  + this.searchType + "type", "0");
        for (int i = 0; i < typeGroup.getChildCount(); i++) {
            View v = typeGroup.getChildAt(i);
            if (savedType.equals(v.getTag().toString())) {
                ((RadioButton) v).setChecked(true);

            }
        }

        String searchStatus = sharedPreferences.getString("search"  + this.searchType + "status", "-1");
        for (int i = 0; i < statusGroup.getChildCount(); i++) {
            View v = statusGroup.getChildAt(i);
            if (searchStatus.equals(v.getTag().toString())) {
                ((RadioButton) v).setChecked(true);

            }
        }

    }

    private void saveSelection(){
        SharedPreferences sharedPreferences = getSharedPreferences("search"+ InernationalApp.getInstance().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Each group needs a checked button with a tag, since the tag is read straight from the
        // view found by the checked id.
        int id = sexGroup .getCheckedRadioButtonId();
        View rb = findViewById(id);
        String sex = rb.getTag().toString();

        editor.putString("search" +searchType + "sex",sex);

        int id1 = typeGroup .getCheckedRadioButtonId();
        View rb1 = findViewById(id1);
        String type = rb1.getTag().toString();

        editor.putString("search" + searchType + "type", type);

        int id2 = statusGroup .getCheckedRadioButtonId();
        View rb2 = findViewById(id2);
        String status = rb2.getTag().toString();

        editor.putString("search" + searchType + "status", status);

        // commit writes synchronously, so the new values are stored before the result is delivered
        // and the screen closes.
        editor.commit();

        // The result code carries the search type (4 here), not a success or failure value.
        setResult(searchType);
        finish();
    }
}
