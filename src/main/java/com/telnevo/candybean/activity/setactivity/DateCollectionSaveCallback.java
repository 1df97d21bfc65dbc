/*
 * Saves YueHuiActivity's five date-preference fields and reacts to the server's answer.
 * getResponse reads each text view, trims it, and sends it under a dateCollection.* key with the
 * user id through connectVerify. onResult treats any result above zero as success: it shows a
 * toast and closes the screen. Any other value shows a failure toast and leaves the screen open
 * for another try.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class DateCollectionSaveCallback implements DataCallback<BaseEntity> {

	final YueHuiActivity activity;

	/**
	 * Constructor for DateCollectionSaveCallback.
	 */
	DateCollectionSaveCallback(YueHuiActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#getResponse()
	 */
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		// Because values are trimmed, a field holding only spaces is sent as an empty string.
		params.put("dateCollection.romantic", activity.romanticText.getText().toString().trim());
		params.put("dateCollection.byCheck", activity.billSplitText.getText().toString().trim());
		params.put("dateCollection.interestTopics", activity.interestTopicsText.getText().toString().trim());
		params.put("dateCollection.lickPlace", activity.likePlaceText.getText().toString().trim());
		params.put("dateCollection.hopeToDo", activity.hopeToDoText.getText().toString().trim());

		return new HttpNetRequest().connectVerify("http://203.0.113.10/friends//android/update!collection.do",
				params);
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(BaseEntity result) {
		// A null result or null data shows no toast at all, so that case gives the user no
		// feedback from this callback.
		if (result != null && result.getData() != null) {
			// 如果结果不为空
			if (result.getData().getResult() > 0) {
				// 弹出保存成功的Toast
				ShowUtil.showToast(activity, "保存成功！");
				// 关闭界面
				activity.finish();
			} else {
				// 弹出保存失败的Toast
				ShowUtil.showToast(activity, "保存失败！");
			}
		}
	}

}
