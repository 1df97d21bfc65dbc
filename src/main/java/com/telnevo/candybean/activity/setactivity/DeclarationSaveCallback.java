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
		params.put("userId", InernationalApp.getInstance().getUserId());
		// 消费观
		params.put("happinyDeclaration.consumptionView", activity.readText(activity.valueView1));
		// 结婚态度
		params.put("happinyDeclaration.marriageAttitude", activity.readText(activity.valueView2));
		// 经济状况
		params.put("happinyDeclaration.economicsStatus", activity.readText(activity.valueView3));
		// 工作态度
		params.put("happinyDeclaration.workAttitude", activity.readText(activity.valueView4));
		// 卫生观念
		params.put("happinyDeclaration.hygieneAttitude", activity.readText(activity.valueView5));
		// 饲养宠物
		params.put("happinyDeclaration.keepPetAttitude", activity.readText(activity.cityValue));
		// 照顾质量
		params.put("happinyDeclaration.careQuality", activity.readText(activity.valueView6));
		// 家人关系
		params.put("happinyDeclaration.relationshipBetweenAttitude", activity.readText(activity.valueView7));
		// 相处最重要的
		params.put("happinyDeclaration.alongMostImportant", activity.readText(activity.valueView8));
		// 是否允许异性朋友
		params.put("happinyDeclaration.allowSpecificFriend", activity.readText(activity.valueView9));
		// 是否愿意移居外地
		params.put("happinyDeclaration.moveElsewhere", activity.readText(activity.valueView10));
		// 是否要下一代
		params.put("happinyDeclaration.wantChild", activity.readText(activity.valueView11));
		// 是否分担家务
		params.put("happinyDeclaration.bearHousework", activity.readText(activity.valueView12));
		// 旅行姿势
		params.put("happinyDeclaration.travel", activity.readText(activity.valueView13));
		// 家庭状况
		params.put("happinyDeclaration.familyStatus", activity.readText(activity.valueView14));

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
