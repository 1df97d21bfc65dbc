/*
 * One screen with three modes chosen by the "act" extra: "select" picks what to match, "set" saves
 * the user's own attribute and labels, and "match" lists matched users to follow. initData picks
 * the mode, sets texts and the confirm listener, and starts a DataLoader with a callback from this
 * package. The callbacks and listeners read and write this class's package-private fields
 * directly. Each request disables the confirm button, and its callback re-enables it.
 */
package com.telnevo.candybean.activity.match;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.CheckableUserAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.LabelEntity;
import com.telnevo.candybean.entity.LiveVipEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.Label;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.util.ShowUtil;

public class SelectActivity extends BaseActivity {

	private TextView headerText;
	
	private TextView subtitleText;
	
	TextView emptyText;
	
	TextView confirmButton;
	
	private TextView titleText;
	
	GridView attributeGrid;
	
	private GridView labelGrid;
	
	/**
	 * Loaders cap this at one selection and labelAdapter at three.
	 */
	LabelGridAdapter<Label> attributeAdapter;
	
	LabelGridAdapter<Label> labelAdapter;
	
	/**
	 * Stays null until MatchResultLoader gets a non-null result.
	 */
	CheckableUserAdapter<UserInfo> userAdapter;
	
	/**
	 * Comma-joined names. ConfirmMatchListener fills them in "select" mode, and "match" mode reads
	 * them from the extras.
	 */
	String attributeName;
	String labels;
	
	/**
	 * Also read by ChoiceTask and onBackPressed to detect "set" mode.
	 */
	public String action;
	
	@Override
	protected void initView() {
		headerText = (TextView) findViewById(R.id.select_tip_title);
		subtitleText = (TextView) findViewById(R.id.select_detail_title);
		emptyText = (TextView) findViewById(R.id.select_no_match);
		confirmButton = (TextView) findViewById(R.id.select_confirm);
		titleText = (TextView) findViewById(R.id.select_title);
		attributeGrid = (GridView) findViewById(R.id.select_vip_grid);
		labelGrid = (GridView) findViewById(R.id.select_detail_grid);
		
		attributeAdapter = new LabelGridAdapter<Label>(this, context);
		attributeGrid.setAdapter(attributeAdapter);
		labelAdapter = new LabelGridAdapter<Label>(this, context);
		labelGrid.setAdapter(labelAdapter);
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select;
	}

	@Override
	protected void setListener() {}

	@Override
	protected void initData() {
		action = getIntent().getStringExtra("act");
		// A missing or unknown act matches no branch, so nothing loads and the confirm button has
		// no listener.
		if ("select" == action || "select".equals(action)) {
			loadMatchLabels();
			titleText.setText("匹配");
			headerText.setText("你想找的订制内容类型：");
			subtitleText.setText(Html.fromHtml("你想找的订制人物类型<font color=\"#7f7f7f\">（可多选3个）</font>："));
			confirmButton.setText("匹配");
			confirmButton.setOnClickListener(new ConfirmMatchListener(this));
		} else if ("set" == action || "set".equals(action)) {
			loadSetLabels();
			titleText.setText("设置");
			headerText.setText("你的视频内容属于哪种类型");
			subtitleText.setText(Html.fromHtml("人物类型<font color=\"#7f7f7f\">（可多选3个）</font>"));
			confirmButton.setText("确定");
			confirmButton.setOnClickListener(new SubmitChoiceListener(this));
		} else if ("match" == action || "match".equals(action)) {
			// Must come before loadMatchResult, because MatchResultLoader reads these fields when
			// building its request.
			attributeName = getIntent().getStringExtra("attributeName");
			labels = getIntent().getStringExtra("labels");
			headerText.setText("根据您的匹配结果为您推荐：");
			subtitleText.setVisibility(View.GONE);
			confirmButton.setText("一键关注");
			titleText.setText("匹配结果");
			confirmButton.setOnClickListener(new ConfirmClickListener(this));
			loadMatchResult();
		}
	}

	private void loadSetLabels() {
		confirmButton.setEnabled(false);
		new DataLoader<LabelEntity>(context)
				.requestJson(new SetLabelsLoader(this), LabelEntity.class);
	}

	private void loadMatchLabels() {
		confirmButton.setEnabled(false);
		new DataLoader<LabelEntity>(context)
				.requestJson(new MatchLabelsLoader(this), LabelEntity.class);
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored while the initial setup ("unset" == 1) is still pending
		if (!("set" == action || "set".equals(action)) || getIntent().getIntExtra("unset", 0) != 1) {
			super.onBackPressed();
		}
	}
	
	private void loadMatchResult() {
		confirmButton.setEnabled(false);
		emptyText.setVisibility(View.GONE);
		new DataLoader<LiveVipEntity>(context)
				.requestJson(new MatchResultLoader(this), LiveVipEntity.class);
	}
	
	final void onConfirmClick() {
		// Matches the text MatchResultLoader sets when no users came back, and in that case the
		// screen just closes.
		if ("取消".equals(confirmButton.getText())) {
			finish();
		} else {
			// Disabled first so repeated taps cannot send twice. It comes back on here for an
			// empty selection, or later in ConcernTask.
			confirmButton.setEnabled(false);
			// Reaching this branch means the text was not switched, which MatchResultLoader only
			// skips when userAdapter holds users.
			String ids = userAdapter.getCheckedUserIds();
			if (TextUtils.isEmpty(ids)) {
				confirmButton.setEnabled(true);
				ShowUtil.showLongToast(context, "请选择");
			} else {
				new DataLoader<AddBackEntity>(context).requestJson(new ConcernTask(this, ids),
						AddBackEntity.class);
			}
		}
	}
	
	final void submitChoices() {
		confirmButton.setEnabled(false);
		String attributeNames = attributeAdapter.getSelectedLabels();
		String labelNames = labelAdapter.getSelectedLabels();
		// Both selections are required here, unlike ConfirmMatchListener, which needs only one.
		if (TextUtils.isEmpty(attributeNames) || TextUtils.isEmpty(labelNames)) {
			confirmButton.setEnabled(true);
			ShowUtil.showLongToast(context, "请选择");
		} else {
			// Only labelNames is passed, because ChoiceTask reads the attribute selection from
			// attributeAdapter itself.
			new DataLoader<AddBackEntity>(context).requestJson(new ChoiceTask(this, labelNames),
					AddBackEntity.class);
		}
	}
	
}
