package com.telnevo.candybean.activity.mesactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.adapter.CustomOrderAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.PersonalTailorEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.Custom;
import com.telnevo.candybean.item.PersonalTailorItem;
import com.telnevo.candybean.util.ContactSpanUtils;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.PullToRefreshView;

import java.util.ArrayList;

/**
 * 个人订制主界面
 */
public class CustomActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	private TextView ruleButton;
	private CheckedTextView primaryTab;
	private ListView customListView;
	private TextView pendingBadge;
	private TextView finishedBadge;
	private CustomMessageReceiver unreadReceiver;

	CheckedTextView secondaryTab;
	PullToRefreshView refreshView;

	int currentPage;
	ArrayList<Custom> secondaryCustoms;
	ArrayList<Custom> primaryCustoms;
	CustomOrderAdapter<Custom> customAdapter;
	PersonalTailorItem pageInfo;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	Dialog rulesDialog;

	@Override
	protected void initView() {
		ruleButton = (TextView) findViewById(R.id.right);
		primaryTab = (CheckedTextView) findViewById(R.id.conduct_tv);
		secondaryTab = (CheckedTextView) findViewById(R.id.done_tv);
		customListView = (ListView) findViewById(R.id.mes_list);

		refreshView = (PullToRefreshView) findViewById(R.id.pull_to_refresh_view);
		refreshView.setEnablePullLoadMoreDataStatus(false);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		pendingBadge = (TextView) findViewById(R.id.conduct_num);
		finishedBadge = (TextView) findViewById(R.id.done_num);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_no_result);
		emptyText = (TextView) findViewById(R.id.tv_no_result);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_custom;
	}

	@Override
	protected void initData() {
		((TextView) findViewById(R.id.tv_title)).setText("私人订制");
		ruleButton.setText("订制说明");
		// Pages start at 1. Only the finished tab pages, and this counter grows on footer refresh.
		currentPage = 1;
		customAdapter = new CustomOrderAdapter<Custom>(context);
		customListView.setAdapter(customAdapter);

		loadPendingTailors();

		unreadReceiver = new CustomMessageReceiver(this);
		// Registered here and unregistered in onDestroy, so the pair must stay matched across the
		// lifecycle.
		registerReceiver(unreadReceiver, new IntentFilter("unread")); // 注册监听
	}

	@Override
	protected void onResume() {
		// The badges are read again each time the screen returns, since unread counts may change
		// elsewhere.
		refreshUnreadBadges();
		super.onResume();
	}

	/**
	 * 显示订制规则
	 */
	private void showRulesDialog() {
		if (rulesDialog == null) {
			rulesDialog = new Dialog(this, R.style.dialog);// 创建自定义样式dialog
		}
		// The content view is set again on every call, so the reused dialog always gets fresh
		// views and listeners.
		rulesDialog.setContentView(R.layout.dialog_tip);
		TextView rulesContentView = (TextView) rulesDialog
				.findViewById(R.id.dialog_top_content);
		TextView rulesTitleView = (TextView) rulesDialog
				.findViewById(R.id.dialog_title_general_tv);
		Button closeButton = (Button) rulesDialog
				.findViewById(R.id.btn_dialog_sure);
		closeButton.setText("关闭");

		((TextView) rulesDialog.findViewById(R.id.dialog_content))
				.setVisibility(View.GONE);
		rulesContentView.setTextSize(15);
		rulesContentView.setLineSpacing(1, 1f);
		rulesTitleView.setText("订制说明(必读)");
		CharSequence content = ContactSpanUtils.getConText(this,
				getString(R.string.activity_mes_custom_hint));
		// Marks the listed phrases inside the rules text with a color span.
		content = ContactSpanUtils.addColorSpan(content, "完全背离", "48小时",
				"音视频如果大致符合您的要求，后台审核则默认订制成功");
		rulesContentView.setText(content, TextView.BufferType.SPANNABLE);
		closeButton.setOnClickListener(new CustomDismissListener(this));
		if (!rulesDialog.isShowing()) {
			rulesDialog.show();
		}
	}

	final void updateEmptyView() {
		// Shows the tailor empty text only when the adapter holds no rows. The text is cleared
		// otherwise.
		if (customAdapter.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.layout_no_result_tailor);
		} else {
			emptyLayout.setVisibility(View.GONE);
			emptyText.setText("");
		}
	}

	@Override
	protected void setListener() {
		ruleButton.setOnClickListener(this);
		primaryTab.setOnClickListener(this);
		secondaryTab.setOnClickListener(this);
		customListView.setOnItemClickListener(new CustomItemClickListener(this));
		customListView
				.setOnItemLongClickListener(new CustomItemLongClickListener(
						this));
	}

	final void confirmDelete(int position, String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new CustomDeleteConfirmListener(this,
				position, id));
		builder.setNegativeButton("取消", new CustomCancelListener(this));
		builder.show();
	}

	final void deleteCustom(int index, String id, String userId) {
		new DataLoader<AddBackEntity>(context).requestJson(
				new CustomDeleteTask(this, id, userId, index),
				AddBackEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.done_tv:
			primaryTab.setChecked(false);
			secondaryTab.setChecked(true);
			// Load more is enabled only on the finished tab, and the conduct tab turns it off
			// again.
			refreshView.setEnablePullLoadMoreDataStatus(true);
			// Each tab's list is fetched only the first time. After that the cached list is shown
			// until a header refresh.
			if (secondaryCustoms == null) {
				loadFinishedTailors();
			} else {
				customAdapter.clearItems();
				customAdapter.addItems(secondaryCustoms);
				updateEmptyView();
			}
			break;
		case R.id.conduct_tv:
			primaryTab.setChecked(true);
			secondaryTab.setChecked(false);
			if (primaryCustoms == null) {
				loadPendingTailors();
			} else {
				customAdapter.clearItems();
				customAdapter.addItems(primaryCustoms);
				updateEmptyView();
			}
			refreshView.setEnablePullLoadMoreDataStatus(false);
			break;
		case R.id.right:
			showRulesDialog();
			break;
		}
	}

	/**
	 * 获取已完成的订制
	 */
	private void loadFinishedTailors() {
		new DataLoader<PersonalTailorEntity>(context).requestJson(
				new CustomListLoadTask(this), PersonalTailorEntity.class);

	}

	/**
	 * 获取待处理的订制
	 */
	private void loadPendingTailors() {
		new DataLoader<PersonalTailorEntity>(context).requestJson(
				new CustomConductLoadTask(this), PersonalTailorEntity.class);

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (pageInfo != null) {
			// Further pages load only while currentPage is below the page count. At the last page,
			// or with no page info yet, the footer spinner is stopped here.
			if (currentPage < pageInfo.getPageCount()) {
				currentPage++;
				loadFinishedTailors();
				return;
			}
			ShowUtil.showToast(context, "已经是最后一页");
		}
		refreshView.onFooterRefreshComplete();

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		if (primaryTab.isChecked()) {
			loadPendingTailors();
		} else if (secondaryTab.isChecked()) {
			currentPage = 1;
			loadFinishedTailors();
		}
	}

	final void refreshUnreadBadges() {
		// 更新订制消息未读记
		int count = UnreadManager.getInstance().getNodeUnreadCount("10",
				context);
		if (count > 0) {
			pendingBadge.setText((count > 99 ? "99+" : count) + "");
			pendingBadge.setVisibility(View.VISIBLE);
		} else {
			pendingBadge.setVisibility(View.INVISIBLE);
		}
		count = UnreadManager.getInstance().getNodeUnreadCount("11", context);
		if (count > 0) {
			finishedBadge.setText((count > 99 ? "99+" : count) + "");
			finishedBadge.setVisibility(View.VISIBLE);
		} else {
			finishedBadge.setVisibility(View.INVISIBLE);
		}
		// Refreshes the list rows as well as the badges.
		customAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(unreadReceiver); // 取消监听
		super.onDestroy();
	}

}
