/*
 * Shows the area picked in the wheel dialog in the searcher's city field.
 */
package com.telnevo.candybean.activity.nearactivity;

import com.telnevo.candybean.CustomWheelWidget.AreaSelectDialog;

class AreaSelectListener implements AreaSelectDialog.OnAreaSelectedListener {

	final SearcherActivity activity;

	AreaSelectListener(SearcherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnSelected(String text) {
		// Two passes collapse runs of 不限; for example, four in a row become two, then one.
		text = text.replace("不限不限", "不限").replace("不限不限", "不限");
		activity.cityText.setText(text);
	}

}
