package com.telnevo.candybean.activity.setting.helptabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.QuestionEntity;
import com.telnevo.candybean.item.Question;

/**
 * 意见反馈：我发过的反馈列表，和写新反馈的按钮。
 */
public class HelpTab2 extends LinearLayout {
	final AdviceListAdapter adapter;
	final TextView emptyView;
	private final View button;

	public HelpTab2(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.help_tab2, this, true);
		adapter = new AdviceListAdapter(context);
		((ListView) findViewById(R.id.advice_list)).setAdapter(adapter);
		emptyView = (TextView) findViewById(R.id.advice_empty);
		button = findViewById(R.id.advice_button);
	}

	public View getButton() {
		return button;
	}

	/**
	 * Loads the user's feedback again; the host must be an Activity.
	 */
	public void loadAdvice() {
		new DataLoader<QuestionEntity>(getContext()).requestJson(new AdviceListCallback(this),
				QuestionEntity.class);
	}
}
