/*
 * Loads one page of the user's account records into AccountsActivity's list and shows the candy
 * balance. getResponse sends the user id, activity.page and a fixed page size of 30. onResult
 * first ends both pull-to-refresh indicators, then merges the page into the adapter and formats
 * totalprice. Last, it shows or hides the empty-state label based on the adapter's count.
 */
package com.telnevo.candybean.activity.setactivity;

import android.util.Log;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.AccountEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

class AccountsLoadCallback implements DataCallback<AccountEntity> {
	
	final AccountsActivity activity;

	/**
	 * Constructor for AccountsLoadCallback.
	 */
	AccountsLoadCallback(AccountsActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(AccountEntity result) {
		// These run before any null check, so the header and footer spinners stop even when the
		// request returns nothing.
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();
		if (result != null) {
			// This is stored on the activity even when it is null, so a response without data
			// replaces the earlier accountData.
			activity.accountData = result.getData();
			if (activity.accountData != null) {
				if (activity.accountData.getDetail() != null) {
					// the first page replaces the list, later pages append
					if (activity.page == 1) {
						activity.adapter.clearItems();
					}
					activity.adapter.addItems(activity.accountData.getDetail());
					Log.e("size", activity.adapter.getCount()+"");
					
				}
				activity.totalPrice = activity.accountData.getTotalprice();
				// "#0.00" always prints two decimals and at least one integer digit: 5 becomes
				// 5.00 and 0.5 becomes 0.50.
				DecimalFormat df = new DecimalFormat("#0.00");
				activity.countView.setText("糖果余额:"+df.format(activity.totalPrice));
			}
			// This checks the whole adapter, not just this page, so an empty page 2 still hides
			// the label when page 1 had rows.
			if (activity.adapter.isEmpty()) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.emptyView.setText(R.string.no_jilu);
			} else {
				activity
						.emptyView.setVisibility(View.GONE);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#getResponse()
	 */
	@Override
	public String getResponse() {
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		// 查询页
		params.put("pager.pageNum", activity.page);
		// 每页的数据量
		params.put("pager.pageSize", "30");
		return new HttpNetRequest(activity.context).connect("http://203.0.113.10/friends//android/account!account.do",
				params);
	}

}
