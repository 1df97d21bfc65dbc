package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Explore tab → 一般邀约: the in-progress and completed invitation lists. */
@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {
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

	/** The list as tab 2's "一般邀约" entry opens it. */
	private DateActivity openFromExploreTab() {
		home = Robolectric.buildActivity(HomePageActivity.class).setup();
		return DateTestSupport.openFromExploreTab(home.get(), R.id.explore_general, DateActivity.class);
	}

	private static String rowText(DateActivity dates, int position, int id) {
		View row = dates.adapter.getView(position, null, null);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsPagesDeletesAndOpensProgress() throws Exception {
		Store.Invitation open = DateTestSupport.invite(backend, me, her, rose, 1, 1, 3);
		DateTestSupport.invite(backend, her, DateTestSupport.account(backend, "13800000003"), rose, 1, 1, 3);
		for (int i = 0; i < 12; i++) {
			DateTestSupport.invite(backend, i % 2 == 0 ? me : her, i % 2 == 0 ? her : me, rose, 1, 1,
					i % 3 == 0 ? 1 : 2);
		}
		DateActivity dates = openFromExploreTab();
		AppTestSupport.waitFor(() -> dates.normalList != null);
		assertEquals(1, dates.adapter.getCount());
		assertEquals("用户02", rowText(dates, 0, R.id.tv_name));
		assertEquals("等待同意邀约", rowText(dates, 0, R.id.tv_status));
		assertEquals("用户01赠送用户02", rowText(dates, 0, R.id.tv_content));

		// Completed: 10 a page; pulling up adds the rest, pulling down starts again at page 1.
		dates.findViewById(R.id.tab_private).performClick();
		AppTestSupport.waitFor(() -> dates.adapter.getCount() == 10);
		assertEquals("邀约结束", rowText(dates, 0, R.id.tv_status));
		dates.refreshView.footerRefreshing();
		AppTestSupport.waitFor(() -> dates.adapter.getCount() == 12);
		assertEquals(12, dates.otherList.size());
		dates.refreshView.footerRefreshing();
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
		dates.refreshView.headerRefreshing();
		AppTestSupport.waitFor(() -> dates.adapter.getCount() == 10);
		assertEquals(1, dates.pageIndex);

		// Long press and confirm deletes that row for me only.
		String first = ((com.telnevo.candybean.item.General) dates.adapter.getItem(0)).getId();
		ListView list = (ListView) dates.findViewById(R.id.lv_dates);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(9, dates.adapter.getCount());
		assertEquals(9, dates.otherList.size());
		Store.Invitation deleted = backend.store().invitations.stream().filter(i -> i.id.equals(first))
				.findFirst().get();
		assertTrue(deleted.deletedBy.contains(me.id));

		// The rules dialog, then a tap on an in-progress row opens its progress.
		dates.findViewById(R.id.btn_topleft).performClick();
		assertTrue(dates.explainDialog.isShowing());
		assertEquals("邀约说明(必读)", ((TextView) dates.explainDialog.findViewById(R.id.text_dialog_title))
				.getText().toString());
		dates.explainDialog.findViewById(R.id.dialog_button_delete).performClick();
		assertFalse(dates.explainDialog.isShowing());
		dates.findViewById(R.id.tab_common).performClick();
		assertEquals(1, dates.adapter.getCount());
		list.performItemClick(null, 0, 0);
		Intent progress = shadowOf(dates).getNextStartedActivity();
		assertEquals(ProgressNodeActivity.class.getName(), progress.getComponent().getClassName());
		assertEquals(open.id, progress.getStringExtra("dateId"));
	}

	@Test
	public void inProgressInvitationsAreNotDeletedAndAnEmptyListSaysSo() throws Exception {
		DateActivity dates = openFromExploreTab();
		AppTestSupport.waitFor(() -> dates.normalList != null);
		assertEquals(View.VISIBLE, dates.findViewById(R.id.ll_no_data).getVisibility());
		assertEquals("暂无邀约", ((TextView) dates.findViewById(R.id.tv_no_data)).getText().toString());

		DateTestSupport.invite(backend, me, her, rose, 1, 0, 3);
		dates.refreshView.headerRefreshing();
		AppTestSupport.waitFor(() -> dates.adapter.getCount() == 1);
		assertEquals(View.GONE, dates.findViewById(R.id.ll_no_data).getVisibility());
		ListView list = (ListView) dates.findViewById(R.id.lv_dates);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("进行中的约会不能删除", ShadowToast.getTextOfLatestToast());
		assertEquals(1, backend.store().invitations.size());
	}
}
