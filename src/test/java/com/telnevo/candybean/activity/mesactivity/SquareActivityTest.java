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
import com.telnevo.candybean.entity.CustomSquare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Explore tab → 订制广场: the squares I published or joined, going and finished. */
@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {
	private BackendServer backend;
	private ActivityController<HomePageActivity> home;
	private Store.User me, her;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = DateTestSupport.account(backend, "13800000001");
		her = DateTestSupport.account(backend, "13800000002");
		DateTestSupport.logIn(me);
	}

	@After
	public void tearDown() {
		// home is destroyed only when a test opened it.
		if (home != null) {
			home.destroy();
		}
		backend.stop();
	}

	/** A square as square!publish stores it, in the state given, joined by the participants. */
	private Store.Square square(Store.User promoter, int type, int struts, Store.User... joined)
			throws InterruptedException {
		// Waits 2 ms so each square is created at least 2 ms after the one before it.
		Thread.sleep(2);
		Store.Square square = backend.store().addSquare(promoter.id, type);
		square.struts = struts;
		// Each joined user is added as a participant with only userId set.
		for (Store.User user : joined) {
			Store.Participant participant = new Store.Participant();
			participant.userId = user.id;
			square.participants.add(participant);
		}
		return square;
	}

	/** The list as tab 2's "订制广场" entry opens it. */
	private SquareActivity openFromExploreTab() {
		// The home controller is kept in the field so tearDown can destroy it.
		home = Robolectric.buildActivity(HomePageActivity.class).setup();
		return DateTestSupport.openFromExploreTab(home.get(), R.id.explore_square, SquareActivity.class);
	}

	private static String rowText(SquareActivity squares, int position, int id) {
		// Builds a new row view for the position with no recycled view and no parent, then reads
		// one text field from it.
		View row = squares.adapter.getView(position, null, null);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsPagesDeletesAndOpensTheDetail() throws Exception {
		// Three going squares, of which her unjoined one is not listed, and twelve finished ones
		// alternating between mine in state 2 and hers, joined by me, in state 1.
		Store.Square going = square(me, 1, 3);
		square(her, 2, 4, me);
		square(her, 2, 3);
		for (int i = 0; i < 12; i++) {
			if (i % 2 == 0) {
				square(me, 1, 2);
			} else {
				square(her, 2, 1, me);
			}
		}
		SquareActivity squares = openFromExploreTab();
		AppTestSupport.waitFor(() -> squares.allSquares != null);
		// Row 0 is her square in state 4, created after mine, and row 1 is mine in state 3, so the
		// newer square comes first.
		assertEquals(2, squares.adapter.getCount());
		assertEquals("等待选择订制对象", rowText(squares, 0, R.id.chat_msg_tv));
		assertEquals("用户02提供订制服务", rowText(squares, 0, R.id.nickname_text1));
		assertEquals("等待他人参与", rowText(squares, 1, R.id.chat_msg_tv));

		// Finished: 10 a page; pulling up adds the rest, pulling down starts again at page 1.
		squares.findViewById(R.id.done_tv).performClick();
		// The finished tab shows 10 rows first. One pull up brings the remaining 2, and a further
		// pull up only shows a toast that this is the last page.
		AppTestSupport.waitFor(() -> squares.adapter.getCount() == 10);
		assertEquals("订制成功", rowText(squares, 0, R.id.chat_msg_tv));
		squares.pullToRefreshView.footerRefreshing();
		AppTestSupport.waitFor(() -> squares.adapter.getCount() == 12);
		assertEquals(12, squares.personalSquares.size());
		squares.pullToRefreshView.footerRefreshing();
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());

		// Long press and confirm deletes that row for me only.
		String first = ((CustomSquare) squares.adapter.getItem(0)).getId();
		ListView list = (ListView) squares.findViewById(R.id.mes_list);
		// The long-click listener is called directly for row 0 with a null view, then the confirm
		// button of the latest alert is pressed.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// Deleting drops the row from the adapter and the list (12 − 1 = 11) and adds my id to
		// that square's deletedBy, leaving the square itself in the backend.
		assertEquals(11, squares.adapter.getCount());
		assertEquals(11, squares.personalSquares.size());
		assertTrue(backend.store().squares.stream().filter(s -> s.id.equals(first)).findFirst().get()
				.deletedBy.contains(me.id));
		// Pulling down reloads page 1 with 10 rows, and the deleted square is no longer first.
		squares.pullToRefreshView.headerRefreshing();
		AppTestSupport.waitFor(() -> squares.adapter.getCount() == 10 && squares.currentPage == 1);
		assertFalse(first.equals(((CustomSquare) squares.adapter.getItem(0)).getId()));

		// The rules dialog, then a tap on a going square opens its detail.
		squares.findViewById(R.id.right).performClick();
		assertTrue(squares.ruleDialog.isShowing());
		squares.ruleDialog.findViewById(R.id.btn_dialog_sure).performClick();
		assertFalse(squares.ruleDialog.isShowing());
		squares.findViewById(R.id.conduct_tv).performClick();
		assertEquals(2, squares.adapter.getCount());
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(squares).getNextStartedActivity();
		assertEquals("com.telnevo.candybean.activity.mesactivity.TailorManagerActivity",
				detail.getComponent().getClassName());
		assertEquals(going.id, detail.getStringExtra("dateId"));
	}

	@Test
	public void goingSquaresAreNotDeletedAndAnEmptyListSaysSo() throws Exception {
		SquareActivity squares = openFromExploreTab();
		AppTestSupport.waitFor(() -> squares.allSquares != null);
		// Before any square exists, the no-result layout shows with its text.
		assertEquals(View.VISIBLE, squares.findViewById(R.id.layout_no_result).getVisibility());
		assertEquals("暂无订制广场", ((TextView) squares.findViewById(R.id.tv_no_result)).getText().toString());

		Store.Square going = square(her, 1, 5, me);
		squares.pullToRefreshView.headerRefreshing();
		AppTestSupport.waitFor(() -> squares.adapter.getCount() == 1);
		assertEquals(View.GONE, squares.findViewById(R.id.layout_no_result).getVisibility());
		ListView list = (ListView) squares.findViewById(R.id.mes_list);
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals("进行中的订制不能删除", ShadowToast.getTextOfLatestToast());
		assertTrue(going.deletedBy.isEmpty());
	}

	@Test
	public void badgesAndRowDotsCountUnreadSquareMessages() throws Exception {
		Store.Square going = square(me, 1, 3);
		SquareActivity squares = openFromExploreTab();
		AppTestSupport.waitFor(() -> squares.adapter.getCount() == 1);
		TextView goingBadge = (TextView) squares.findViewById(R.id.conduct_num);
		TextView finishedBadge = (TextView) squares.findViewById(R.id.done_num);
		assertEquals(View.INVISIBLE, goingBadge.getVisibility());
		// One message of kind 12 for the going square sets the going badge to 1. Two of kind 13
		// for ids not in the backend set the finished badge to 2. The going row shows its unread
		// dot.
		CustomActivityTest.push("12", going.id);
		CustomActivityTest.push("13", "s99");
		CustomActivityTest.push("13", "s98");
		assertEquals("1", goingBadge.getText().toString());
		assertEquals(View.VISIBLE, finishedBadge.getVisibility());
		assertEquals("2", finishedBadge.getText().toString());
		View row = squares.adapter.getView(0, null, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.chat_unred_img).getVisibility());
	}
}
