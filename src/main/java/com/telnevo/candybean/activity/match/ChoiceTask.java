/*
 * Saves the user's chosen attribute and up to three labels in "set" mode, then closes the screen
 * when the server accepts them. getResponse builds the form arguments. It reads the attribute
 * selection from the activity's attributeAdapter when the request is built, but takes the labels
 * from the comma-joined string captured at construction. onResult acts only when the returned
 * result count is positive.
 */
package com.telnevo.candybean.activity.match;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ChoiceTask implements DataCallback<AddBackEntity> {
	
	private final String labelNames;
	
	final SelectActivity activity;
	
	ChoiceTask(SelectActivity activity, String labelNames) {
		this.activity = activity;
		this.labelNames = labelNames;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("userId", InernationalApp.getInstance().getUserId());
		args.put("ua.attribute", activity.attributeAdapter.getSelectedLabels());
		String[] names = labelNames.split(",");
		// Only the first three labels are sent, as label1..label3
		int i = 0;
		for (String id : names) {
			// Example: labelNames "a,b,c,d" gives label1=a, label2=b and label3=c, and "d" falls
			// to the default branch. An empty string still produces label1="".
			switch (i) {
			case 0:
				args.put("ua.label1", id);
				break;
			case 1:
				args.put("ua.label2", id);
				break;
			case 2:
				args.put("ua.label3", id);
				break;
			default:
				break;
			}
			i++;
		}
		return new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/attribute!choice.do", args);
	}
	
	@Override
	public void onResult(AddBackEntity result) {
		if (result != null && result.getData() != null && result.getData().getResult() > 0) {
			ShowUtil.showLongToast(activity.context, "设置成功");
			// The pending flag is set only when the screen was opened for initial setup ("set"
			// with unset extra 1), the same case in which onBackPressed refuses to leave.
			if (("set" == activity.action || "set".equals(activity.action)) && activity.getIntent().getIntExtra("unset", 0) == 1) {
				InernationalApp.selectPending = true;
			}
			activity.finish();
		}
		// Runs whether or not the save succeeded, so a null or non-positive reply leaves a usable
		// button after submitChoices disabled it.
		activity.confirmButton.setEnabled(true);
	}
}
