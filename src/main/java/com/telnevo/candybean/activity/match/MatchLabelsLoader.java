/*
 * Loads every attribute and label for "select" mode and fills both grids with all items cleared,
 * so matching starts with nothing preselected. The selection limits are set here, before any item
 * can be clicked.
 */
package com.telnevo.candybean.activity.match;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.LabelEntity;
import com.telnevo.candybean.item.Label;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class MatchLabelsLoader implements DataCallback<LabelEntity> {
	
	final SelectActivity activity;
	
	MatchLabelsLoader(SelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public String getResponse() {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("userId", InernationalApp.getInstance().getUserId());
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/attribute!loadAll.do", args);
	}

	@Override
	public void onResult(LabelEntity result) {
		if (result != null && result.getData() != null) {
			activity.attributeAdapter.setMaxSelect(1);
			activity.labelAdapter.setMaxSelect(3);
			// Every isSelect flag is forced to 0, so any selection the server reports is ignored
			// here, unlike in SetLabelsLoader.
			for (Label label : result.getData().getAttribute()) {
				label.setIsSelect(0);
			}
			for (Label label : result.getData().getLabel()) {
				label.setIsSelect(0);
			}
			activity.attributeAdapter.addItems(result.getData().getAttribute());
			activity.labelAdapter.addItems(result.getData().getLabel());
		}
		// Re-enabled even when the result is null, undoing loadMatchLabels' disable so the screen
		// stays usable.
		activity.confirmButton.setEnabled(true);
	}
}
