/*
 * Loads the user's fifteen-part declaration into XinFuActivity. getResponse sends the user id.
 * onResult reads the declaration from the result's data and passes each answer, paired with its
 * text view, to activity.writeText. DeclarationSaveCallback reads the same views back through
 * readText, so the pairing here and the keys there describe the same fifteen fields.
 */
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
		
		// This runs before any check, so the progress dialog closes on every outcome, including a
		// null result.
		activity.hideDialog();
		// 网络请求返回结果
		if (result != null && result.getData() != null ) {
			
			DataBase data = result.getData();
			if (data != null) {
				// 如果不为空则读取数据实体类中的数据
				Declaration dBean = data.getHappinyDeclaration();
				// With no declaration in the response, none of the fifteen views is written and
				// each keeps its current contents.
				if (dBean != null) {
					// 设置各个控件的值
					activity.writeText(activity.consumptionViewText, dBean.getConsumptionView());
					activity.writeText(activity.marriageAttitudeText, dBean.getMarriageAttitude());
					activity.writeText(activity.economicsStatusText, dBean.getEconomicsStatus());
					activity.writeText(activity.workAttitudeText, dBean.getWorkAttitude());
					activity.writeText(activity.hygieneAttitudeText, dBean.getHygieneAttitude());
					activity.writeText(activity.keepPetAttitudeText, dBean.getKeepPetAttitude());
					activity.writeText(activity.careQualityText, dBean.getCareQuality());
					activity.writeText(activity.relationshipAttitudeText, dBean.getRelationshipBetweenAttitude());
					activity.writeText(activity.alongMostImportantText, dBean.getAlongMostImportant());
					activity.writeText(activity.allowSpecificFriendText, dBean.getAllowSpecificFriend());
					activity.writeText(activity.moveElsewhereText, dBean.getMoveElsewhere());
					activity.writeText(activity.wantChildText, dBean.getWantChild());
					activity.writeText(activity.bearHouseworkText, dBean.getBearHousework());
					activity.writeText(activity.travelText, dBean.getTravel());
					activity.writeText(activity.familyStatusText, dBean.getFamilyStatus());
				}
			}
		}
	}

}
