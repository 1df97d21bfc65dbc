/*
 * Opens QuestionActivity for the tapped entry in AnswerActivity's help list. It passes the entry's
 * problem and center text as the "problem" and "center" extras.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.item.HelpsItem;

class HelpItemClickListener implements AdapterView.OnItemClickListener {

	final AnswerActivity activity;

	/**
	 * Constructor for HelpItemClickListener.
	 */
	HelpItemClickListener(AnswerActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast requires every adapter item to be a HelpsItem; any other type throws
		// ClassCastException on tap.
		HelpsItem item = (HelpsItem) activity.helpAdapter.getItem(position);
		activity.startActivity(new Intent(activity.context, QuestionActivity.class)
			.putExtra("problem", item.getProblem())
			.putExtra("center", item.getCenter()));
		
	}

}
