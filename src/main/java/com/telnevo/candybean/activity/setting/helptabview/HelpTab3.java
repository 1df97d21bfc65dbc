package com.telnevo.candybean.activity.setting.helptabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telnevo.candybean.R;

/**
 * 帮助中心：常见问题的分组，点击一组打开该组的问题列表。
 */
public class HelpTab3 extends LinearLayout {
	final String[] groups;

	public HelpTab3(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.help_tab3, this, true);
		groups = getResources().getStringArray(R.array.help_groups);
		ListView groupList = (ListView) findViewById(R.id.help_group_list);
		groupList.setAdapter(new ArrayAdapter<String>(context, R.layout.help_group_item, R.id.help_group_name, groups));
		groupList.setOnItemClickListener(new HelpGroupClickListener(this));
	}
}
