/*
 * Builds the participation request for a square and acts on the server's reply. getResponse puts
 * the current user id, the activity's squareId, the trimmed text from contentEdit and the path
 * given at construction into a form map and posts it through connectVerify. onResult then turns
 * the returned result code into a toast and, on success, closes the activity with RESULT_OK.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.app.Activity;
import android.text.TextUtils;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class ParticipateCallback implements DataCallback<AddBackEntity> {
	final PersonalTailorParticipantActivity activity;

	ParticipateCallback(
			PersonalTailorParticipantActivity activity,
			String path) {
		this.activity = activity;
		this.referenceWorks = path;
	}

	private final String referenceWorks;

	@Override
	public String getResponse() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", InernationalApp.getInstance().getUserId());
		map.put("id", activity.squareId);
		String desc = activity.contentEdit.getText().toString().trim();
		// A blank or whitespace-only description is replaced by a fixed default message, so this
		// field is never sent empty.
		map.put("customParticipants.wantToSay",
				TextUtils.isEmpty(desc) ? "我来了，你会选我吗?" : desc);
		map.put("customParticipants.referenceWorks", referenceWorks);
		return new HttpNetRequest(activity.context).connectVerify(
				"http://203.0.113.10/friends//android/square!participateIn.do", map);
	}

	@Override
	public void onResult(AddBackEntity t) {
		// Button and dialog are reset before any branch, so every outcome, including a null reply,
		// leaves the screen usable again.
		activity.submitButton.setEnabled(true);
		activity.hideDialog();
		if (t != null) {
			BackItem backItem = t.getData();
			if (backItem != null) {
				int result = backItem.getResult();
				// A positive result means success and -1 means the user already took part. Zero,
				// other negatives or a missing data item fall through to the generic failure
				// toast, and a null entity shows nothing.
				if (result > 0) {
					ShowUtil.showToast(activity, "参与成功");
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					return;
				}
				if (result == -1) {
					ShowUtil.showToast(activity, "您已经参与过了");
					return;
				}
			}
			ShowUtil.showToast(activity, "发送失败");
		}
	}
}
