package com.telnevo.candybean.activity.nearactivity.square;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.common.ShowPicListAcvitity;

import java.util.ArrayList;

class ShowPicClickListener implements View.OnClickListener {
	final PersonalTailorParticipantActivity activity;

	ShowPicClickListener(
			PersonalTailorParticipantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, ShowPicListAcvitity.class);
		ArrayList<String> picList = new ArrayList<String>();
		// mediaPath is a bare filesystem path, so the scheme prefix is added here to make it a
		// file URI string.
		picList.add("file://" + activity.mediaPath);
		intent.putStringArrayListExtra("piclist", picList);
		intent.putExtra("curposition", 0);
		activity.startActivity(intent);
	}
}
