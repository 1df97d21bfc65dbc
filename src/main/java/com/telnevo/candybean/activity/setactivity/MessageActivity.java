/*
 * Message-notification settings screen backed by the Easemob chat SDK's options. initView reads
 * EMChatOptions once and sets each switch image, along with a 1/0 state field, to match whether
 * notifications, sound and vibration are enabled. Each row's click listener is given this screen
 * to toggle one of these settings.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

public class MessageActivity extends BaseActivity{

	
	private RelativeLayout notificationRow;
	
	
	
	
	public Activity activity;
	RelativeLayout vibrateRow;
	RelativeLayout soundRow;
	EMChatOptions chatOptions;
	ImageView vibrateSwitch;
	ImageView notificationSwitch;
	ImageView soundSwitch;
	/**
	 * 1 when on and 0 when off, kept in step with the matching switch image; the same holds for
	 * notificationState and vibrateState.
	 */
	int soundState;
	int notificationState;
	int vibrateState;
	
	@Override
	protected void initView() {

		vibrateRow = (RelativeLayout) findViewById(R.id.setting_row_vibrate);
		notificationRow = (RelativeLayout) findViewById(R.id.setting_row_notification);
		soundRow = (RelativeLayout) findViewById(R.id.setting_row_private_message_alert);
		
		vibrateSwitch = (ImageView) findViewById(R.id.switch_state_vibrate);
		notificationSwitch = (ImageView) findViewById(R.id.switch_state_notification);
		soundSwitch = (ImageView) findViewById(R.id.switch_state_sound);
		
		// Options are read once, so the switches show the state at the moment the screen opens.
		chatOptions = EMChatManager.getInstance().getChatOptions();

		if (chatOptions.getNotificationEnable()) {
			notificationSwitch
					.setBackgroundResource(R.drawable.switch_on);
			notificationState = 1;
		} else {
			notificationSwitch
					.setBackgroundResource(R.drawable.switch_off);
			notificationState = 0;
		}

		if (chatOptions.getNoticedBySound()) {
			soundSwitch.setBackgroundResource(R.drawable.switch_on);
			soundState = 1;
		} else {
			soundSwitch.setBackgroundResource(R.drawable.switch_off);
			soundState = 0;
		}

		if (chatOptions.getNoticedByVibrate()) {

			vibrateSwitch.setBackgroundResource(R.drawable.switch_on);
			vibrateState = 1;
		} else {
			vibrateSwitch.setBackgroundResource(R.drawable.switch_off);
			vibrateState = 0;
		}
		
		TextView title = (TextView) this.findViewById(R.id.title_tv);
		title.setText(R.string.setting_message);
		// Exposed publicly so helper classes that receive this screen can reach it as an Activity.
		activity = this;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}
	
	/**
	 * The vibrate, notification and sound rows each get their own toggle listener.
	 */
	@Override
	protected void setListener() {
		vibrateRow.setOnClickListener(new VibrateToggleListener(this));
		notificationRow.setOnClickListener(new NotificationToggleListener(this));
		soundRow.setOnClickListener(new ToggleSoundListener(this));
	}
	
	@Override
	protected void initData() {

	}

}
