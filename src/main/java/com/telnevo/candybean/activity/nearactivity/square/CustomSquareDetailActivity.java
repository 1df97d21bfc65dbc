/*
 * Shows one custom square, whose id comes from the "cid" intent extra. initData reads the id and
 * calls loadDetail, which shows a waiting indicator and asks DataLoader for a CustomDetailEntity
 * handled by SquareDetailCallback. showSquare then fills in the promoter header, the gift, the
 * sections for the square's type, the participant count and grid, and whether the join button
 * appears. A result with request code 100 and RESULT_OK loads the detail again. setListener
 * attaches listeners to views found in initView, so it has to run after initView.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.UserInfoAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.CustomDetailEntity;
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.view.MyGridView;

import java.util.ArrayList;

public class CustomSquareDetailActivity extends BaseActivity {

	private ImageView headImageView;
	ImageView         giftImageView;
	private TextView nicknameView;
	private TextView ageView;
	private TextView timeView;
	private TextView priceView;
	private TextView dreamView;
	private TextView typeView;
	private TextView performanceView;
	private TextView discourseView;
	private MyGridView participantsGrid;
	private TextView  joinButton;
	/**
	 * Square id read from the "cid" extra in initData, before the first load.
	 */
	String customId;
	private TextView countView;
	private LinearLayout dreamLayout;
	private LinearLayout performanceLayout;
	private LinearLayout discourseLayout;

	/**
	 * Backs the participant grid. It is created once in initView, and each showSquare call
	 * replaces its items.
	 */
	UserInfoAdapter<UserInfo> participantsAdapter;

	@Override
	protected void initView() {
		headImageView = (ImageView) findViewById(R.id.image);
		giftImageView = (ImageView) findViewById(R.id.gift_image);
		nicknameView = (TextView) findViewById(R.id.nickname);
		ageView = (TextView) findViewById(R.id.age);
		timeView = (TextView) findViewById(R.id.time_view);
		priceView = (TextView) findViewById(R.id.gift_price);
		dreamView = (TextView) findViewById(R.id.square_basic_dream);
		typeView = (TextView) findViewById(R.id.square_type_view);
		performanceView = (TextView) findViewById(R.id.square_performance_detail);
		discourseView = (TextView) findViewById(R.id.square_discourse);
		dreamLayout = (LinearLayout) findViewById(R.id.dream_layout);
		performanceLayout = (LinearLayout) findViewById(R.id.performance_layout);
		discourseLayout = (LinearLayout) findViewById(R.id.discourse_layout);

		participantsGrid = (MyGridView) findViewById(R.id.participant_list);
		joinButton = (TextView) findViewById(R.id.join_button);
		countView = (TextView) findViewById(R.id.count_view);

		// The adapter is attached to the grid only once, so a reload fills in new items and does
		// not swap adapters.
		participantsAdapter = new UserInfoAdapter<>(context);
		participantsGrid.setAdapter(participantsAdapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_custom_square_detail;
	}

	@Override
	protected void setListener() {
		joinButton.setOnClickListener(new CustomSquareJoinListener(this));
		participantsGrid.setOnItemClickListener(new UserItemClickListener(this));
	}

	@Override
	protected void initData() {
		customId = getIntent().getStringExtra("cid");
		loadDetail();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100 with RESULT_OK reloads the detail. Every result, including that
		// one, is still passed to the superclass.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			loadDetail();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loadDetail() {
		// The waiting indicator is shown before the request is made. The parsed entity goes to
		// SquareDetailCallback.
		showWaiting();
		DataLoader<CustomDetailEntity> loader = new DataLoader<>(this);
		loader.requestJson(new SquareDetailCallback(this), CustomDetailEntity.class);
	}

	protected void showSquare(CustomSquare square) {
		ImageLoader.getInstance().displayImage("http://images.sample-app.example/" + square.getPromoter().getHeadImg(),
				headImageView);
		// The listener keeps this square object, so each reload binds the header click to the
		// latest data.
		headImageView.setOnClickListener(new PromoterClickListener(this, square));
		ImageLoader.getInstance().displayImage("http://www.sample-app.example/" + square.getGift().getGiftImg(), giftImageView,
				new GiftImageLoadListener(this));
		nicknameView.setText(square.getPromoter().getNickName());
		ageView.setText(square.getPromoter().getAge() + "岁");
		timeView.setText("发起时间: " + TimeUtils.getTimeStr(square.getCreateTime()));
		priceView.setText(square.getGift().getPrice() + "糖果");

		typeView.setText("类型：" + square.getType());

		// TextUtils.isEmpty treats null and an empty string alike, so either one hides the
		// discourse section.
		if (TextUtils.isEmpty(square.getCustomDiscourse())) {
			discourseLayout.setVisibility(View.GONE);
		} else {
			discourseLayout.setVisibility(View.VISIBLE);
			discourseView.setText("补充说明:" + square.getCustomDiscourse());
		}
		// Both sections are hidden first and then shown again by custom type, so a reload never
		// leaves a section from the earlier type visible. Type 2 shows only the dream, type 3 only
		// the performance, and type 1 or any other value shows both.
		dreamLayout.setVisibility(View.GONE);
		performanceLayout.setVisibility(View.GONE);
		if (square.getCustomType() != 3) {
			dreamLayout.setVisibility(View.VISIBLE);
			dreamView.setText("梦想话语:" + square.getDream());
		}
		if (square.getCustomType() != 2) {
			performanceLayout.setVisibility(View.VISIBLE);
			performanceView.setText("表现形式:" + square.getPerformance());
		}
		// Replaces the type text set just above with a label chosen by customType 1, 2, 3 or any
		// other value.
		if (square.getCustomType() == 1) {
			typeView.setText("订制类型:视频");
		} else if (square.getCustomType() == 2) {
			typeView.setText("订制类型:语音");
		} else if (square.getCustomType() == 3) {
			typeView.setText("订制类型:照片");
		} else {
			typeView.setText("订制类型:未知");
		}
		countView.setText("参与人:（" + square.getCount() + "人）");
		// The button starts hidden on every load. After a successful join and reload, the user is
		// in the participant list, so the button stays hidden.
		joinButton.setVisibility(View.GONE);
		// Joining is offered only to other users who have not joined yet, while the square is open
		if (square.getPromoter().getUserID() != Long.valueOf(InernationalApp.getInstance().getUserId()) && !isParticipant(square
				.getParticipants()) && (square.getStruts() == 3 || square.getStruts() == 4)) {
			joinButton.setVisibility(View.VISIBLE);
		}
		participantsAdapter.setItems(square.getParticipants());
	}

	/**
	 * Compares each participant's id with the current user's id converted by Long.valueOf and
	 * returns true at the first match. A null or empty list returns false.
	 */
	private boolean isParticipant(ArrayList<UserInfo> participants) {
		if (participants == null || participants.size() == 0) {
			return false;
		}
		for (UserInfo userInfo : participants) {
			if (userInfo.getUserID() == Long.valueOf(InernationalApp.getInstance().getUserId())) {
				return true;
			}
		}
		return false;
	}
}
