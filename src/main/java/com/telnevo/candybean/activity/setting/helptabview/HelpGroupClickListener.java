/*
 * Item click handler for HelpTab3's list that starts AnswerActivity with the group number as the
 * string extra "groupid".
 */
package com.telnevo.candybean.activity.setting.helptabview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.activity.setactivity.AnswerActivity;

/**
 * Opens the questions of the tapped group; the groups are numbered from 1.
 */
class HelpGroupClickListener implements AdapterView.OnItemClickListener {
	final HelpTab3 view;

	HelpGroupClickListener(HelpTab3 view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
		// position is 0-based, so the first row (position 0) sends "1" and the third sends "3".
		view.getContext().startActivity(new Intent(view.getContext(), AnswerActivity.class)
				.putExtra("groupid", String.valueOf(position + 1)));
	}
}
