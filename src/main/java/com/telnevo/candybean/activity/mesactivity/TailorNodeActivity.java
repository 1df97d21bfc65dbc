/*
 * Shows one custom order's schedule list with action buttons chosen from its status and from
 * whether the current user is its promoter or acceptor. initData reads the date id, clears its
 * unread state, registers a receiver for "unread" broadcasts and loads the node through DataLoader
 * with LoadCustomCallback; refreshView redraws buttons and schedule from customItem. Accept and
 * pay open a yes/no dialog, decline, confirm and modify open a dialog with a text input, and the
 * custom button opens MediaPrepareActivity, whose successful return reloads the node.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.adapter.CustomDetailAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.entity.TailorNodeEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.Custom;
import com.telnevo.candybean.item.Schedule;

public class TailorNodeActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView scheduleList;
	private CustomDetailAdapter<Schedule> scheduleAdapter;
	/* 按钮 */
	private Button acceptButton, declineButton, modifyButton, payButton,
			tailorConfirmButton, customButton;
	private LinearLayout buttonPanel;
	/**
	 * Container whose visibility refreshView recomputes from the visibility of buttonPanel's
	 * children.
	 */
	RelativeLayout actionPanel;
	/**
	 * Taken from the "dateId" extra and may be null, in which case stored progress messages are
	 * not marked read.
	 */
	String dateId;
	Animation exitAnimation;
	private Animation enterAnimation, panelAnimation;
	/**
	 * Logged-in user id parsed to a long, compared with the promoter's and acceptor's ids to
	 * choose which buttons appear.
	 */
	private long currentUserId;
	private NodeRefreshReceiver unreadReceiver;
	/**
	 * Order that refreshView draws; it must be set before refreshView runs, since its promoter,
	 * acceptor and status are read without null checks.
	 */
	Custom customItem;

	@Override
	protected void initView() {
		scheduleList = (ListView) findViewById(R.id.list);
		TextView title = (TextView) findViewById(R.id.top_textview);
		title.setText(R.string.main_name_xuliedingzhi);
		acceptButton = (Button) findViewById(R.id.tailor_accpet);
		declineButton = (Button) findViewById(R.id.tailor_decline);
		modifyButton = (Button) findViewById(R.id.tailor_modify);
		payButton = (Button) findViewById(R.id.tailor_pay);
		tailorConfirmButton = (Button) findViewById(R.id.tailor_confirm);
		customButton = (Button) findViewById(R.id.tailor_custom_but);
		actionPanel = (RelativeLayout) findViewById(R.id.action_panel);
		buttonPanel = (LinearLayout) findViewById(R.id.buttons_panel);

		exitAnimation = AnimationUtils.loadAnimation(context,
				R.anim.panel_exit);
		enterAnimation = AnimationUtils.loadAnimation(context,
				R.anim.blink_appear);
		panelAnimation = AnimationUtils.loadAnimation(context,
				R.anim.activity_open_next);
		buttonPanel.setAnimation(panelAnimation);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_tailor_node;
	}

	@Override
	protected void setListener() {
		acceptButton.setOnClickListener(this);
		declineButton.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		tailorConfirmButton.setOnClickListener(this);
		customButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		dateId = getIntent().getStringExtra("dateId");
		scheduleAdapter = new CustomDetailAdapter<Schedule>(this);
		currentUserId = Long.valueOf(InernationalApp.getInstance().getUserId());
		scheduleList.setAdapter(scheduleAdapter);
		exitAnimation.setAnimationListener(new ExitAnimationListener(this));
		// Progress messages are marked read only when a date id exists, while the unread count
		// below is cleared even when dateId is null.
		if (dateId != null) {
			PushMessageDao messageDao = new PushMessageDao(context);
			messageDao.readProgressMessages(dateId);
		}
		UnreadManager.getInstance().clearItemUnread(dateId, InernationalApp.getInstance().getUserId(), context);
		loadTailorNode();
		// The receiver listens for the "unread" action at priority 25 and is unregistered in
		// onDestroy, so registration and removal must stay paired.
		IntentFilter unreadFilter = new IntentFilter("unread");
		unreadFilter.setPriority(25);
		unreadReceiver = new NodeRefreshReceiver(this);
		registerReceiver(unreadReceiver, unreadFilter);
	}

	final void refreshView() {
		// Every button is hidden first so buttons from an earlier status never linger after a
		// reload.
		acceptButton.setVisibility(View.GONE);
		declineButton.setVisibility(View.GONE);
		modifyButton.setVisibility(View.GONE);
		payButton.setVisibility(View.GONE);
		tailorConfirmButton.setVisibility(View.GONE);
		customButton.setVisibility(View.GONE);
		// Status 0 gives the promoter modify and the acceptor accept and decline; status 3 gives
		// an acceptor who is not the promoter decline and the relabelled custom button; status 4
		// gives the promoter pay and confirm; other statuses show no button.
		long promoterId = customItem.getPromoter().getUserID();
		long acceptorId = customItem.getAccept().getUserID();
		// 根据订制状态和当前用户身份显示操作按钮
		switch (customItem.getCustomStruts()) {
		case 0:
			// When one user is both promoter and acceptor, this branch wins and the break skips
			// accept and decline.
			if (currentUserId == promoterId) {
				modifyButton.setVisibility(View.VISIBLE);
				break;
			}
			if (currentUserId == acceptorId) {
				acceptButton.setVisibility(View.VISIBLE);
				declineButton.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			if (currentUserId != promoterId) {
				if (currentUserId == acceptorId) {
					declineButton.setVisibility(View.VISIBLE);
					customButton.setVisibility(View.VISIBLE);
					customButton.setText("发送\n订制");
				}
			}
			break;
		case 4:
			if (currentUserId == promoterId) {
				payButton.setVisibility(View.VISIBLE);
				tailorConfirmButton.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case 5:
			if (currentUserId != promoterId) {
			}
			break;
		default:
			actionPanel.setVisibility(View.GONE);
			break;
		}
		// The panel is hidden and then shown again if any child of buttonPanel is visible; a
		// promoter at status 4 sees pay and confirm, so the panel shows, while at status 5 nothing
		// is visible and it stays hidden.
		actionPanel.setVisibility(View.GONE);
		for (int i = 0; i < buttonPanel.getChildCount(); i++) {
			if (buttonPanel.getChildAt(i).getVisibility() == View.VISIBLE) {
				actionPanel.setVisibility(View.VISIBLE);
			}
		}
		// The enter animation starts on every refresh, whether or not the panel ended up visible.
		actionPanel.startAnimation(enterAnimation);

		scheduleAdapter.setCustom(customItem);
		// A null schedule only redraws the adapter with the new custom, an empty list changes
		// nothing, and a non-empty list replaces all items.
		if (customItem.getSchedule() == null) {
			scheduleAdapter.notifyDataSetChanged();
		} else if (customItem.getSchedule().size() > 0) {
			scheduleAdapter.clearItems();
			scheduleAdapter.addItems(customItem.getSchedule());
		}
	}

	final void loadTailorNode() {
		// The waiting indicator goes up before the request, whose handling is given by
		// LoadCustomCallback.
		showWaiting();
		DataLoader<TailorNodeEntity> loader = new DataLoader<TailorNodeEntity>(this);
		loader.requestJson(new LoadCustomCallback(this),
				TailorNodeEntity.class);
	}

	@Override
	public void onClick(View v) {
		// Each case hands the clicked id on, so the dialog listeners can tell which action was
		// chosen.
		switch (v.getId()) {
		case R.id.tailor_accpet:
			showConfirmDialog(v.getId());
			break;
		case R.id.tailor_decline:
			showInputDialog(v.getId());
			break;
		case R.id.tailor_confirm:
			showInputDialog(v.getId());
			break;
		case R.id.tailor_modify:
			showInputDialog(v.getId());
			break;
		case R.id.tailor_pay:
			showConfirmDialog(v.getId());
			break;
		case R.id.tailor_custom_but:
			Intent giveIt = new Intent();
			giveIt.setClass(this, MediaPrepareActivity.class);
			giveIt.putExtra("confirm_give_type", customItem.getCustomType());
			giveIt.putExtra("confirm_give_dateID", customItem.getId());
			// Request code 8 is matched in onActivityResult, where RESULT_OK reloads the node.
			startActivityForResult(giveIt, 8);
			break;
		}
	}

	private void showConfirmDialog(int resId) {
		final Dialog dialog = new Dialog(act, R.style.Dialog);
		dialog.setContentView(R.layout.dialog_confirm);
		// Only the pay action replaces the dialog title; accept keeps the title from the layout.
		switch (resId) {
		case R.id.tailor_pay:
			TextView title = (TextView) dialog
					.findViewById(R.id.dialog_title);
			title.setText("确认此操作吗？");
			break;
		default:
			break;
		}
		Button confirmButton = (Button) dialog
				.findViewById(R.id.dialog_confirm);
		Button cancelButton = (Button) dialog.findViewById(R.id.dialog_cancel);
		// The dialog and the clicked id go to the listener, so one dialog layout serves both
		// accept and pay.
		confirmButton.setOnClickListener(new OptionClickListener(this, dialog,
				resId));
		cancelButton.setOnClickListener(new DismissDialogListener2(this, dialog));
		dialog.show();
	}

	private void showInputDialog(int resId) {
		final Dialog contactDialog = new Dialog(act, R.style.Dialog);
		contactDialog.setContentView(R.layout.dialog_normal_contact);
		Button cancel = (Button) contactDialog.findViewById(R.id.dialog_cancel);
		Button confirm = (Button) contactDialog.findViewById(R.id.dialog_confirm);
		EditText reasonInput = (EditText) contactDialog.findViewById(R.id.input);
		confirm.setOnClickListener(new ActionClickListener(this, contactDialog, resId,
				reasonInput));
		cancel.setOnClickListener(new CancelDialogListener(this, contactDialog));
		contactDialog.show();
	}

	/**
	 * Each of these four actions shows the waiting indicator and sends one request built and
	 * handled by the callback it creates; refuse and cancel pass the reason, confirmCustom passes
	 * the accepted flag and the reason.
	 */
	final void refuse(String reason) {
		showWaiting();
		DataLoader<AddBackEntity> loader = new DataLoader<AddBackEntity>(context);
		loader.requestJson(new RefuseCallback(this, reason),
				AddBackEntity.class);
	}

	final void agree() {
		showWaiting();
		DataLoader<AddBackEntity> loader = new DataLoader<AddBackEntity>(context);
		loader.requestJson(new AgreeCallback(this), AddBackEntity.class);
	}

	final void cancel(String reason) {
		showWaiting();
		DataLoader<AddBackEntity> loader = new DataLoader<AddBackEntity>(context);
		loader.requestJson(new CancelCallback(this, reason),
				AddBackEntity.class);
	}

	final void confirmCustom(boolean accepted, String reason) {
		showWaiting();
		DataLoader<AddBackEntity> loader = new DataLoader<AddBackEntity>(this);
		loader.requestJson(new ConfirmCustomCallback(this, accepted,
				reason), AddBackEntity.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 8:
			if (resultCode == RESULT_OK) {
					loadTailorNode();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStop() {
		// Any exception from releasing the player is swallowed so onStop still reaches
		// super.onStop.
		try {
			scheduleAdapter.releasePlayer();
		} catch (Exception e) {

		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in initData.
		unregisterReceiver(unreadReceiver);
		super.onDestroy();
	}
}
