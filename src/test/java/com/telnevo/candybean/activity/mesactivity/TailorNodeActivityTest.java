/*
 * Exercises TailorNodeActivity, the progress screen of a custom order, from the receiver's and the
 * promoter's side against a fresh in-process backend. CustomTestSupport.order seeds an order from
 * me to her with the rose. open logs a user in, builds the activity with the order id, and waits
 * in loaded until customItem matches the order's customStruts and no dialog shows. Tests change
 * the stored order between opens, then assert on visible buttons and on balances and reasons in
 * the Store.
 */
package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A custom order's progress (custom!show) and the actions each state and role offer. */
@RunWith(RobolectricTestRunner.class)
public class TailorNodeActivityTest {
	private BackendServer backend;
	private Store.User me, her;
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = DateTestSupport.account(backend, "13800000001");
		her = DateTestSupport.account(backend, "13800000002");
		rose = DateTestSupport.rose(backend);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The order's progress as that user sees it, as the list opens it. */
	private TailorNodeActivity open(Store.User user, Store.CustomOrder order) throws Exception {
		DateTestSupport.logIn(user);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TailorNodeActivity.class)
				.putExtra("dateId", order.id);
		TailorNodeActivity node = Robolectric.buildActivity(TailorNodeActivity.class, intent).setup().get();
		loaded(node, order.customStruts);
		return node;
	}

	private static void loaded(TailorNodeActivity node, int state) throws Exception {
		// Requires both conditions: the fetched item carries the expected customStruts, and any
		// progress dialog has closed.
		AppTestSupport.waitFor(() -> node.customItem != null && node.customItem.getCustomStruts() == state
				&& (node.dialogView == null || !node.dialogView.isShowing()));
	}

	private static int shown(TailorNodeActivity node, int id) {
		return node.findViewById(id).getVisibility();
	}

	@Test
	public void receiverAcceptsThenPromoterPays() throws Exception {
		// Her view of the fresh order offers accept and decline but not pay; accepting through the
		// dialog's confirm moves it to 3 and shows tailor_custom_but.
		Store.CustomOrder order = CustomTestSupport.order(backend, me, her, rose, 1, 0);
		TailorNodeActivity node = open(her, order);
		assertEquals(View.VISIBLE, shown(node, R.id.tailor_accpet));
		assertEquals(View.VISIBLE, shown(node, R.id.tailor_decline));
		assertEquals(View.GONE, shown(node, R.id.tailor_pay));
		node.findViewById(R.id.tailor_accpet).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		loaded(node, 3);
		assertEquals(3, order.customStruts);
		assertEquals(View.VISIBLE, shown(node, R.id.tailor_custom_but));

		// Jumps the stored order to 4 with a delivered file, so my reopened view offers both pay
		// and confirm.
		order.customStruts = 4;
		order.customContent.add(her.id + "/PrivateCustomMade/" + order.id + "/1.mp4");
		double before = her.balance;
		TailorNodeActivity mine = open(me, order);
		assertEquals(View.VISIBLE, shown(mine, R.id.tailor_pay));
		assertEquals(View.VISIBLE, shown(mine, R.id.tailor_confirm));
		// Paying credits her the rose price, returns customStruts to 1 and hides the whole action
		// panel.
		mine.findViewById(R.id.tailor_pay).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		loaded(mine, 1);
		assertEquals(before + rose.price, her.balance, 0.001);
		assertEquals(View.GONE, mine.actionPanel.getVisibility());
	}

	@Test
	public void declineAndNotFinishedTakeAReason() throws Exception {
		// Declining takes the text from the dialog's input field, stores it as refuseReason,
		// refunds my rose price and leaves the order in state 2.
		Store.CustomOrder order = CustomTestSupport.order(backend, me, her, rose, 2, 0);
		double paid = me.balance;
		TailorNodeActivity node = open(her, order);
		node.findViewById(R.id.tailor_decline).performClick();
		Dialog reason = ShadowDialog.getLatestDialog();
		((EditText) reason.findViewById(R.id.input)).setText("没空");
		reason.findViewById(R.id.dialog_confirm).performClick();
		loaded(node, 2);
		assertEquals("没空", order.refuseReason);
		assertEquals(paid + rose.price, me.balance, 0.001);

		// A second order with a different last argument; here my confirm button opens the reason
		// dialog, and submitting leads to state 5 with notFinishedReason set.
		Store.CustomOrder sent = CustomTestSupport.order(backend, me, her, rose, 2, 4);
		TailorNodeActivity mine = open(me, sent);
		mine.findViewById(R.id.tailor_confirm).performClick();
		reason = ShadowDialog.getLatestDialog();
		((EditText) reason.findViewById(R.id.input)).setText("不是我要的");
		reason.findViewById(R.id.dialog_confirm).performClick();
		loaded(mine, 5);
		assertEquals("不是我要的", sent.notFinishedReason);
	}
}
