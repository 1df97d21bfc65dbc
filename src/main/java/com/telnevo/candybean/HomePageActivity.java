package com.telnevo.candybean;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.ChatAllHistoryFragment;
import com.telnevo.candybean.entity.LogEntity;
import com.telnevo.candybean.fragment.NearbyFragment;
import com.telnevo.candybean.fragment.SearchFragment;
import com.telnevo.candybean.fragment.SettingFragment;
import com.telnevo.candybean.view.FragmentIndicator;

/**
 * 主页：底部四个标签（附近、消息、探索、我的）
 */
public class HomePageActivity extends BaseActivity {
	Context appContext;
	Fragment[] fragments;
	Dialog completeProfileDialog;
	AlertDialog.Builder conflictDialogBuilder;
	private FragmentIndicator indicator;
	private ConnectionListener connectionListener;
	private ChatCmdListener chatCmdListener;
	private UnreadListListener unreadListListener;
	private NewMessageListener newMessageListener;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_page;
	}

	@Override
	protected void initView() {
		appContext = getApplicationContext();
		indicator = (FragmentIndicator) findViewById(R.id.indicator);
		fragments = new Fragment[] { new NearbyFragment(), new ChatAllHistoryFragment(),
				new SearchFragment(), new SettingFragment() };
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : fragments) {
			ft.add(R.id.fragment_container, fragment);
		}
		ft.commit();
		showFragment(0);
		FragmentIndicator.setIndicator(0);
	}

	@Override
	protected void setListener() {
		indicator.setOnIndicateListener(new IndicatorListener(this));
		connectionListener = new ConnectionListener(this);
		chatCmdListener = new ChatCmdListener(this);
		unreadListListener = new UnreadListListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		EMChatManager.getInstance().registerEventListener(chatCmdListener,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewCMDMessage });
		EMChatManager.getInstance().registerEventListener(unreadListListener,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventOfflineMessage });
		newMessageListener = new NewMessageListener(this);
		EMChatManager.getInstance().registerEventListener(newMessageListener,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage });
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateUnreadLabel();
	}

	/**
	 * 消息标签上显示所有会话的未读数之和，并刷新会话列表
	 */
	void updateUnreadLabel() {
		int count = 0;
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			count += conversation.getUnreadMsgCount();
		}
		indicator.setNumber(1, count);
		((ChatAllHistoryFragment) fragments[1]).refresh();
	}

	@Override
	protected void initData() {
		SharedPreferences sp = InernationalApp.getInstance().getUserPrefs();
		if (sp.getString("mobile", null) != null && sp.getString("token", null) != null) {
			new DataLoader<LogEntity>(this).requestJson(new LoginCallback(this), LogEntity.class);
		}
		if (InernationalApp.getInstance().isLoggedIn()
				&& !InernationalApp.getInstance().isAlertShown()) {
			new Handler().postDelayed(new HomeInitTask(this), 1000);
		}
	}

	void showFragment(int which) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			if (i == which) {
				ft.show(fragments[i]);
			} else {
				ft.hide(fragments[i]);
			}
		}
		ft.commit();
	}

	void showCompleteProfileDialog() {
		completeProfileDialog = new Dialog(this, R.style.Dialog);
		completeProfileDialog.setContentView(R.layout.credit_dialog);
		((TextView) completeProfileDialog.findViewById(R.id.tips_text)).setText(R.string.complete_profile_hint);
		((TextView) completeProfileDialog.findViewById(R.id.confirm_text)).setText(R.string.complete_profile_go);
		completeProfileDialog.findViewById(R.id.cancel_text).setOnClickListener(
				new DismissClickListener(this));
		completeProfileDialog.findViewById(R.id.confirm_text).setOnClickListener(
				new PersonalInfoClickListener(this));
		completeProfileDialog.show();
	}

	void showConflictDialog() {
		if (isFinishing()) {
			return;
		}
		conflictDialogBuilder = new AlertDialog.Builder(this);
		conflictDialogBuilder.setTitle(R.string.logout);
		conflictDialogBuilder.setMessage(R.string.connect_conflict);
		conflictDialogBuilder.setCancelable(false);
		conflictDialogBuilder.setPositiveButton(R.string.ok, new ExitClickListener(this));
		conflictDialogBuilder.create().show();
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
		EMChatManager.getInstance().unregisterEventListener(chatCmdListener);
		EMChatManager.getInstance().unregisterEventListener(unreadListListener);
		EMChatManager.getInstance().unregisterEventListener(newMessageListener);
		super.onDestroy();
	}
}
