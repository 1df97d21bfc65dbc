/*
 * Builds rows for BaseListAdapter over Question items. Each row reuses convertView when one is
 * given and fills question_tx with the content and question_time with the time string as received.
 */
package com.telnevo.candybean.activity.setting.helptabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.Question;

/**
 * The feedback list: each row the text and the time it was sent.
 */
class AdviceListAdapter extends BaseListAdapter<Question> {

	AdviceListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
		View itemView = convertView != null ? convertView : inflater.inflate(R.layout.advice_item, null);
		// getItem returns Object, so this cast relies on only Question items being added to the
		// adapter.
		Question question = (Question) getItem(position);
		((TextView) itemView.findViewById(R.id.question_tx)).setText(question.getContent());
		((TextView) itemView.findViewById(R.id.question_time)).setText(question.getTime());
		return itemView;
	}
}
