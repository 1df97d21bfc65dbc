/*
 * Me tab: wires each row of the settings layout to a listener that opens one screen. Most rows
 * open a bare activity class; the last row needs extras and gets a prebuilt Intent instead. The
 * fragment keeps no state except the hidden flag.
 */
package com.telnevo.candybean.fragment;

import android.content.Intent;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.setactivity.AccountCharge;
import com.telnevo.candybean.activity.setactivity.AccountsActivity;
import com.telnevo.candybean.activity.setactivity.CustomManageActivity;
import com.telnevo.candybean.activity.setactivity.FriendsActivity;
import com.telnevo.candybean.activity.setactivity.SystemSettingActivity;
import com.telnevo.candybean.activity.setactivity.UserPersonalInformationActivity;
import com.telnevo.candybean.activity.setactivity.ContactActivity;
import com.telnevo.candybean.activity.ChannelActivity;
import com.telnevo.candybean.activity.searchactivity.WinActivity;
import com.telnevo.candybean.base.BaseFragment;

public class SettingFragment extends BaseFragment {
	/**
	 * Set only by onHiddenChanged, so it stays false until the fragment is first hidden.
	 */
	public boolean hidden;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_setting;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
	}

	@Override
	public void initOptions() {
	}

	@Override
	public void initView() {
	}

	@Override
	public void setListener() {
		// 个人资料
		getView().findViewById(R.id.setting_personal_info).setOnClickListener(
				new OpenScreenClickListener(this, UserPersonalInformationActivity.class));
		// 账户与设置
		getView().findViewById(R.id.setting_accounts).setOnClickListener(
				new OpenScreenClickListener(this, AccountsActivity.class));
		// Each row gets its own listener instance; a row id missing from fragment_setting would
		// make findViewById return null here.
		getView().findViewById(R.id.setting_charge).setOnClickListener(
				new OpenScreenClickListener(this, AccountCharge.class));
		// The gift row opens CustomManageActivity.
		getView().findViewById(R.id.setting_gift).setOnClickListener(
				new OpenScreenClickListener(this, CustomManageActivity.class));
		getView().findViewById(R.id.setting_system).setOnClickListener(
				new OpenScreenClickListener(this, SystemSettingActivity.class));
		getView().findViewById(R.id.setting_contact).setOnClickListener(
				new OpenScreenClickListener(this, ContactActivity.class));
		getView().findViewById(R.id.setting_channel).setOnClickListener(
				new OpenScreenClickListener(this, ChannelActivity.class));
		getView().findViewById(R.id.setting_row_win).setOnClickListener(
				new OpenScreenClickListener(this, WinActivity.class));
		// The full name is needed because another class named ContactActivity, from setactivity,
		// is imported above.
		getView().findViewById(R.id.setting_row_contacts).setOnClickListener(new OpenScreenClickListener(this,
				com.telnevo.candybean.activity.link.tab.ContactActivity.class));
		// The Intent is built once, when listeners are set, using mContext; it carries type 1 and
		// a fixed title, and that same Intent is started on every click.
		getView().findViewById(R.id.setting_row_dynamics).setOnClickListener(new OpenScreenClickListener(this,
				new Intent(mContext, FriendsActivity.class).putExtra("type", 1).putExtra("title", "唠叨小窝")));
	}

	@Override
	public void initData() {
	}
}
