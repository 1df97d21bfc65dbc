/*
 * Fills YueHuiActivity's five date-preference text views from the server. getResponse sends the
 * user id. onResult first hides the progress dialog, so it closes whatever the outcome. It then
 * walks from the result to its data to the date collection and copies romantic, byCheck,
 * interestTopics, lickPlace and hopeToDo into their views. DateCollectionSaveCallback sends these
 * same views back under matching keys.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.item.DataBase;
import com.telnevo.candybean.item.DateCol;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class DateCollectionLoadCallback implements DataCallback<BaseEntity> {

	final YueHuiActivity activity;

	/**
	 * Constructor for DateCollectionLoadCallback.
	 */
	DateCollectionLoadCallback(YueHuiActivity activity) {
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
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/show!collection.do",params);
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(BaseEntity result) {
		// 隐藏进度对话框
		activity.hideDialog();
		// 网络请求返回结果
		if (result != null && result.getData() != null ) {
			
			DataBase data = result.getData();
			if (data != null) {
				// 如果不为空则读取数据实体类中的数据
				DateCol cBean = data.getDateCollection();
				// When the response has no date collection, none of the views are written and each
				// keeps its current text.
				if (cBean != null) {
					// 设置各个控件的值	
					activity.romanticText.setText(cBean.getRomantic());
					activity.billSplitText.setText(cBean.getByCheck());
					activity.interestTopicsText.setText(cBean.getInterestTopics());
					activity.likePlaceText.setText(cBean.getLickPlace());
					activity.hopeToDoText.setText(cBean.getHopeToDo());
				}
			}
		}
	}

}
