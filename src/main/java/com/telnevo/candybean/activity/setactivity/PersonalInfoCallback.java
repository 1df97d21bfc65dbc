/*
 * Fetches the signed-in user's personality profile and copies it into GeXingActivity's six fields.
 * getResponse sends only the user id. onResult hides the activity's dialog first, so the dialog
 * closes even when the reply is null or empty.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.BaseEntity;
import com.telnevo.candybean.item.DataBase;
import com.telnevo.candybean.item.PerInfo;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class PersonalInfoCallback implements DataCallback<BaseEntity> {
	final GeXingActivity activity;
	
	PersonalInfoCallback(GeXingActivity activity){
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", InernationalApp.getInstance().getUserId());
        return new HttpNetRequest(this.activity.context).connect("http://203.0.113.10/friends//android/show!information.do", params);
	}

	@Override
	public void onResult(BaseEntity item) {
		activity.hideDialog();
		if (item != null && item.getData() != null) {
			DataBase dbase = item.getData();
			if (dbase != null) {
				PerInfo pinfo = dbase.getPersonalityInformation();
				// Each field is filled straight from PerInfo. If any level of the reply is
				// missing, no field changes and the old text stays.
				if (pinfo != null) {
					activity.figureText.setText(pinfo.getFigure());
					activity.clothingText.setText(pinfo.getClothing());
					activity.dispositionText.setText(pinfo.getDisposition());
					activity.specialtyText.setText(pinfo.getSpecialty());
					activity.recentPlanningInput.setText(pinfo.getRecentPlanning());
					activity.friendEyesText.setText(pinfo.getFriendEyes());
				}

			}
		}
	}
	
}
