/*
 * Button handler on the complete-profile dialog: it closes that dialog through the activity's
 * field, then starts UserPersonalInformationActivity.
 */
package com.telnevo.candybean;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.setactivity.UserPersonalInformationActivity;

class PersonalInfoClickListener implements View.OnClickListener {
    final HomePageActivity activity;

    PersonalInfoClickListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.completeProfileDialog.dismiss();
	Intent intent = new Intent(activity, UserPersonalInformationActivity.class);
	activity.startActivity(intent);
    }
}
