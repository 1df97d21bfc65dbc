/*
 * Two-tab help screen: tab2 shows a list loaded by loadAdvice, and tab3 shows another panel. The
 * selected tab's view is visible, its label is red and its header uses btn_menu_bg_on; the other
 * tab gets blue and btn_menu_bg. initView marks tab2 as selected while initData marks tab3, so
 * whichever the base class calls later decides the starting tab. onActivityResult reloads tab2's
 * list after a successful return with request code 1.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.setting.helptabview.HelpTab2;
import com.telnevo.candybean.activity.setting.helptabview.HelpTab3;
import com.telnevo.candybean.base.BaseActivity;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

	//tab3
	private TextView tab3Label;
	private RelativeLayout tab3Layout;
	//tab2
	private RelativeLayout tab2Layout;
	private TextView tab2Label;
	
	
	private HelpTab2 tab2View;
	private HelpTab3 tab3View;
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_help;
	}
	@Override
	protected void initView() {
		
		tab2Label = (TextView) findViewById(R.id.help_label2);
		tab3Label = (TextView) findViewById(R.id.help_label3);
		tab3Layout = (RelativeLayout) findViewById(R.id.help_tab3);
		tab2Layout = (RelativeLayout) findViewById(R.id.help_tab2);
		tab2View = (HelpTab2) findViewById(R.id.help_tab2_view);
		tab3View = (HelpTab3) findViewById(R.id.help_tab3_view);
		
		// Styles tab2 as selected and loads its list right away, so its content is ready before
		// the user switches to it.
		tab2Layout.setBackgroundResource(R.drawable.btn_menu_bg_on);
		tab2Label.setTextColor(this.getResources().getColor(R.color.red_lab));
		tab2View.loadAdvice();
		// The feedback view's button opens OpenAdviceListener; the list is reloaded in
		// onActivityResult.
		tab2View.getButton().setOnClickListener(new OpenAdviceListener(this));
		TextView title = (TextView) findViewById(R.id.title_tv);
		title.setText(R.string.help_title);
	}
	@Override
	protected void setListener() {
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);
	}
	/**
	 * Overrides the tab2 selection made in initView with tab3 as the visible tab.
	 */
	@Override
	protected void initData() {
		tab3View.setVisibility(View.VISIBLE);
		tab2View.setVisibility(View.GONE);
		tab3Label.setTextColor(this.getResources().getColor(R.color.red_lab));
		tab2Label.setTextColor(this.getResources().getColor(R.color.blue_lab));
		tab3Layout.setBackgroundResource(R.drawable.btn_menu_bg_on);
		tab2Layout.setBackgroundResource(R.drawable.btn_menu_bg);
	}
	/**
	 * Each branch sets both tabs' visibility, label colour and background together, so exactly one
	 * tab looks selected.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help_tab3:
			tab3View.setVisibility(View.VISIBLE);
			tab2View.setVisibility(View.GONE);
			tab3Label.setTextColor(this.getResources().getColor(R.color.red_lab));
			tab2Label.setTextColor(this.getResources().getColor(R.color.blue_lab));
			tab3Layout.setBackgroundResource(R.drawable.btn_menu_bg_on);
			tab2Layout.setBackgroundResource(R.drawable.btn_menu_bg);
			break;
		case R.id.help_tab2:
			//tab2即意见反馈页面
			tab2View.setVisibility(View.VISIBLE);
			tab3View.setVisibility(View.GONE);
			tab3Label.setTextColor(this.getResources().getColor(R.color.blue_lab));
			tab2Label.setTextColor(this.getResources().getColor(R.color.red_lab));
			tab2Layout.setBackgroundResource(R.drawable.btn_menu_bg_on);
			
			tab3Layout.setBackgroundResource(R.drawable.btn_menu_bg);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("onActivityResult", requestCode+"---"+resultCode);
		
		// Reloads tab2's list only for request code 1 returning RESULT_OK; the call is logged
		// first.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			tab2View.loadAdvice();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	
}
