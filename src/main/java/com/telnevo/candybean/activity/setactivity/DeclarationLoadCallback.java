package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.item.DataBase;
import com.telnevo.candybean.item.Declaration;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class DeclarationLoadCallback implements DataCallback<BaseEntity> {

	final XinFuActivity activity;

	/**
	 * Constructor for DeclarationLoadCallback.
	 */
	DeclarationLoadCallback(XinFuActivity activity) {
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
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/show!declaration.do",
				params);
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(BaseEntity result) {
		
		activity.hideDialog();
		// 网络请求返回结果
		if (result != null && result.getData() != null ) {
			
			DataBase data = result.getData();
			if (data != null) {
				// 如果不为空则读取数据实体类中的数据
				Declaration dBean = data.getHappinyDeclaration();
				if (dBean != null) {
					// 设置各个控件的值
					activity.writeText(activity.valueView1, dBean.getConsumptionView());
					activity.writeText(activity.valueView2, dBean.getMarriageAttitude());
					activity.writeText(activity.valueView3, dBean.getEconomicsStatus());
					activity.writeText(activity.valueView4, dBean.getWorkAttitude());
					activity.writeText(activity.valueView5, dBean.getHygieneAttitude());
					activity.writeText(activity.cityValue, dBean.getKeepPetAttitude());
					activity.writeText(activity.valueView6, dBean.getCareQuality());
					activity.writeText(activity.valueView7, dBean.getRelationshipBetweenAttitude());
					activity.writeText(activity.valueView8, dBean.getAlongMostImportant());
					activity.writeText(activity.valueView9, dBean.getAllowSpecificFriend());
					activity.writeText(activity.valueView10, dBean.getMoveElsewhere());
					activity.writeText(activity.valueView11, dBean.getWantChild());
					activity.writeText(activity.valueView12, dBean.getBearHousework());
					activity.writeText(activity.valueView13, dBean.getTravel());
					activity.writeText(activity.valueView14, dBean.getFamilyStatus());
				}
			}
		}
	}

}
