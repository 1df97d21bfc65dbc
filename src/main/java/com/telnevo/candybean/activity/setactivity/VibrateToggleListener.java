/*
 * Flips MessageActivity's vibrate-on-message switch, where vibrateState 0 means off. A click on 0
 * turns it on; any other value turns it off and resets it to 0. Each branch updates the switch
 * image, sets the vibrate flag in the shared chatOptions, hands the options to the chat manager,
 * and records the setting in the chat helper model.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.R;
import com.telnevo.candybean.chat.controller.HXSDKHelper;

class VibrateToggleListener implements View.OnClickListener {
    final MessageActivity activity;

    VibrateToggleListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.vibrateState == 0) {
            this.activity.vibrateState = 1;

            this.activity.vibrateSwitch.setBackgroundResource( R.drawable.switch_on);
            this.activity.chatOptions.setNoticedByVibrate(true);
            EMChatManager.getInstance().setChatOptions(this.activity.chatOptions);

            HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(true);
        } else {
            this.activity.vibrateState = 0;

            this.activity.vibrateSwitch.setBackgroundResource( R.drawable.switch_off);
            this.activity.chatOptions.setNoticedByVibrate(false);
            EMChatManager.getInstance().setChatOptions(this.activity.chatOptions);

            HXSDKHelper.getInstance().getModel().setSettingMsgVibrate(false);
        }
    }
}
