/*
 * Flips message sound notifications on and off. soundState 0 means off. Each click moves the state
 * to the other value and swaps the switch drawable. It also writes the flag into the shared chat
 * options, pushes those options to the chat manager and saves the setting in the HXSDKHelper
 * model.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.R;
import com.telnevo.candybean.chat.controller.HXSDKHelper;

class ToggleSoundListener implements View.OnClickListener {
	final MessageActivity activity;

	ToggleSoundListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any value other than 0 counts as on, so a click from such a value sets the state to 0.
		if (activity.soundState == 0) {
			activity.soundState = 1;
			activity.soundSwitch.setBackgroundResource(R.drawable.xiaoxixuanze1);
			
			activity.chatOptions.setNoticeBySound(true);
			EMChatManager.getInstance().setChatOptions(activity.chatOptions);
			HXSDKHelper.getInstance().getModel().setSettingMsgSound(true);

		} else {
			activity.soundState = 0;
			activity.soundSwitch.setBackgroundResource(R.drawable.xiaoxixuanze);
			
			activity.chatOptions.setNoticeBySound(false);
			EMChatManager.getInstance().setChatOptions(activity.chatOptions);
			HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
		}

	}

}
