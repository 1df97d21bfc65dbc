/*
 * Moves invitations through their states on the progress screen from each side. Each test seeds an
 * invitation in a given state, opens the screen as one account, taps an action and confirms its
 * dialog. It then waits for the reload to show the new state and checks balances and fields in the
 * backend. open logs in and waits through loaded, which holds until the invitation shows the
 * expected state and no loading dialog is visible. act clicks a button and confirms the dialog it
 * raised.
 */
package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An invitation's progress (general!show) and the actions each state offers. */
@RunWith(RobolectricTestRunner.class)
public class ProgressNodeActivityTest {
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

	/** The progress screen of one invitation as that user sees it, as the list opens it. */
	private ProgressNodeActivity open(Store.User user, Store.Invitation invitation) throws Exception {
		DateTestSupport.logIn(user);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressNodeActivity.class)
				.putExtra("dateId", invitation.id);
		ProgressNodeActivity node = Robolectric.buildActivity(ProgressNodeActivity.class, intent).setup().get();
		// The expected state is the invitation's own customStruts at opening time, so a screen
		// opened after an action waits for the new state.
		loaded(node, invitation.customStruts);
		return node;
	}

	/** Waits until the screen shows the invitation in that state. */
	private static void loaded(ProgressNodeActivity node, int state) throws Exception {
		// general must be loaded, its state must match and the loading dialog must be gone; while
		// an older state shows, the wait goes on.
		AppTestSupport.waitFor(() -> node.general != null && node.general.getCustomStruts() == state
				&& (node.dialogView == null || !node.dialogView.isShowing()));
	}

	private static boolean shown(ProgressNodeActivity node, int id) {
		return node.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Taps the button and confirms its dialog, with a reason when it asks for one. */
	private static void act(ProgressNodeActivity node, int button, String reason) {
		node.findViewById(button).performClick();
		// Reads the most recent dialog, so it must be the one this click opened. The reason field
		// is filled only for actions given a reason.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (reason != null) {
			((EditText) dialog.findViewById(R.id.input_edit)).setText(reason);
		}
		dialog.findViewById(R.id.confirm_button).performClick();
	}

	private static String contact(ProgressNodeActivity node) {
		return ((TextView) node.findViewById(R.id.contact_text)).getText().toString();
	}

	@Test
	public void aWishIsHeldAgreedDelayedAndMetByBoth() throws Exception {
		// Seeded with 1, 0 and state 3. A balance of 15 covers holding the 10-candy rose.
		Store.Invitation wish = DateTestSupport.invite(backend, me, her, rose, 1, 0, 3);
		me.balance = 15;

		// I invited: I may cancel or hold the gift; holding freezes its price (OnehintActivity).
		ProgressNodeActivity mine = open(me, wish);
		assertTrue(shown(mine, R.id.btn_cancel));
		assertTrue(shown(mine, R.id.btn_complain));
		act(mine, R.id.btn_complain, null);
		AppTestSupport.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
		Intent hint = shadowOf(mine).getNextStartedActivity();
		assertEquals(OnehintActivity.class.getName(), hint.getComponent().getClassName());
		// Holding charges the rose's price: 15 − 10 = 5 remains, trusteeship becomes 1 and the
		// hint gets price 10.
		assertEquals(10, hint.getIntExtra("price", 0));
		assertEquals(5, me.balance, 0);
		assertEquals(1, wish.trusteeship);

		// She agrees and leaves a contact; a bad phone is refused first.
		ProgressNodeActivity hers = open(her, wish);
		assertTrue(shown(hers, R.id.btn_reject));
		assertTrue(shown(hers, R.id.btn_date));
		hers.findViewById(R.id.btn_date).performClick();
		ShadowActivity.IntentForResult ask = shadowOf(hers).getNextStartedActivityForResult();
		// She agrees through the contact screen, started for a result with request code 4 and the
		// invitation id as agree_date_dateID.
		assertEquals(4, ask.requestCode);
		assertEquals(wish.id, ask.intent.getStringExtra("agree_date_dateID"));
		NewAgreeDateActivity agree = Robolectric.buildActivity(NewAgreeDateActivity.class, ask.intent)
				.setup().get();
		// 12345678901 starts with 12 and is refused; 13912345678 is accepted.
		agree.phoneInput.setText("12345678901");
		agree.findViewById(R.id.confirm_button).performClick();
		assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
		agree.phoneInput.setText("13912345678");
		agree.findViewById(R.id.confirm_button).performClick();
		AppTestSupport.waitFor(agree::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(agree).getResultCode());
		// The result is delivered back by hand. The reload should show state 5, with the contact
		// stored as phone: followed by the number.
		shadowOf(hers).receiveResult(ask.intent, Activity.RESULT_OK, null);
		loaded(hers, 5);
		assertEquals("phone:13912345678", wish.contact);

		// Formed: I see her contact, may put the confirmation off (2 candies), and we both meet.
		ProgressNodeActivity formed = open(me, wish);
		assertTrue(shown(formed, R.id.contact_layout));
		// In state 5 my view shows her phone in full.
		assertEquals("手机：13912345678", contact(formed));
		assertTrue(shown(formed, R.id.btn_evidence));
		// Putting off the confirmation costs 2: 5 − 2 = 3 is left and delays becomes 1.
		act(formed, R.id.btn_evidence, null);
		AppTestSupport.waitFor(() -> wish.delays == 1);
		assertEquals(3, me.balance, 0);
		// My agreement moves the invitation to 6 and hides my agree button. Hers then moves it to
		// 1, and her balance is expected to be 10, the rose's price.
		act(formed, R.id.btn_agree, null);
		loaded(formed, 6);
		assertTrue(!shown(formed, R.id.btn_agree));
		ProgressNodeActivity last = open(her, wish);
		act(last, R.id.btn_agree, null);
		loaded(last, 1);
		assertEquals(10, her.balance, 0);
	}

	@Test
	public void theContactIsHiddenUntilTheGiftIsHeld() throws Exception {
		// Seeded in state 4 with 2 and 0. Her view shows only the first three digits followed by
		// asterisks, and tapping the contact explains that it can be seen once the invitation
		// forms.
		Store.Invitation gift = DateTestSupport.invite(backend, me, her, rose, 2, 0, 4);
		ProgressNodeActivity hers = open(her, gift);
		assertTrue(shown(hers, R.id.contact_layout));
		assertEquals("手机：138********", contact(hers));
		hers.findViewById(R.id.contact_layout).performClick();
		assertEquals("邀约形成后可查看联系方式", ShadowToast.getTextOfLatestToast());
		assertTrue(shown(hers, R.id.btn_complain));
		assertTrue(shown(hers, R.id.btn_reject));
	}

	@Test
	public void refusedCancelledAndNotMetInvitationsEndOrAreDisputed() throws Exception {
		Store.Invitation refused = DateTestSupport.invite(backend, me, her, rose, 1, 1, 3);
		ProgressNodeActivity hers = open(her, refused);
		// Refusing with a reason moves the invitation to 2, stores the reason, leaves me with 10
		// and hides the node layout.
		act(hers, R.id.btn_reject, "没时间");
		loaded(hers, 2);
		assertEquals("没时间", refused.refuseReason);
		assertEquals(10, me.balance, 0);
		assertTrue(!shown(hers, R.id.node_layout));

		Store.Invitation cancelled = DateTestSupport.invite(backend, me, her, rose, 1, 0, 3);
		ProgressNodeActivity mine = open(me, cancelled);
		// Cancelling from my side also moves the invitation to 2 and stores my reason.
		act(mine, R.id.btn_cancel, "有事");
		loaded(mine, 2);
		assertEquals("有事", cancelled.cancelReason);

		// I paid and say we did not meet: disputed, and each of us may upload a proof.
		Store.Invitation formed = DateTestSupport.invite(backend, me, her, rose, 1, 1, 5);
		mine = open(me, formed);
		act(mine, R.id.btn_refuse, "对方没来");
		// Refusing a state-5 invitation with a reason moves it to 0. There the proof button opens
		// the upload screen for a result, with request code 3 and the invitation id as dateID.
		loaded(mine, 0);
		assertTrue(shown(mine, R.id.btn_proof));
		mine.findViewById(R.id.btn_proof).performClick();
		ShadowActivity.IntentForResult proof = shadowOf(mine).getNextStartedActivityForResult();
		assertEquals(UploadProofActivity.class.getName(), proof.intent.getComponent().getClassName());
		assertEquals(3, proof.requestCode);
		assertEquals(formed.id, proof.intent.getStringExtra("dateID"));
	}

	@Test
	public void holdingOrDelayingWithoutEnoughCandiesOpensNotEnough() throws Exception {
		Store.Invitation wish = DateTestSupport.invite(backend, me, her, rose, 1, 0, 3);
		ProgressNodeActivity mine = open(me, wish);
		act(mine, R.id.btn_complain, null);
		AppTestSupport.waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
		Intent notEnough = shadowOf(mine).getNextStartedActivity();
		assertEquals(AccountNotEnoughActivity.class.getName(), notEnough.getComponent().getClassName());
		assertEquals(10, notEnough.getIntExtra("gift_cost", 0));
		assertEquals(0, wish.trusteeship);

		Store.Invitation formed = DateTestSupport.invite(backend, me, her, rose, 1, 1, 5);
		ProgressNodeActivity node = open(me, formed);
		// Putting off the confirmation in state 5 asks for 2 candies. The not-enough screen opens
		// with gift_cost 2, and delays stays 0.
		act(node, R.id.btn_evidence, null);
		AppTestSupport.waitFor(() -> shadowOf(node).peekNextStartedActivity() != null);
		notEnough = shadowOf(node).getNextStartedActivity();
		assertEquals(AccountNotEnoughActivity.class.getName(), notEnough.getComponent().getClassName());
		assertEquals(2, notEnough.getIntExtra("gift_cost", 0));
		assertEquals(0, formed.delays);
	}
}
