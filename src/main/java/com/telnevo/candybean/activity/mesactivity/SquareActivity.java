/*
 * Lists the user's custom squares under two tabs that share one adapter and one pull-to-refresh
 * view. The in-progress tab loads everything at once through SquareListCallback, and the result is
 * kept in allSquares. The finished tab loads page by page through SquareListPageCallback, tracking
 * currentPage against pageData.getPageCount() and caching personalSquares. Switching tabs reuses a
 * cached list when there is one instead of reloading. Unread badges come from UnreadManager and
 * are refreshed on resume and by a receiver for "unread" broadcasts, which is unregistered in
 * onDestroy.
 */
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
import com.telnevo.candybean.adapter.CustomSquareAdapter2;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.entity.PersonalTailorEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.PersonalTailorItem;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.PullToRefreshView;

import java.util.ArrayList;

/**
 * 我的订制广场: the squares I published or joined, in progress (all, struts 1) and finished
 * (paged, struts 2); a finished one can be deleted, a row opens its detail.
 */
public class SquareActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	private TextView ruleButton;
	private CheckedTextView conductTab;
	private ListView squareListView;
	private TextView conductBadge;
	private TextView finishedBadge;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	private NewMessageReceiver unreadReceiver;

	/**
	 * These package-visible fields are read and written by the list, delete and item callbacks in
	 * this package.
	 */
	CheckedTextView finishedTab;
	PullToRefreshView pullToRefreshView;
	/**
	 * 1-based page of the finished list. Header refresh on that tab resets it to 1.
	 */
	int currentPage;
	ArrayList<CustomSquare> allSquares;
	ArrayList<CustomSquare> personalSquares;
	PersonalTailorItem pageData;
	CustomSquareAdapter2<CustomSquare> adapter;
	Dialog ruleDialog;

	@Override
	protected void initView() {
		ruleButton = (TextView) findViewById(R.id.right);
		conductTab = (CheckedTextView) findViewById(R.id.conduct_tv);
		finishedTab = (CheckedTextView) findViewById(R.id.done_tv);
		squareListView = (ListView) findViewById(R.id.mes_list);
		pullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_to_refresh_view);
		// Load-more starts off because the in-progress tab, shown first, is not paged.
		pullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setOnFooterRefreshListener(this);
		conductBadge = (TextView) findViewById(R.id.conduct_num);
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
		((TextView) findViewById(R.id.tv_title)).setText("订制广场");
		ruleButton.setText("广场说明");
		currentPage = 1;
		adapter = new CustomSquareAdapter2<CustomSquare>(context);
		squareListView.setAdapter(adapter);
		loadAllSquares();
		// Registered here and unregistered in onDestroy. The two must stay paired, because
		// unregisterReceiver throws for a receiver that is not registered.
		unreadReceiver = new NewMessageReceiver(this);
		registerReceiver(unreadReceiver, new IntentFilter("unread"));
	}

	@Override
	protected void setListener() {
		ruleButton.setOnClickListener(this);
		conductTab.setOnClickListener(this);
		finishedTab.setOnClickListener(this);
		squareListView.setOnItemClickListener(new SquareItemClickListener(this));
		squareListView.setOnItemLongClickListener(new SquareItemLongClickListener(this));
	}

	@Override
	protected void onResume() {
		// Badges are re-read on every resume, so they reflect changes made while this screen was
		// not in front.
		refreshUnreadCounts();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.done_tv:
			conductTab.setChecked(false);
			finishedTab.setChecked(true);
			// Only the finished tab is paged, so footer loading is enabled only here and disabled
			// again on the other tab.
			pullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			// null means the list was never loaded. A loaded but empty list is shown from the
			// cache without a new request.
			if (personalSquares == null) {
				loadPersonalSquares();
			} else {
				adapter.clearItems();
				adapter.addItems(personalSquares);
				updateEmptyState();
			}
			break;
		case R.id.conduct_tv:
			conductTab.setChecked(true);
			finishedTab.setChecked(false);
			pullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			if (allSquares == null) {
				loadAllSquares();
			} else {
				adapter.clearItems();
				adapter.addItems(allSquares);
				updateEmptyState();
			}
			break;
		case R.id.right:
			showRuleDialog();
			break;
		}
	}

	private void showRuleDialog() {
		// The dialog is created once and reused, but its content view and texts are set again on
		// every call.
		if (ruleDialog == null) {
			ruleDialog = new Dialog(this, R.style.dialog);
		}
		ruleDialog.setContentView(R.layout.dialog_tip);
		((TextView) ruleDialog.findViewById(R.id.dialog_title_general_tv)).setText("广场说明(必读)");
		((TextView) ruleDialog.findViewById(R.id.dialog_top_content)).setText(R.string.square_rules_hint);
		ruleDialog.findViewById(R.id.dialog_content).setVisibility(View.GONE);
		Button close = (Button) ruleDialog.findViewById(R.id.btn_dialog_sure);
		close.setText("关闭");
		close.setOnClickListener(new SquareDismissClickListener(this));
		// The isShowing check avoids showing a dialog that is already on screen.
		if (!ruleDialog.isShowing()) {
			ruleDialog.show();
		}
	}

	private void loadAllSquares() {
		new DataLoader<PersonalTailorEntity>(context).requestJson(
				new SquareListCallback(this), PersonalTailorEntity.class);
	}

	private void loadPersonalSquares() {
		new DataLoader<PersonalTailorEntity>(context).requestJson(
				new SquareListPageCallback(this), PersonalTailorEntity.class);
	}

	/**
	 * Called after every change to the adapter's rows, including from the callbacks, to switch
	 * between the list and the empty hint.
	 */
	final void updateEmptyState() {
		if (adapter.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.layout_no_result_square);
		} else {
			emptyLayout.setVisibility(View.GONE);
			emptyText.setText("");
		}
	}

	final void showDeleteConfirm(int position, String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("确认删除吗？");
		builder.setPositiveButton("确认", new SquareDeleteConfirmListener(this, position, id));
		builder.setNegativeButton("取消", new EmptyDialogClickListener(this));
		builder.show();
	}

	/**
	 * DeleteSquareCallback receives id, userId and position and handles the server's reply.
	 */
	final void deleteSquare(int position, String id, String userId) {
		new DataLoader<AddBackEntity>(context).requestJson(
				new DeleteSquareCallback(this, id, userId, position), AddBackEntity.class);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// With no page data yet, the footer is simply completed. Example: with pageCount 3 and
		// currentPage 2, page 3 is loaded; at currentPage 3 the last-page toast shows instead.
		if (pageData != null) {
			if (currentPage < pageData.getPageCount()) {
				currentPage++;
				loadPersonalSquares();
				// Returning here leaves the footer in its refreshing state while the next page
				// loads.
				return;
			}
			ShowUtil.showToast(context, "已经是最后一页");
		}
		pullToRefreshView.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The checked tab decides which list is reloaded. Only the paged finished list has a page
		// counter to reset.
		if (finishedTab.isChecked()) {
			currentPage = 1;
			loadPersonalSquares();
		} else {
			loadAllSquares();
		}
	}

	final void refreshUnreadCounts() {
		showBadge(conductBadge, UnreadManager.getInstance().getNodeUnreadCount("12", context));
		showBadge(finishedBadge, UnreadManager.getInstance().getNodeUnreadCount("13", context));
		// The rows are redrawn as well after the badges change.
		adapter.notifyDataSetChanged();
	}

	/**
	 * A count above 99 shows "99+"; zero or less hides the badge but keeps its space. Example: 150
	 * gives "99+", 7 gives "7".
	 */
	private static void showBadge(TextView badge, int count) {
		if (count > 0) {
			// The conditional yields either a String or an Integer, and concatenating "" turns
			// both into text.
			badge.setText((count > 99 ? "99+" : count) + "");
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(unreadReceiver);
		super.onDestroy();
	}
}
