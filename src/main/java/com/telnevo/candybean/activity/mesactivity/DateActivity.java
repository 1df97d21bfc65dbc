/*
 * Shows a list of dates under two tabs that share one ListView and one GeneralListAdapter,
 * swapping the adapter's items when the tab changes. Each tab's rows come from a DataLoader
 * request whose callback object receives this activity. A tab reuses its cached list once that
 * list is non-null; otherwise it starts a fresh load. Only the second tab pages, using pageIndex
 * and pageData, and footer loading is switched on only while that tab is selected. A receiver for
 * the "unread" action is registered in initData and unregistered in onDestroy, so those two calls
 * must stay paired.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.adapter.GeneralListAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.NormalDateEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.General;
import com.telnevo.candybean.item.NormalDateItem;
import com.telnevo.candybean.util.ContactSpanUtils;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.PullToRefreshView;

import java.util.ArrayList;

public class DateActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

	private CheckedTextView normalTab;
	CheckedTextView otherTab;
	private ListView dateListView;
	PullToRefreshView refreshView;
	GeneralListAdapter adapter;
	private TextView explainText;
	private TextView normalUnreadBadge;
	private TextView otherUnreadBadge;

	Dialog explainDialog;
	private LinearLayout emptyLayout;
	private TextView emptyText;
	private DateMessageReceiver unreadReceiver;
	/**
	 * Latest page information for the second tab; while it is null a footer pull ends at once
	 * without loading anything.
	 */
	NormalDateItem pageData;
	/**
	 * Cached rows for each tab; null means not loaded yet, so clicking that tab starts a load
	 * instead of reusing rows.
	 */
	ArrayList<General> otherList, normalList;
	/**
	 * One-based page number for the second tab; set to 1 in initData and again by a header pull on
	 * that tab.
	 */
	int pageIndex;

	@Override
	protected void initView() {
		explainText = (TextView) findViewById(R.id.btn_topleft);
		normalTab = (CheckedTextView) findViewById(R.id.tab_common);
		otherTab = (CheckedTextView) findViewById(R.id.tab_private);
		dateListView = (ListView) findViewById(R.id.lv_dates);
		refreshView = (PullToRefreshView) findViewById(R.id.mPullRefreshView);
		// Footer paging starts off because initData loads the first tab, which does not page.
		refreshView.setEnablePullLoadMoreDataStatus(false);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		normalUnreadBadge = (TextView) findViewById(R.id.normal_unread_badge);
		otherUnreadBadge = (TextView) findViewById(R.id.private_unread_badge);
		emptyLayout = (LinearLayout)findViewById(R.id.ll_no_data);
		emptyText = (TextView)findViewById(R.id.tv_no_data);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_datelist;
	}

	@Override
	protected void onResume() {
		// Badges are recomputed every time the activity returns to the foreground, not only on
		// broadcasts.
		refreshUnreadBadges();
		super.onResume();
	}
	
	@Override
	protected void initData() {
		((TextView)findViewById(R.id.text_title)).setText("一般邀约");
		explainText.setText("邀约说明");
		pageIndex = 1;
		// The adapter starts empty and is the only adapter, so both tabs show their rows through
		// it.
		adapter = new GeneralListAdapter(context, new ArrayList<General>());
		dateListView.setAdapter(adapter);
		loadNormalDates();

		unreadReceiver = new DateMessageReceiver(this);
		registerReceiver(unreadReceiver, new IntentFilter("unread"));
	}

	private void showExplainDialog() {
		// The dialog is created once and reused, but its content view is set again on every call,
		// so the views looked up below belong to the newest layout.
		if (explainDialog == null)
			explainDialog = new Dialog(this, R.style.FullHeightDialog);
		explainDialog.setContentView(R.layout.dialog_comment_schoolreport);
		TextView message = (TextView) explainDialog.findViewById(R.id.message);
		TextView title = (TextView) explainDialog
				.findViewById(R.id.text_dialog_title);
		Button btn = (Button) explainDialog
				.findViewById(R.id.dialog_button_delete);
		btn.setText("关闭");
		explainDialog.findViewById(R.id.dialog_edittext).setVisibility(
				View.GONE);
		message.setTextSize(15f);
		message.setLineSpacing(1f, 1f);
		title.setText("邀约说明(必读)");
		String mes = getString(R.string.date_explain);
		SpannableStringBuilder builder = ContactSpanUtils
				.getConText(this, mes);
		// Colour spans are added to the two given substrings on top of the spans that getConText
		// produced.
		builder = ContactSpanUtils.addColorSpan(builder, "15天", "24小时");
		message.setText(builder, BufferType.SPANNABLE);
		btn.setOnClickListener(new DateDismissListener(this));
		// The isShowing check keeps a second tap from calling show on a dialog that is already
		// open.
		if (!explainDialog.isShowing())
			explainDialog.show();
	}

	@Override
	protected void setListener() {
		explainText.setOnClickListener(this);
		normalTab.setOnClickListener(this);
		otherTab.setOnClickListener(this);
		dateListView.setOnItemClickListener(new DateItemClickListener(this));
		dateListView
				.setOnItemLongClickListener(new DateItemLongClickListener(this));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(unreadReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topleft:
			showExplainDialog();
			break;
		case R.id.tab_common:
			normalTab.setChecked(true);
			otherTab.setChecked(false);
			// First visit to this tab loads from the network; later visits reuse normalList and
			// only refresh the empty view.
			if(normalList == null) 
				loadNormalDates();
			else {
				adapter.setItems(normalList);
				updateEmptyView();
			}
			// Footer paging is turned off after the items are set, so a footer pull cannot page
			// the first tab.
			refreshView.setEnablePullLoadMoreDataStatus(false);
			break;
		case R.id.tab_private:
			normalTab.setChecked(false);
			otherTab.setChecked(true);
			// The footer is enabled before loading, so the second tab can page even while its
			// first load is running.
			refreshView.setEnablePullLoadMoreDataStatus(true);
			if(otherList == null) 
				loadOtherDates();
			else {
				adapter.setItems(otherList);
				updateEmptyView();
			}
			break;
		default:
			break;
		}
	}

	final void confirmDelete(final int position, final String mesID) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",new DateDeleteConfirmListener(this, 
				position, mesID));
		builder.setNegativeButton("取消",new DateCancelListener(this));
		builder.show();
	}

	final void deleteDate(int position, String dateId, String userId) {
		new DataLoader<AddBackEntity>(context).requestJson(new DateDeleteTask(this,dateId,
				userId,position), AddBackEntity.class);
	}

	private void loadOtherDates() {
		new DataLoader<NormalDateEntity>(context).requestJson(new DateListLoadTask(this),
				NormalDateEntity.class);
	}

	/**
	 * Reads the adapter's current items, so it must run after setItems to match the visible tab.
	 */
	final void updateEmptyView(){
		if(adapter.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.no_data_common);
		}else {
			emptyLayout.setVisibility(View.GONE);
			emptyText.setText("");
		}
	}
	
	private void loadNormalDates() {
		new DataLoader<NormalDateEntity>(context).requestJson(new DateDataCallback(this),
				NormalDateEntity.class);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (pageData!=null) {
			// With pageIndex 2 and a page count of 3, page 3 is loaded; on the next pull 3 < 3
			// fails and the last-page toast shows.
			if (pageIndex < pageData.getPageCount()) {
				pageIndex++;
				loadOtherDates();
				// The loading branch returns before onFooterRefreshComplete, so it does not
				// complete the footer here.
				return;
			}else {
				ShowUtil.showToast(context, "已经是最后一页");
			}
		}
			// Reached when there is no page data or the last page is already shown; completing
			// here stops the footer indicator.
			refreshView.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		if (normalTab.isChecked()) {
			loadNormalDates();
			return;
		} else if (otherTab.isChecked()) {
			pageIndex = 1;
			loadOtherDates();
			return;
		}
	}

	final void refreshUnreadBadges(){
		int normalUnread = UnreadManager.getInstance().getNodeUnreadCount("8", context);
		if(normalUnread > 0) {
			// A count of 150 shows as "99+" and a count of 5 shows as "5".
			normalUnreadBadge.setText(""+(normalUnread>99?"99+":normalUnread));
			normalUnreadBadge.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the badge's space, so the tab layout does not
			// shift.
			normalUnreadBadge.setVisibility(View.INVISIBLE);
		}
		int otherUnread = UnreadManager.getInstance().getNodeUnreadCount("9", context);
		if(otherUnread > 0) {
			otherUnreadBadge.setText(""+(otherUnread>99?"99+":otherUnread));
			otherUnreadBadge.setVisibility(View.VISIBLE);
		} else {
			otherUnreadBadge.setVisibility(View.INVISIBLE);
		}
		// Redraws the list rows so any per-row unread state follows the new counts.
		adapter.notifyDataSetChanged();
	}
}
