/*
 * Sends the fifteen declaration answers from XinFuActivity to the server and reports the outcome.
 * getResponse reads each view through activity.readText and keys it with a happinyDeclaration.*
 * name, plus the user id. It posts everything through connectVerify. onResult shows a success
 * toast and finishes the activity when the result is above zero. Otherwise it shows a failure
 * toast and keeps the screen open. A null result or null data shows nothing.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class DeclarationSaveCallback implements DataCallback<BaseEntity> {

	final XinFuActivity activity;

	/**
	 * Constructor for DeclarationSaveCallback.
	 */
	DeclarationSaveCallback(XinFuActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#getResponse()
	 */
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		// Each key after this pairs with a getter used by DeclarationLoadCallback, for example
		// consumptionView with getConsumptionView. Renaming a key without its getter breaks the
		// round trip between saving and loading. The user id comes from the application singleton,
		// not from the screen.
		params.put("userId", InernationalApp.getInstance().getUserId());
		// 消费观
		params.put("happinyDeclaration.consumptionView", activity.readText(activity.consumptionViewText));
		// 结婚态度
		params.put("happinyDeclaration.marriageAttitude", activity.readText(activity.marriageAttitudeText));
		// 经济状况
		params.put("happinyDeclaration.economicsStatus", activity.readText(activity.economicsStatusText));
		// 工作态度
		params.put("happinyDeclaration.workAttitude", activity.readText(activity.workAttitudeText));
		// 卫生观念
		params.put("happinyDeclaration.hygieneAttitude", activity.readText(activity.hygieneAttitudeText));
		// 饲养宠物
		params.put("happinyDeclaration.keepPetAttitude", activity.readText(activity.keepPetAttitudeText));
		// 照顾质量
		params.put("happinyDeclaration.careQuality", activity.readText(activity.careQualityText));
		// 家人关系
		params.put("happinyDeclaration.relationshipBetweenAttitude", activity.readText(activity.relationshipAttitudeText));
		// 相处最重要的
		params.put("happinyDeclaration.alongMostImportant", activity.readText(activity.alongMostImportantText));
		// 是否允许异性朋友
		params.put("happinyDeclaration.allowSpecificFriend", activity.readText(activity.allowSpecificFriendText));
		// 是否愿意移居外地
		params.put("happinyDeclaration.moveElsewhere", activity.readText(activity.moveElsewhereText));
		// 是否要下一代
		params.put("happinyDeclaration.wantChild", activity.readText(activity.wantChildText));
		// 是否分担家务
		params.put("happinyDeclaration.bearHousework", activity.readText(activity.bearHouseworkText));
		// 旅行姿势
		params.put("happinyDeclaration.travel", activity.readText(activity.travelText));
		// 家庭状况
		params.put("happinyDeclaration.familyStatus", activity.readText(activity.familyStatusText));

		// The HttpNetRequest here is built without the activity context. The load callback instead
		// passes activity.context and calls connect rather than connectVerify.
		return new HttpNetRequest().connectVerify("http://203.0.113.10/friends//android/update!declaration.do",
				params);
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(BaseEntity result) {
		// 网络请求返回结果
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
