package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;
import com.telnevo.candybean.item.Custom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Explore tab → 私人订制: the in-progress and finished custom order lists. */
@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {
	private BackendServer backend;
	private ActivityController<HomePageActivity> home;
	private Store.User me, her;
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = DateTestSupport.account(backend, "13800000001");
		her = DateTestSupport.account(backend, "13800000002");
		rose = DateTestSupport.rose(backend);
		DateTestSupport.logIn(me);
	}

	@After
	public void tearDown() {
		if (home != null) {
			home.destroy();
		}
		backend.stop();
	}

	/** The list as tab 2's "私人订制" entry opens it. */
	private CustomActivity openFromExploreTab() {
		home = Robolectric.buildActivity(HomePageActivity.class).setup();
		return DateTestSupport.openFromExploreTab(home.get(), R.id.explore_custom, CustomActivity.class);
	}

	private static String rowText(CustomActivity customs, int position, int id) {
		View row = customs.customAdapter.getView(position, null, null);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsPagesDeletesAndOpensProgress() throws Exception {
		Store.CustomOrder open = CustomTestSupport.order(backend, me, her, rose, 1, 0);
		CustomTestSupport.order(backend, her, DateTestSupport.account(backend, "13800000003"), rose, 1, 0);
		for (int i = 0; i < 12; i++) {
			CustomTestSupport.order(backend, i % 2 == 0 ? me : her, i % 2 == 0 ? her : me, rose, 2,
					i % 3 == 0 ? 1 : 2);
		}
		CustomActivity customs = openFromExploreTab();
		AppTestSupport.waitFor(() -> customs.primaryCustoms != null);
		assertEquals(1, customs.customAdapter.getCount());
		assertEquals("用户02", rowText(customs, 0, R.id.custom_item_other_name));
		assertEquals("等待同意订制", rowText(customs, 0, R.id.custom_item_status));
		assertEquals("用户01向用户02发起订制", rowText(customs, 0, R.id.custom_item_title));

		// Finished: 10 a page; pulling up adds the rest, pulling down starts again at page 1.
		customs.findViewById(R.id.done_tv).performClick();
		AppTestSupport.waitFor(() -> customs.customAdapter.getCount() == 10);
		assertEquals("订制结束", rowText(customs, 0, R.id.custom_item_status));
		customs.refreshView.footerRefreshing();
		AppTestSupport.waitFor(() -> customs.customAdapter.getCount() == 12);
		assertEquals(12, customs.secondaryCustoms.size());
		customs.refreshView.footerRefreshing();
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
		customs.refreshView.headerRefreshing();
		AppTestSupport.waitFor(() -> customs.customAdapter.getCount() == 10);
		assertEquals(1, customs.currentPage);

		// Long press and confirm deletes that row for me only.
		String first = ((Custom) customs.customAdapter.getItem(0)).getId();
		ListView list = (ListView) customs.findViewById(R.id.mes_list);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(9, customs.customAdapter.getCount());
		assertEquals(9, customs.secondaryCustoms.size());
		assertTrue(backend.store().customOrders.stream().filter(o -> o.id.equals(first)).findFirst().get()
				.deletedBy.contains(me.id));

		// The rules dialog, then a tap on an in-progress row opens its progress.
		customs.findViewById(R.id.right).performClick();
		assertTrue(customs.rulesDialog.isShowing());
		customs.rulesDialog.findViewById(R.id.btn_dialog_sure).performClick();
		assertFalse(customs.rulesDialog.isShowing());
		customs.findViewById(R.id.conduct_tv).performClick();
		assertEquals(1, customs.customAdapter.getCount());
		list.performItemClick(null, 0, 0);
		Intent progress = shadowOf(customs).getNextStartedActivity();
		assertEquals(TailorNodeActivity.class.getName(), progress.getComponent().getClassName());
		assertEquals(open.id, progress.getStringExtra("dateId"));
	}

	@Test
	public void openOrdersAreNotDeletedAndAnEmptyListSaysSo() throws Exception {
		CustomActivity customs = openFromExploreTab();
		AppTestSupport.waitFor(() -> customs.primaryCustoms != null);
		assertEquals(View.VISIBLE, customs.findViewById(R.id.layout_no_result).getVisibility());
		assertEquals("暂无订制", ((TextView) customs.findViewById(R.id.tv_no_result)).getText().toString());

		CustomTestSupport.order(backend, her, me, rose, 1, 3);
		customs.refreshView.headerRefreshing();
		AppTestSupport.waitFor(() -> customs.customAdapter.getCount() == 1);
		assertEquals(View.GONE, customs.findViewById(R.id.layout_no_result).getVisibility());
		ListView list = (ListView) customs.findViewById(R.id.mes_list);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("进行中的订制不能删除", ShadowToast.getTextOfLatestToast());
		assertEquals(1, backend.store().customOrders.size());
	}

	/** What the server pushes through the chat service when an order moves on. */
	static void push(String parentId, String nodeId) {
		EMMessage unreadsub = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
		unreadsub.addBody(new CmdMessageBody("unreadsub"));
		unreadsub.setAttribute("unread", "{\"parentid\":\"" + parentId + "\",\"nodeid\":\"" + nodeId + "\"}");
		EMChatManager.getInstance().receiveMessage(unreadsub);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void badgesCountUnreadOrderMessages() throws Exception {
		CustomActivity customs = openFromExploreTab();
		AppTestSupport.waitFor(() -> customs.primaryCustoms != null);
		TextView pending = (TextView) customs.findViewById(R.id.conduct_num);
		assertEquals(View.INVISIBLE, pending.getVisibility());
		push("10", "7");
		assertEquals(View.VISIBLE, pending.getVisibility());
		assertEquals("1", pending.getText().toString());
		assertEquals(View.INVISIBLE, customs.findViewById(R.id.done_num).getVisibility());
	}
}
