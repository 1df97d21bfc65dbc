/*
 * Checks the account history screen opened from the Me tab: the balance header, the list of
 * records, the empty state, the shop and withdraw buttons, and paging. Each test starts its own
 * backend, logs in, seeds account records in the store and waits for the screen's asynchronous
 * load before asserting.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.searchactivity.ShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsActivityTest {
	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Reads the text of the TextView with the given id under root; it is used both on the
	 * activity's root view and on standalone adapter row views.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void meTabShowsBalanceAndHistoryWithShopAndWithdrawButtons() throws Exception {
		Store.User user = MeTabSupport.logIn(backend);
		backend.store().addAccountRecord(user.id, 100, "充值");
		backend.store().addAccountRecord(user.id, -12.5, "赠送礼物");

		AccountsActivity accounts = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_accounts,
				AccountsActivity.class);
		ListView list = (ListView) accounts.findViewById(R.id.listview);
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		// The balance is the sum of the records, 100 - 12.5 = 87.5, shown with two decimals.
		assertEquals("糖果余额:87.50", text(accounts.findViewById(R.id.textView_left).getRootView(), R.id.textView_left));
		// Position 0 is the record added last, so the list is newest first; passing a null
		// convertView makes the adapter build a fresh row.
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("赠送礼物", text(newest, R.id.account_content));
		// A negative amount keeps its sign and is formatted with two decimals, so -12.5 is shown
		// as "-12.50糖果".
		assertEquals("-12.50糖果", text(newest, R.id.account_price));
		assertEquals(View.GONE, accounts.findViewById(R.id.empty_list_view).getVisibility());

		accounts.findViewById(R.id.clickable_text).performClick();
		assertEquals(ShopActivity.class.getName(),
				shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
		accounts.findViewById(R.id.accounts_withdraw).performClick();
		// The withdraw screen receives the current balance, 87.5, as the double extra "account".
		assertEquals(87.5, shadowOf(accounts).getNextStartedActivity().getDoubleExtra("account", 0), 0.001);
	}

	@Test
	public void historyIsPagedAndEmptyHistorySaysSo() throws Exception {
		Store.User user = MeTabSupport.logIn(backend);
		AccountsActivity accounts = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_accounts,
				AccountsActivity.class);
		TextView empty = (TextView) accounts.findViewById(R.id.empty_list_view);
		AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("暂无记录", empty.getText().toString());

		// The 31 records are added after the empty first load, one more than the 30 rows the first
		// page shows.
		for (int i = 1; i <= 31; i++) {
			backend.store().addAccountRecord(user.id, i, "记录" + i);
		}
		// A header refresh reloads from page one; stopping at 30 of the 31 records shows the page
		// size.
		accounts.onHeaderRefresh(accounts.refreshView);
		AppTestSupport.waitFor(() -> accounts.adapter.getCount() == 30);
		// A footer refresh appends the next page, which holds only the one remaining record.
		accounts.onFooterRefresh(accounts.refreshView);
		AppTestSupport.waitFor(() -> accounts.adapter.getCount() == 31);
		// Position 30 holds "记录1", the first record added, which is consistent with newest-first
		// order across pages.
		assertEquals("记录1", ((com.telnevo.candybean.item.AccountDetails) accounts.adapter.getItem(30)).getContent());
		accounts.onFooterRefresh(accounts.refreshView);
		// A further footer refresh finds nothing more, shows the last-page toast and leaves page
		// at 2.
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
		assertTrue(accounts.page == 2);
	}
}
