/*
 * Shows the details of one custom order held in the customSquare field and changes what is visible
 * and clickable based on the order's type, its struts status code and the current user's role.
 * initData reads the dateId extra and clears unread marks. It then calls loadDetail, which
 * requests the detail through DataLoader with a CustomDetailCallback. updateView rebuilds the
 * whole screen from customSquare, so that field must be set before it runs. The bottom buttons
 * open confirm or input dialogs, and package-visible methods such as confirmOrder,
 * requestOrderAction and chooseParticipant send further requests through helper callbacks. Coming
 * back from the media screen with request code 8 reloads the detail.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.adapter.ScheduleAdapter2;
import com.telnevo.candybean.adapter.UserWorkAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.entity.CustomDetailEntity;
import com.telnevo.candybean.entity.CustomPath;
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.Schedule;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.list.LinearLayoutForListView;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;

/**
 * 定制管理页面
 * 
 */
public class TailorManagerActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout mainLayout;
	LinearLayout contentLayout;
	RelativeLayout bottomBar;
	private LinearLayout buttonContainer;
	private Button btnAction1, btnAction2, btnAction3, btnAction4, btnSend;
	private TextView titleView, priceView, dreamView, performanceView, discourseView,
			customTypeView;
	private TextView tipView, participantsTitle, noPathView, addPathView;
	ImageView giftImage;
	private ImageView pathImage1, pathImage2;
	private ImageView pathOverlay1, pathOverlay2;
	private LinearLayoutForListView participantsListView;
	private TextView scheduleContentView, scheduleDateView;
	/**
	 * Only started when the order has isCountdown set to 1; otherwise updateView hides it.
	 */
	private TimeTextView countdownView;
	private ImageView scheduleHeadImage, moreScheduleIcon;
	private LinearLayout detailLayout, dreamLayout, performanceLayout,
			scheduleLayout;
	private LinearLayout pathLayout, countdownLayout;
	private UserWorkAdapter<UserInfo> participantsAdapter;
	private RelativeLayout pathContainer1, scheduleContainer;
	private LinearLayout expandLayout;
	ExpandableListView scheduleList;
	Animation slideInAnimation;
	private Animation slideUpAnimation, fadeInAnimation;
	/**
	 * Registered in initData and unregistered in onDestroy, which then sets it to null.
	 */
	private NodeStatusReceiver unreadReceiver;
	/**
	 * The loaded order that every branch of updateView and the send button read; it is null until
	 * a detail request has filled it.
	 */
	CustomSquare customSquare;
	private ScheduleAdapter2 scheduleAdapter;
	/**
	 * Read from the launching intent; it may be null when the extra is missing.
	 */
	String dateId;
	/**
	 * Shared by showConfirmDialog and showActionConfirm, so a second confirm dialog is not opened
	 * while one is still showing.
	 */
	private AlertDialog confirmDialog;

	boolean isRefreshing = false;
	boolean isLoading = false;


	/**
	 * Binds every view field and builds the adapters and animations; setListener, initData and
	 * updateView all use these fields, so they depend on this running first.
	 */
	@Override
	protected void initView() {
		titleView = (TextView) this.findViewById(R.id.tv_cuscord_id);
		priceView = (TextView) this.findViewById(R.id.tv_refer_order_price);
		dreamView = (TextView) this.findViewById(R.id.tv_refer_dream_content);
		performanceView = (TextView) this
				.findViewById(R.id.tv_refer_performance_content);
		discourseView = (TextView) this
				.findViewById(R.id.tv_refer_discourse_content);
		customTypeView = (TextView) this.findViewById(R.id.tv_refer_custom_type);
		noPathView = (TextView) this.findViewById(R.id.tv_no_info_1);
		addPathView = (TextView) this.findViewById(R.id.tv_add_info_1);
		tipView = (TextView) this.findViewById(R.id.tv_notice_order);
		participantsTitle = (TextView) this.findViewById(R.id.tv_participant);
		giftImage = (ImageView) this.findViewById(R.id.iv_gift_image);
		pathImage1 = (ImageView) this.findViewById(R.id.iv_path_pic1);
		pathImage2 = (ImageView) this.findViewById(R.id.iv_path_pic2);
		participantsListView = (LinearLayoutForListView) this
				.findViewById(R.id.lv_mes_search_other);

		mainLayout = (RelativeLayout) this.findViewById(R.id.rl_main_layout);
		dreamLayout = (LinearLayout) this
				.findViewById(R.id.rl_refer_dream_content);
		performanceLayout = (LinearLayout) this
				.findViewById(R.id.rl_refer_performance_content);
		scheduleLayout = (LinearLayout) this
				.findViewById(R.id.ll_schedule_person);
		contentLayout = (LinearLayout) this.findViewById(R.id.content);
		pathLayout = (LinearLayout) this.findViewById(R.id.ll_img_content);
		countdownLayout = (LinearLayout) this.findViewById(R.id.ll_time);
		detailLayout = (LinearLayout) this.findViewById(R.id.rl_refer_order_head);
		pathContainer1 = (RelativeLayout) this.findViewById(R.id.ll_show_info_1);
		scheduleContainer = (RelativeLayout) this
				.findViewById(R.id.rl_ll_schedule_time);

		expandLayout = (LinearLayout) this
				.findViewById(R.id.ll_order_expand_schedule);
		pathOverlay1 = (ImageView) this.findViewById(R.id.iv_play_path1);
		pathOverlay2 = (ImageView) this.findViewById(R.id.iv_play_path2);
		scheduleContentView = (TextView) this
				.findViewById(R.id.tv_mes_search_schedule);
		scheduleDateView = (TextView) this
				.findViewById(R.id.tv_mes_search_schedule_date);
		scheduleHeadImage = (ImageView) this
				.findViewById(R.id.iv_mes_search_schedule_head_image);
		moreScheduleIcon = (ImageView) this.findViewById(R.id.iv_order_more);
		scheduleList = (ExpandableListView) this
				.findViewById(R.id.eflv_schedule);

		// The adapters are attached once here; later reloads only replace their data.
		participantsAdapter = new UserWorkAdapter<UserInfo>(this);
		participantsListView.setAdapter(participantsAdapter);
		participantsListView.setFocusable(false);
		//设置listView为不聚焦
		scheduleAdapter = new ScheduleAdapter2(this);
		scheduleList.setAdapter(scheduleAdapter);
		scheduleList.setFocusable(false);
		// A null indicator removes the default expand arrow from the schedule groups.
		scheduleList.setGroupIndicator(null);
		btnAction1 = (Button) this.findViewById(R.id.btn_refer_order_action_1);
		btnAction2 = (Button) this.findViewById(R.id.btn_refer_order_action_2);
		btnAction3 = (Button) this.findViewById(R.id.btn_refer_order_action_3);
		btnAction4 = (Button) this.findViewById(R.id.btn_refer_order_action_4);
		btnSend = (Button) this.findViewById(R.id.btn_edit_order_send_content);
		bottomBar = (RelativeLayout) this.findViewById(R.id.rl_bottom_action);
		buttonContainer = (LinearLayout) this
				.findViewById(R.id.ll_bottom_action_btn_content);
		countdownView = (TimeTextView) this.findViewById(R.id.tv_time_count);

		// slideInAnimation gets its listener in initData, and slideUpAnimation is bound to the
		// button container right below.
		slideInAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_in_right);
		fadeInAnimation = AnimationUtils.loadAnimation(context,
				R.anim.fade_in_content);
		slideUpAnimation = AnimationUtils.loadAnimation(context,
				R.anim.slide_up_out);
		buttonContainer.setAnimation(slideUpAnimation);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_refer_order_detail;
	}


	@Override
	protected void setListener() {
		btnAction1.setOnClickListener(this);
		btnAction2.setOnClickListener(this);
		btnAction3.setOnClickListener(this);
		btnAction4.setOnClickListener(this);
		btnSend.setOnClickListener(this);
		expandLayout.setOnClickListener(new ExpandGroupClickListener(this));
	}

	/**
	 * Clears unread state for this order, hides the content, starts the first load and begins
	 * listening for unread broadcasts.
	 */
	@Override
	protected void initData() {
		// dateId may be null here; the unread marks and the push messages are cleared only when it
		// is present.
		dateId = getIntent().getStringExtra("dateId");
		// Runs even when dateId is null; only the push-message cleanup below needs a non-null id.
		UnreadManager.getInstance().clearItemUnread(dateId,
				InernationalApp.getInstance().getUserId(), context);
		if (dateId != null) {
			PushMessageDao dao = new PushMessageDao(context);
			dao.readProgressMessages(dateId);
		}
		slideInAnimation.setAnimationListener(new ShowAnimationListener(this));
		// The content stays invisible until the loaded order has been shown.
		contentLayout.setVisibility(View.INVISIBLE);
		loadDetail();
		IntentFilter intentFilter = new IntentFilter("unread");
		// A priority of 25 sets where this receiver sits among other receivers of the "unread"
		// action when the broadcast is ordered, since higher priorities get it first.
		intentFilter.setPriority(25);
		unreadReceiver = new NodeStatusReceiver(this);
		registerReceiver(unreadReceiver, intentFilter);
	}

	/**
	 * Every optional view is first set to GONE and then shown again by the rules below, so a
	 * reload after an action does not leave views from the previous state visible.
	 */
	final void updateView() {
		dreamLayout.setVisibility(View.GONE);
		performanceLayout.setVisibility(View.GONE);
		detailLayout.setVisibility(View.GONE);
		pathLayout.setVisibility(View.GONE);
		pathContainer1.setVisibility(View.GONE);
		scheduleContainer.setVisibility(View.GONE);
		customTypeView.setVisibility(View.GONE);
		btnAction1.setVisibility(View.GONE);
		tipView.setVisibility(View.GONE);
		btnAction2.setVisibility(View.GONE);
		btnAction3.setVisibility(View.GONE);
		btnAction4.setVisibility(View.GONE);
		btnSend.setVisibility(View.GONE);
        addPathView.setVisibility(View.GONE);
		// The current user is the publisher when the promoter's id equals the logged-in user id.
		boolean isPubByme = customSquare.getPromoter().getUserID() == Long
				.valueOf(InernationalApp.getInstance().getUserId());
		int struts = customSquare.getStruts();
		// identity is 0 for the publisher, 1 for an ordinary participant and 2 for a selected
		// participant. For example, a non-publisher who is in the participant list of an order
		// whose selectParticipants is 1 gets 2. With selectParticipants 0, any non-publisher gets
		// 1.
		int identity = 0;
		if (!isPubByme) {
			if (customSquare.getSelectParticipants() == 0) {
				identity = 1;// 普通参与者
			} else {
				if (containsCurrentUser(customSquare.getParticipants())) {
					if (customSquare.getSelectParticipants() == 1) {
						identity = 2;// 选中参与者
					} else {
						identity = 1;// 普通参与者
					}
				} else {
					identity = 1;
				}
			}
		}
		System.out.println("isPubByme"+ isPubByme + "\nidentity" + identity);
		titleView.setText("订制详情(ID:" + customSquare.getSquareId() + ")");
		// The label depends on type: type 1 uses the supplement label and any other type uses the
		// custom-words label. An empty text is replaced by the not-filled placeholder.
		if (TextUtils.isEmpty(customSquare.getCustomDiscourse())) {
			discourseView.setText((customSquare.getType() == 1 ? "补充说明:"
					: "订制话语:") + "未填写");
		} else {
			discourseView.setText((customSquare.getType() == 1 ? "补充说明:"
					: "订制话语:") + customSquare.getCustomDiscourse());
		}
		// Type 2 orders only show btnAction2, and only to the publisher while struts is 3 or 4.
		// All other types get the full detail block below.
		if (customSquare.getType() == 2) {
			if (isPubByme) {
				if (struts == 3
						|| struts == 4) {
					btnAction2.setVisibility(View.VISIBLE);
				}
			}
		} else {
			customTypeView.setVisibility(View.VISIBLE);
			detailLayout.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					"http://www.appsite.example/" + customSquare.getGiftImg(),
					giftImage, new GiftImageLoadListener(this));
			priceView.setText(customSquare.getPrice() + "糖果");
			// customType 1, 2 and 3 map to the video, voice and photo labels; any other value
			// shows the unknown label.
			if (customSquare.getCustomType() == 1) {
				customTypeView.setText("订制类型:视频");
			} else if (customSquare.getCustomType() == 2) {
				customTypeView.setText("订制类型:语音");
			} else if (customSquare.getCustomType() == 3) {
				customTypeView.setText("订制类型:照片");
			} else {
				customTypeView.setText("订制类型:未知");
			}
			// The dream text is shown for every custom type except 3, and the performance text for
			// every custom type except 2. Unknown types show both.
			if (customSquare.getCustomType() != 3) {
				dreamLayout.setVisibility(View.VISIBLE);
				String drContent;
				if (TextUtils.isEmpty(customSquare.getDream())) {
					drContent = "未填写";
				} else {
					drContent = customSquare.getDream();
				}
				dreamView.setText("梦想话语:" + drContent);
			}
			if (customSquare.getCustomType() != 2) {
				String pfContent;
				if (TextUtils.isEmpty(customSquare.getPerformance())) {
					pfContent = "未填写";
				} else {
					pfContent = customSquare.getPerformance();
				}
				performanceView.setText("订制形式:" + pfContent);
				performanceLayout.setVisibility(View.VISIBLE);
			}
			pathLayout.setVisibility(View.VISIBLE);
			participantsTitle.setText("参与人");
            // The head count is added only when selectParticipants is not 1, and a null list
            // counts as 0. For example, three participants give "参与人（3人）".
            if (customSquare.getSelectParticipants() == 1) {
                participantsTitle.setText("参与人");
            } else {
                participantsTitle.setText("参与人（"
                        + ((customSquare.getParticipants() == null) ? 0
                        : customSquare.getParticipants().size()) + "人）");
            }
			// Choosing is allowed only for the publisher, and only while struts is 3 or 4.
			participantsAdapter.setChooseEnabled(false);
			if (isPubByme) {
				if (struts == 3
						|| struts == 4) {
					participantsAdapter.setChooseEnabled(true);
				}
			}
			// Per-participant status is shown only for struts 5, 6 or 7.
			if (struts == 5
					|| struts == 6
					|| struts == 7) {
				participantsAdapter.setShowStatus(true);
			} else {
				participantsAdapter.setShowStatus(false);
			}

			participantsAdapter.setList(customSquare.getParticipants());
			// The adapter is attached again after its list changes.
			participantsListView.setAdapter(participantsAdapter);
			//发布者与应邀这才显示样片
			if (struts != 3
					&& struts != 4 && (isPubByme || identity == 2)) {
				pathContainer1.setVisibility(View.VISIBLE);
				pathImage1.setVisibility(View.GONE);
				pathImage2.setVisibility(View.GONE);
				if (customSquare.getCustomPath() != null
						&& customSquare.getCustomPath().size() > 0) {
					noPathView.setVisibility(View.GONE);
					// Only the first two entries fill the two image slots; later ones are ignored.
					// A null entry leaves its slot hidden, so a null at index 0 with a valid index
					// 1 shows only the second image.
					for (int i = 0; i < customSquare.getCustomPath().size(); i++) {
						CustomPath path = customSquare.getCustomPath().get(i);
						if (path != null) {
							if (i == 0) {
								pathImage1.setVisibility(View.VISIBLE);
								showCustomPath(path.getPath(), pathImage1,
                                        pathOverlay1);
							} else if (i == 1) {
								pathImage2.setVisibility(View.VISIBLE);
								showCustomPath(path.getPath(), pathImage2,
                                        pathOverlay2);
							}
						}
					}
				} else {
					noPathView.setVisibility(View.VISIBLE);
				}
			}
			// The schedule header and the more icon start hidden and are shown only when schedules
			// exist.
			scheduleLayout.setVisibility(View.GONE);
			moreScheduleIcon.setVisibility(View.GONE);
			if (isPubByme || identity == 2) {
				scheduleContainer.setVisibility(View.VISIBLE);
				if (customSquare.getIsCountdown() == 1) {
					countdownView.setRemainingMillis(customSquare.getTime());
					countdownView.startCountdown();
				} else {
					countdownView.setVisibility(View.GONE);
				}
				if (customSquare.getSchedule() != null
						&& customSquare.getSchedule().size() > 0) {
					scheduleLayout.setVisibility(View.VISIBLE);
					if (customSquare.getSchedule().size() > 1) {
						moreScheduleIcon.setVisibility(View.VISIBLE);
					}
					// The first schedule fills the header and is removed from customSquare's own
					// list, so the expandable list below holds only the remaining entries. For
					// example, three schedules give one header and two list rows, and the more
					// icon is shown.
					Schedule topSchedule = customSquare.getSchedule().remove(0);
					// With no head image URL, the contact view is loaded from the user id instead.
					if (TextUtils.isEmpty(topSchedule.getHeadImg())) {
						UnreadManager.getInstance().loadContactView(scheduleHeadImage, null,
								"" + topSchedule.getUserID(), this.act);
					} else {
						ImageLoader.getInstance().displayImage(
								"http://files.appsite.example/"
										+ topSchedule.getHeadImg(),
								scheduleHeadImage);
					}
					scheduleDateView.setText(topSchedule.getOperationDate());
					scheduleContentView
							.setText(topSchedule.getScheduleContent());
				}
				scheduleAdapter.setSchedules(customSquare.getSchedule());
				scheduleAdapter.notifyDataSetChanged();
			}
			// Publisher in struts 3 or 4 gets btnAction2; a selected participant in struts 5 gets
			// the send button; the publisher in struts 6 gets btnAction3 and btnAction4.
			if ((customSquare.getStruts() == 3 || customSquare
					.getStruts() == 4)
					&& isPubByme) {
				btnAction2.setVisibility(View.VISIBLE);
			}
			if (customSquare.getStruts() == 5
					&& !isPubByme && identity == 2) {
				btnSend.setVisibility(View.VISIBLE);
			}
			if (customSquare.getStruts() == 6
					&& isPubByme) {
				btnAction3.setVisibility(View.VISIBLE);
				btnAction4.setVisibility(View.VISIBLE);
			}
			// An ordinary participant loses every action button set above, whatever the status.
			if (!isPubByme && identity == 1) {
				btnAction2.setVisibility(View.GONE);
				btnAction3.setVisibility(View.GONE);
				btnAction4.setVisibility(View.GONE);
				btnSend.setVisibility(View.GONE);
			}
			// btnAction1 is offered to a non-publisher when participantsOrEsc is 1, either as an
			// ordinary participant or when the order does not use participant selection.
			if (!isPubByme && identity == 1 && customSquare.getParticipantsOrEsc() == 1) {
				btnAction1.setVisibility(View.VISIBLE);
			} else if (!isPubByme && customSquare.getSelectParticipants() == 0 && customSquare.getParticipantsOrEsc() == 1) {
				btnAction1.setVisibility(View.VISIBLE);
			}
			// Outside struts 3 and 4, an ordinary participant sees the tip instead, and this step
			// hides btnAction1 again even if the step above showed it.
			if (!isPubByme && identity == 1 && struts != 3
					&& struts != 4) {
				tipView.setVisibility(View.VISIBLE);
				btnAction1.setVisibility(View.GONE);
			}
			// A selected participant in struts 6 can add samples while fewer than two exist, which
			// matches the two image slots.
			if (!isPubByme && identity == 2 && customSquare.getStruts() == 6) {
				if (customSquare.getCustomPath() == null
						|| customSquare.getCustomPath().size() < 2) {
					addPathView.setVisibility(View.VISIBLE);
				}
			}
			addPathView.setOnClickListener(new MediaPrepareClickListener(this));
		}
		// The bottom bar is shown only if at least one child of the button container is visible.
		// For example, if only btnAction2 is visible the bar shows; if all are GONE it stays
		// hidden.
		bottomBar.setVisibility(View.GONE);
		for (int i = 0; i < buttonContainer.getChildCount(); i++) {
			if (buttonContainer.getChildAt(i).getVisibility() == View.VISIBLE) {
				bottomBar.setVisibility(View.VISIBLE);
			}
		}
		bottomBar.startAnimation(fadeInAnimation);
		mainLayout.setVisibility(View.VISIBLE);
		hideDialog();
	}

	/**
	 * Returns true when any participant's id equals the logged-in user id; a null or empty list
	 * gives false.
	 */
	private boolean containsCurrentUser(ArrayList<UserInfo> participants) {
		if (participants == null || participants.size() == 0)
			return false;
		for (UserInfo participant : participants) {
            if (participant.getUserID() == Long.valueOf(
                    InernationalApp.getInstance().getUserId())) {
                return true;
            }
		}
		return false;
	}

	/**
	 * Shows the waiting indicator and requests the order detail, unless isLoading is true.
	 */
	final void loadDetail() {
		if (!isLoading) {
			showWaiting();
			new DataLoader<CustomDetailEntity>(this).requestJson(
                    new CustomDetailCallback(this),
                    CustomDetailEntity.class);
		}
	}

	/**
	 * The file extension decides how the sample is shown. Audio gets a voice icon that plays the
	 * file, video gets the play overlay and a thumbnail, and pictures are loaded directly. Each
	 * kind also gets the path as its tag and a long-click download.
	 */
	private void showCustomPath(String path, ImageView imgView,
			ImageView overlay) {
		String extension = Utils.getFileFormat(path);
		String url = "http://files.appsite.example/" + path;
		if (Utils.checkAudFormat(extension)) {
			imgView.setImageResource(R.drawable.icon_voice);
			imgView.setOnClickListener(new VoicePlayer(context, imgView, url));
		} else if (Utils.checkVidFormat(extension)) {
			overlay.setVisibility(View.VISIBLE);
			// The thumbnail URL swaps the extension for jpg. For example, "a/b.mp4" becomes
			// "a/b.jpg". A path without a dot gives a lastIndexOf of -1, so only "jpg" is appended
			// to the prefix.
			String autoPic = "http://files.appsite.example/"
					+ path.substring(0, path.lastIndexOf(".") + 1) + "jpg";
			ImageLoader.getInstance().displayImage(autoPic, imgView);
			imgView.setOnClickListener(new PlayVideoClickListener(this, url));
		} else if (Utils.checkPicFormat(extension)) {
			ImageLoader.getInstance().displayImage(
					"http://files.appsite.example/" + path, imgView);
			imgView.setOnClickListener(new ShowPicClickListener(this, url));
		}
		imgView.setTag(path);
		imgView.setOnLongClickListener(new DownloadLongClickListener(this, path));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 8 is the one used when the send button opens the media screen.
		switch (requestCode) {
		case 8:
			if (resultCode == Activity.RESULT_OK) {
				//返回刷新页面
				loadDetail();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Does nothing while a confirm dialog is already showing; the parameter is passed on to the
	 * confirm listener.
	 */
	public void showConfirmDialog(Object parameter) {
		if (confirmDialog == null || !confirmDialog.isShowing()) {
			confirmDialog = new AlertDialog.Builder(context)
					.setTitle("提示").setMessage("确认此操作吗?")
					.setPositiveButton("确认", new ConfirmClickListener(this, parameter))
					.setNegativeButton("取消", new DismissDialogClickListener2(this))
					.show();
		}
	}

	/**
	 * Sends the participant choice through DataLoader, passing the given id to the callback.
	 */
	final void chooseParticipant(Object participantId) {
		new DataLoader<AddBackEntity>(context).requestJson(
                new ChooseParticipantCallback(this,
                        participantId), AddBackEntity.class);
	}

	/**
	 * The send button opens MediaPrepareActivity with the order's custom type, its id and media
	 * type 2, under request code 8 so the result triggers a reload. Action buttons 1 to 3 ask for
	 * confirmation, and action 4 asks for typed text.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_edit_order_send_content:
			Intent intent = new Intent();
			intent.setClass(context, MediaPrepareActivity.class);
			intent.putExtra("confirm_give_type", customSquare.getCustomType());
			intent.putExtra("confirm_give_dateID", customSquare.getId());
			intent.putExtra("confirm_mediatype",
					2);
			startActivityForResult(intent,
					8);
			break;
		case R.id.btn_refer_order_action_1:
			showActionConfirm(v.getId());
			break;
		case R.id.btn_refer_order_action_2:
			showActionConfirm(v.getId());
			break;
		case R.id.btn_refer_order_action_3:
			showActionConfirm(v.getId());
			break;
		case R.id.btn_refer_order_action_4:
			showInputDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * In this dialog the view with id btn_dialog_ok closes it, and the view with id
	 * btn_dialog_cancel submits the entered text together with the dialog.
	 */
	private void showInputDialog() {
		final Dialog dialog = new Dialog(act,
				R.style.transparentFrameWindowStyle);
		dialog.setContentView(R.layout.exit_dialog_layout);
		Button dismissButton = (Button) dialog.findViewById(R.id.btn_dialog_ok);
		Button submitButton = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
		final EditText input = (EditText) dialog
				.findViewById(R.id.et_dialog_input_reason);

		submitButton.setOnClickListener(new ConfirmTextClickListener(this, dialog, input));
		dismissButton.setOnClickListener(new DismissDialogViewListener(this, dialog));

		dialog.show();
	}

	/**
	 * Same duplicate guard as showConfirmDialog; the pressed button's id goes to the confirm
	 * listener.
	 */
	private void showActionConfirm(int btnId) {
		if (confirmDialog == null || !confirmDialog.isShowing()) {
			confirmDialog = new AlertDialog.Builder(context)
					.setTitle("提示").setMessage("确认此操作吗?")
					.setPositiveButton("确认", new ActionDialogClickListener(this, btnId))
					.setNegativeButton("取消", new CloseDialogClickListener(this))
					.show();
		}
	}

	/**
	 * Shows the waiting indicator and sends the new status and reason through
	 * ConfirmOrderCallback.
	 */
	final void confirmOrder(int status, String reason) {
		showWaiting();
		new DataLoader<CustomDetailEntity>(this).requestJson(
                new ConfirmOrderCallback(this, status, reason),
                CustomDetailEntity.class);
	}

	/**
	 * Shows the waiting indicator and sends the given url through ActionRequestCallback.
	 */
	final void requestOrderAction(String url) {
		showWaiting();
		new DataLoader<CustomDetailEntity>(this).requestJson(
                new ActionRequestCallback(this, url),
                CustomDetailEntity.class);

	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws if the receiver is not registered; any exception here is
		// ignored so that super.onDestroy still runs.
		try {
			unregisterReceiver(unreadReceiver);
			unreadReceiver = null;
		} catch (Exception e) {

		}
		super.onDestroy();
	}

}
