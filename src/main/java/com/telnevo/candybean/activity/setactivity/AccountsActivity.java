/*
 * Shows the user's account transaction history in a paged list with pull-to-refresh. Pulling down
 * resets page to 1, and pulling up moves to the next page while pages remain. Both call
 * loadAccounts, which hands the request to AccountsLoadCallback. Setup also wires the shop and
 * withdraw links and clears the unread marker for list 3.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.AccountDetailsAdapter;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.AccountEntity;
import com.telnevo.candybean.item.AccountDetails;
import com.telnevo.candybean.item.AccountItem;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.PullToRefreshView;

/**
 * 账户余额明细
 */
public class AccountsActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    private ListView listView;

    AccountDetailsAdapter<AccountDetails> adapter;

    private TextView clickableView;

    double totalPrice;

    TextView countView;

    PullToRefreshView refreshView;

    int page;

    AccountItem accountData;

    TextView emptyView;

    @Override
    protected void initView() {
        clickableView = (TextView) findViewById(R.id.clickable_text);
        clickableView.setOnClickListener(new ShopClickListener(this));
        findViewById(R.id.accounts_withdraw).setOnClickListener(new WithdrawClickListener(this));
        listView = (ListView) findViewById(R.id.listview);
        adapter = new AccountDetailsAdapter<AccountDetails>(this);
        listView.setAdapter(adapter);
        TextView titleText = (TextView) findViewById(R.id.head_text);
        titleText.setText(R.string.head_account_accounts);
        countView = (TextView) findViewById(R.id.textView_left);
        emptyView = (TextView) findViewById(R.id.empty_list_view);
        refreshView = (PullToRefreshView) findViewById(R.id.refresh);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        page = 1;
        // Setup runs no other load, so the first page depends on this header refresh, with page
        // already set to 1.
        refreshView.headerRefreshing();
        UnreadManager.getInstance().clearListUnread("3",
                InernationalApp.getInstance().getUserId(), context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_accounts;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
    }

    private void loadAccounts() {
        new DataLoader<AccountEntity>(this).requestJson(new AccountsLoadCallback(this),
                AccountEntity.class);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Before any page data has arrived accountData is null, so the footer only stops spinning.
        if (accountData != null) {
            // Loads only while pages remain: with a pageCount of 3, page 2 moves to 3 and loads,
            // and page 3 shows the last-page toast.
            if (page < accountData.getPageCount()) {
                page++; // 更新页码
                loadAccounts();
                // Returning here skips onFooterRefreshComplete; on the loading path this method
                // leaves the footer state open.
                return;
            } else {
                ShowUtil.showToast(this, "已经是最后一页");
            }
        }
        refreshView.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resetting to 1 drops any later page position, so a refresh always reloads from the
        // start.
        page = 1; // 重置页码
        loadAccounts();
    }
}
