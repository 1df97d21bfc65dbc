/*
 * Flips MessageActivity's chat notification switch, where notificationState 0 means off. Each
 * click updates the switch image and shows or hides the vibrate and sound rows. It then writes the
 * flag into the shared chatOptions, hands them to the chat manager, and records the setting in the
 * chat helper's model.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;

import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.R;
import com.telnevo.candybean.chat.controller.HXSDKHelper;

class NotificationToggleListener implements View.OnClickListener {
    final MessageActivity activity;

    NotificationToggleListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any nonzero state counts as on and is reset to 0, so after a click the state is always 0
        // or 1.
        if (this.activity.notificationState == 0) {
            this.activity.notificationState = 1;

            this.activity.notificationSwitch.setBackgroundResource( R.drawable.switch_on);
            // The vibrate and sound rows are offered only while notifications are on.
            this.activity.vibrateRow.setVisibility(View.VISIBLE);
            this.activity.soundRow.setVisibility(View.VISIBLE);
            this.activity.chatOptions.setNotificationEnable(true);
            EMChatManager.getInstance().setChatOptions(this.activity.chatOptions);

            HXSDKHelper.getInstance().getModel().setSettingMsgNotification(true);
        } else {
            this.activity.notificationState = 0;

            this.activity.notificationSwitch.setBackgroundResource( R.drawable.switch_off);
            this.activity.vibrateRow.setVisibility(View.GONE);
            this.activity.soundRow.setVisibility(View.GONE);
            this.activity.chatOptions.setNotificationEnable(false);
            EMChatManager.getInstance().setChatOptions(this.activity.chatOptions);

            HXSDKHelper.getInstance().getModel().setSettingMsgNotification(false);
        }
    }
}
