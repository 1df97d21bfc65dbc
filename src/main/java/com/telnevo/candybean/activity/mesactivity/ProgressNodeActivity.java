/*
 * Shows the progress of one date: a list of schedule nodes and the action buttons the current user
 * may use at the current node. initData marks the date's push messages read, clears its unread
 * badge, loads node data through ShowNodeRequest and registers a receiver for "unread" broadcasts;
 * onDestroy unregisters it. refreshView rebuilds the screen from general: it hides every button,
 * fills the schedule adapter, then lets updateNodeButtons show buttons by node, mode and role.
 * Button taps open another screen, an action dialog or an input dialog, and the request helpers at
 * the end send the chosen action. Any child screen that returns RESULT_OK triggers a reload.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.telnevo.candybean.adapter.ScheduleAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.entity.NodeEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.General;
import com.telnevo.candybean.item.Schedule;
import com.telnevo.candybean.util.ContactSpanUtils;
import com.telnevo.candybean.util.ShowUtil;

public class ProgressNodeActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Registered in initData and unregistered in onDestroy; the two calls must stay paired.
	 */
	private ProgressNodeReceiver unreadReceiver;
	private ScheduleAdapter<Schedule> scheduleAdapter;

	private Animation fadeInAnim;
	private Animation fadeOutAnim;
	private LinearLayout animLayout;
	Animation slideInAnim;
	private Button rejectButton;
	private Button proofButton;
	private Button agreeDateButton;
	private Button confirmMeetButton;
	private Button refuseButton;
	private Button cancelDateButton;
	private Button evidenceButton;
	private Button reportButton;
	private TextView contactText;
	private RelativeLayout contactLayout;
	RelativeLayout nodeLayout;
	private ListView listView;
	String dateId;
	/**
	 * Node data read by refreshView and updateNodeButtons; it must be set before refreshView runs.
	 */
	General general;
	/**
	 * The current user's id, compared with the promoter and accepter ids to decide the user's
	 * role.
	 */
	long userId;

	@Override
	protected void initView() {
		listView = (ListView) findViewById(R.id.list_schedule);
		scheduleAdapter = new ScheduleAdapter<Schedule>(this);
		contactText = (TextView) findViewById(R.id.contact_text);

		contactLayout = (RelativeLayout) findViewById(R.id.contact_layout);
		nodeLayout = (RelativeLayout) findViewById(R.id.node_layout);
		rejectButton = (Button) findViewById(R.id.btn_reject);
		proofButton = (Button) findViewById(R.id.btn_proof);
		agreeDateButton = (Button) findViewById(R.id.btn_date);
		confirmMeetButton = (Button) findViewById(R.id.btn_agree);
		refuseButton = (Button) findViewById(R.id.btn_refuse);
		cancelDateButton = (Button) findViewById(R.id.btn_cancel);
		evidenceButton = (Button) findViewById(R.id.btn_evidence);
		reportButton = (Button) findViewById(R.id.btn_complain);
		animLayout = (LinearLayout) findViewById(R.id.progress_layout);
		((TextView) findViewById(R.id.title)).setText(R.string.date_process);
		slideInAnim = AnimationUtils.loadAnimation(context,
				R.anim.slide_bottom_in);
		fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
		// setAnimation attaches the fade-out animation without starting it.
		animLayout.setAnimation(fadeOutAnim);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_date_schedule;
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(unreadReceiver);
		super.onDestroy();
	}

	@Override
	protected void setListener() {
		rejectButton.setOnClickListener(this);
		proofButton.setOnClickListener(this);
		agreeDateButton.setOnClickListener(this);
		confirmMeetButton.setOnClickListener(this);
		refuseButton.setOnClickListener(this);
		cancelDateButton.setOnClickListener(this);
		evidenceButton.setOnClickListener(this);
		reportButton.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		dateId = getIntent().getStringExtra("dateId");
		userId = Long.valueOf(InernationalApp.getInstance().getUserId());
		dateId = getIntent().getStringExtra("dateId");
		listView.setAdapter(scheduleAdapter);

		slideInAnim.setAnimationListener(new AnimationEndListener(this));

		// Push messages are marked read only when a date id was passed.
		if (dateId != null) {
			new PushMessageDao(context).readProgressMessages(dateId);
		}
		// Called even when dateId is null, unlike readProgressMessages just above.
		UnreadManager.getInstance().clearItemUnread(dateId,
				InernationalApp.getInstance().getUserId(), context);

		loadNodeData();

		// 注册未读消息的广播接收者
		IntentFilter intentFilter = new IntentFilter("unread");
		// Priority 25 sets this receiver's place among the ordered-broadcast receivers for
		// "unread".
		intentFilter.setPriority(25);
		unreadReceiver = new ProgressNodeReceiver(this);
		registerReceiver(unreadReceiver, intentFilter);
	}

	/**
	 * Shows the buttons for the current node (customStruts), based on role and mode. Node 3: the
	 * promoter gets cancel, plus report with steward 0 in mode 1; the other side gets reject, plus
	 * agree in mode 1. Node 4: the promoter gets cancel, plus report in mode 1; the other side
	 * gets reject, plus report in mode 2. Node 5: everyone gets confirm and refuse, plus evidence
	 * for the promoter in mode 1 or the accepter in mode 2. Node 0 shows proof while evidence is
	 * 0. Node 6 shows confirm and refuse while meet is 0. Any other node shows no buttons.
	 */
	private void updateNodeButtons() {
		int stewardValue = general.getTrusteeship();
		int modeValue = general.getMode();
		int nodeValue = general.getCustomStruts();

		if (!TextUtils.isEmpty(general.getContact())) {
			String contact = general.getContact();
			// Because && binds tighter than ||, this means steward 0, or node 2 with communication
			// 0. Only then is the contact reformatted and the row made clickable.
			if (stewardValue == 0 || nodeValue == 2
					&& general.getCommunication() == 0) {

				contact = ContactSpanUtils.getFormatContact(contact);
				contactLayout.setClickable(true);
			}

			Spannable span = ContactSpanUtils.getConText(context, contact);
			contactText.setText(span, TextView.BufferType.SPANNABLE);
		} else {
			contactText.setText("联系方式未填写");
		}

		// The contact row is shown only to the promoter in mode 1 or the accepter in mode 2;
		// refreshView has already hidden it.
		if (modeValue == 1 && userId == general.getPromoter().getUserID()) {
			contactLayout.setVisibility(View.VISIBLE);
		} else if (modeValue == 2 && userId == general.getAccept().getUserID()) {
			contactLayout.setVisibility(View.VISIBLE);
		}

		switch (nodeValue) {
		case 3:
			if (userId == general.getPromoter().getUserID()) {
				cancelDateButton.setVisibility(View.VISIBLE);
				if (stewardValue == 0 && modeValue == 1) {
					reportButton.setVisibility(View.VISIBLE);
					cancelDateButton.setVisibility(View.VISIBLE);
				}
			} else {
				rejectButton.setVisibility(View.VISIBLE);
				if (modeValue == 1) {
					agreeDateButton.setVisibility(View.VISIBLE);
				}
			}
			break;
		case 4:
			if (userId == general.getPromoter().getUserID()) {
				cancelDateButton.setVisibility(View.VISIBLE);
				if (modeValue == 1) {
					reportButton.setVisibility(View.VISIBLE);
				}
			} else {
				rejectButton.setVisibility(View.VISIBLE);
				if (modeValue == 2) {
					reportButton.setVisibility(View.VISIBLE);
				}
			}

			break;
		case 5:
			confirmMeetButton.setVisibility(View.VISIBLE);
			refuseButton.setVisibility(View.VISIBLE);
			if (userId == general.getPromoter().getUserID() && modeValue == 1) {

				evidenceButton.setVisibility(View.VISIBLE);
			} else if (userId == general.getAccept().getUserID()
					&& modeValue == 2) {

				evidenceButton.setVisibility(View.VISIBLE);
			}
			break;
		case 0:
			if (general.getEvidence() == 0) {
				proofButton.setVisibility(View.VISIBLE);
			}
			break;
		case 6:
			if (general.getMeet() == 0) {
				confirmMeetButton.setVisibility(View.VISIBLE);
				refuseButton.setVisibility(View.VISIBLE);
			}
			break;
		}

	}

	final void refreshView() {
		// Every button and the contact row are reset first, because updateNodeButtons only ever
		// shows them and never hides them.
		rejectButton.setVisibility(View.GONE);
		proofButton.setVisibility(View.GONE);
		agreeDateButton.setVisibility(View.GONE);
		confirmMeetButton.setVisibility(View.GONE);
		refuseButton.setVisibility(View.GONE);
		cancelDateButton.setVisibility(View.GONE);
		evidenceButton.setVisibility(View.GONE);
		reportButton.setVisibility(View.GONE);
		contactLayout.setVisibility(View.GONE);
		contactLayout.setClickable(false);

		scheduleAdapter.setGeneral(general);

		// 进度节点数据
		if (general.getSchedule() == null) {
			scheduleAdapter.notifyDataSetChanged();
		} else {
			// An empty list leaves the old items in place, but the buttons are still recomputed.
			if (general.getSchedule().size() > 0) {
				scheduleAdapter.clearItems();
				scheduleAdapter.addItems(general.getSchedule());
			}

			// 初始化节点，一定在节点数据后面初始化
			updateNodeButtons();
			// This must follow updateNodeButtons, because it reads the visibilities that method
			// sets. For example, at node 6 with meet 1 no button is visible, so the layout is
			// hidden.
			nodeLayout.setVisibility(nodeLayoutVisibility());
			nodeLayout.startAnimation(fadeInAnim);
		}

	}

	// 操作按钮都为GONE时，进度节点隐藏
	private int nodeLayoutVisibility() {
		// Returns VISIBLE if any of the eight buttons is visible, else GONE. The contact row does
		// not count.
		return rejectButton.getVisibility() == View.VISIBLE
				|| proofButton.getVisibility() == View.VISIBLE
				|| agreeDateButton.getVisibility() == View.VISIBLE
				|| confirmMeetButton.getVisibility() == View.VISIBLE
				|| refuseButton.getVisibility() == View.VISIBLE
				|| cancelDateButton.getVisibility() == View.VISIBLE
				|| evidenceButton.getVisibility() == View.VISIBLE
				|| reportButton.getVisibility() == View.VISIBLE ? View.VISIBLE
				: View.GONE;
	}

	final void loadNodeData() {
		showWaiting();
		new DataLoader<NodeEntity>(this).requestJson(new ShowNodeRequest(this),
				NodeEntity.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code that returns RESULT_OK reloads the data; 3 is the proof upload and 4
		// the agree-date screen.
		if (resultCode == RESULT_OK) {
			if (requestCode == 3 || requestCode == 4) {
				Log.e("onActivityResult", "完成" + requestCode + "刷新界面");
			}
			loadNodeData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_layout:

			// The row only reacts when updateNodeButtons made it clickable for a reformatted
			// contact; refreshView resets that each time.
			ShowUtil.showToast(context, "邀约形成后可查看联系方式");

			break;
		case R.id.btn_proof:
			Intent uploadProofIntent = new Intent();
			uploadProofIntent.setClass(this, UploadProofActivity.class);
			uploadProofIntent.putExtra("dateID", dateId);
			startActivityForResult(uploadProofIntent, 3);
			break;
		case R.id.btn_evidence:
			showActionDialog(R.id.btn_evidence);
			break;
		case R.id.btn_agree:
			showActionDialog(v.getId());
			break;
		case R.id.btn_refuse:
			showConfirmDialog(v.getId());
			break;
		case R.id.btn_date:
			Intent intent = new Intent();
			// Only the date id is passed, so NewAgreeDateActivity reads 0 for agree_date_isg and
			// submits the contact itself instead of returning it.
			intent.setClass(this, NewAgreeDateActivity.class);
			intent.putExtra("agree_date_dateID", dateId);

			startActivityForResult(intent, 4);
			break;
		case R.id.btn_complain:
			showActionDialog(R.id.btn_complain);
			break;
		case R.id.btn_reject:
			showConfirmDialog(v.getId());
			break;
		case R.id.btn_cancel:
			showConfirmDialog(v.getId());
			break;
		}
	}

	/**
	 * Picks the dialog layout from the button id; each layout must contain confirm_button and
	 * cancel_button. The confirm listener receives the dialog and the id.
	 */
	private void showActionDialog(int vid) {
		final Dialog cDialog = new Dialog(act, R.style.dialog);
		switch (vid) {
		case R.id.btn_evidence: {

			cDialog.setContentView(R.layout.dialog_arbitration);

		}
			break;
		case R.id.btn_agree:

			cDialog.setContentView(R.layout.dialog_agree);
			break;
		case R.id.btn_complain:

			cDialog.setContentView(R.layout.dialog_arbitration_two);
			break;

		}

		Button positiveButton = (Button) cDialog.findViewById(R.id.confirm_button);
		Button negativeButton = (Button) cDialog
				.findViewById(R.id.cancel_button);
		positiveButton.setOnClickListener(new DialogButtonClickListener(this,
				cDialog, vid));
		negativeButton.setOnClickListener(new DismissDialogListener(this,
				cDialog));

		cDialog.show();
	}

	/**
	 * Each request helper below shows the waiting indicator and sends one request built from this
	 * activity and its arguments. The reply is parsed as AddBackEntity.
	 */
	protected void requestCustody() {
		showWaiting();
		new DataLoader<AddBackEntity>(context).requestJson(new CustodyRequest(this),
				AddBackEntity.class);
	}

	final void requestDelay() {
		showWaiting();
		new DataLoader<AddBackEntity>(context).requestJson(new DelayRequest(this),
				AddBackEntity.class);
	}

	/**
	 * The same text-input dialog serves refuse, reject and cancel. The confirm listener receives
	 * the dialog, the button id and the input field.
	 */
	private void showConfirmDialog(int vid) {
		final Dialog inputDialog = new Dialog(act, R.style.dialog);
		inputDialog.setContentView(R.layout.dialog_input);
		Button cancelButton = (Button) inputDialog
				.findViewById(R.id.cancel_button);
		Button okButton = (Button) inputDialog
				.findViewById(R.id.confirm_button);
		EditText inputEdit = (EditText) inputDialog
				.findViewById(R.id.input_edit);
		okButton.setOnClickListener(new DialogInputClickListener(this,
				inputDialog, vid, inputEdit));
		cancelButton.setOnClickListener(new DismissDialogClickListener(this,
				inputDialog));
		inputDialog.show();
	}

	protected void cancel(String content) {
		showWaiting();
		new DataLoader<AddBackEntity>(context).requestJson(new CancelRequest(this,
				content), AddBackEntity.class);
	}

	final void submitState(boolean isMeet, String reason) {
		showWaiting();
		new DataLoader<AddBackEntity>(context).requestJson(new MeetRequest(this,
				isMeet, reason), AddBackEntity.class);
	}

	final void submitReason(String reasonInput) {
		showWaiting();
		new DataLoader<AddBackEntity>(context).requestJson(new RefuseRequest(this,
				reasonInput), AddBackEntity.class);
	}
}
