/*
 * In "select" mode, copies the chosen attribute and labels into the activity's fields and opens a
 * new SelectActivity in "match" mode with them as extras. The current screen then finishes, and
 * the new instance's MatchResultLoader sends the two strings to the server.
 */
package com.telnevo.candybean.activity.match;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

class ConfirmMatchListener implements View.OnClickListener {
	
	final SelectActivity activity;
	
	ConfirmMatchListener(SelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.attributeName = activity.attributeAdapter.getSelectedLabels();
		activity.labels = activity.labelAdapter.getSelectedLabels();
		// The match goes ahead if either selection is non-empty, while submitChoices requires
		// both.
		if (TextUtils.isEmpty(activity.attributeName) && TextUtils.isEmpty(activity.labels)) {
			ShowUtil.showLongToast(activity.context, "请选择");
		} else {
			activity.startActivity(new Intent(activity.context, SelectActivity.class)
			.putExtra("act", "match").putExtra("attributeName", activity.attributeName)
			.putExtra("labels", activity.labels));
			activity.finish();
		}
	}
}
