/*
 * Exercises the invitation screen with a logged-in sender and a recipient whose wish settings name
 * a 10-coin rose as the appointment gift. openInvitation returns only once the wish-gift label has
 * text, since that text comes from the backend. sendAndWait presses send and waits until the
 * screen's sendButton is enabled again. Outcomes are read from the next started activity, from
 * toasts and from the store's invitation lists. A successful invitation leads through TrustSuccess
 * to a chat with the recipient.
 */
package com.telnevo.candybean.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.mesactivity.AccountNotEnoughActivity;
import com.telnevo.candybean.activity.mesactivity.NewAgreeDateActivity;
import com.telnevo.candybean.activity.mesactivity.TrustSuccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PubNormalActivityTest {
	private BackendServer backend;
	private Store.User me, her;
	private Store.Gift rose;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = GiftTestSupport.loggedIn(backend, "13800000001");
		her = GiftTestSupport.account(backend, "13800000002");
		// The gift type is added with 1 here, unlike the 2 in the reward tests.
		rose = backend.store().addGift(backend.store().addGiftType("type/flowers.png", 1), 10,
				"gift/rose.png", "玫瑰");
		// appointmentGift holds the wish gift's id; withoutAWishGiftAGiftMustBeChosen sets it back
		// to null.
		backend.store().wishGifts(her.id).appointmentGift = rose.id;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The invitation screen as UserDetailsActivity opens it, once her wish gift has loaded. */
	private PubNormalActivity openInvitation() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PubNormalActivity.class)
				.putExtra("objid", her.id + "");
		PubNormalActivity pub = Robolectric.buildActivity(PubNormalActivity.class, intent).setup().get();
		TextView preset = (TextView) pub.findViewById(R.id.donate_gift_price);
		// Waiting on a non-empty label keeps tests from pressing send before the wish gift's price
		// is known.
		AppTestSupport.waitFor(() -> preset.getText().length() > 0);
		return pub;
	}

	private static Intent sendAndWait(PubNormalActivity pub) throws Exception {
		pub.findViewById(R.id.button_send).performClick();
		// Returns the next started intent after the wait, or null when the send started nothing.
		AppTestSupport.waitFor(() -> pub.sendButton.isEnabled());
		return shadowOf(pub).getNextStartedActivity();
	}

	@Test
	public void inviteWithTheGiftTabAndAContactThenChat() throws Exception {
		PubNormalActivity pub = openInvitation();
		assertEquals("心愿礼物(10糖果)", ((TextView) pub.findViewById(R.id.donate_gift_price)).getText()
				.toString());
		// With the lt_gift tab chosen, sending first asks for a contact through
		// NewAgreeDateActivity with request code 3, before any invitation is stored.
		pub.findViewById(R.id.lt_gift).performClick();
		pub.findViewById(R.id.button_send).performClick();
		ShadowActivity.IntentForResult ask = shadowOf(pub).getNextStartedActivityForResult();
		assertEquals(NewAgreeDateActivity.class.getName(), ask.intent.getComponent().getClassName());
		assertEquals(3, ask.requestCode);

		// The contact screen offers the user's own mobile; confirming returns it.
		NewAgreeDateActivity contact = Robolectric.buildActivity(NewAgreeDateActivity.class, ask.intent)
				.setup().get();
		contact.findViewById(R.id.confirm_button).performClick();
		// The contact screen answers with result code 2 rather than RESULT_OK, and that code is
		// passed back unchanged.
		assertEquals(2, shadowOf(contact).getResultCode());
		shadowOf(pub).receiveResult(ask.intent, 2, shadowOf(contact).getResultIntent());
		// The contact screen's own start is still listed before it.
		Intent[] started = new Intent[1];
		// Drains every started intent and keeps the last one that is not the contact screen, until
		// such an intent appears.
		AppTestSupport.waitFor(() -> {
			for (Intent i; (i = shadowOf(pub).getNextStartedActivity()) != null;) {
				if (!i.getComponent().getClassName().equals(NewAgreeDateActivity.class.getName())) {
					started[0] = i;
				}
			}
			return started[0] != null;
		});
		Intent success = started[0];
		assertEquals(TrustSuccess.class.getName(), success.getComponent().getClassName());
		// The gift tab yields mode 2 and trusteeship 0 here; the held-gift date below yields
		// trusteeship 1.
		assertEquals(2, success.getIntExtra("mode", 0));
		assertEquals(0, success.getIntExtra("trusteeship", 1));
		List<Store.Invitation> mine = backend.store().invitationsOf(me.id);
		assertEquals(1, mine.size());
		// Both users' lists hold the same single invitation, which names her as accept.
		assertEquals(mine, backend.store().invitationsOf(her.id));
		Store.Invitation invitation = mine.get(0);
		assertEquals(her.id, invitation.accept);
		assertEquals(rose.id, invitation.giftId);
		// The contact is stored as the prefix phone: followed by the sender's mobile.
		assertEquals("phone:13800000001", invitation.contact);

		TrustSuccess trust = Robolectric.buildActivity(TrustSuccess.class, success).setup().get();
		// Confirming the success dialog opens the chat with the recipient and finishes the dialog
		// screen.
		trust.findViewById(R.id.dialog_confirm).performClick();
		Intent chat = shadowOf(trust).getNextStartedActivity();
		assertEquals("com.telnevo.candybean.chat.ChatActivity", chat.getComponent().getClassName());
		assertEquals(her.id + "", chat.getStringExtra("userId"));
		assertTrue(trust.isFinishing());
	}

	@Test
	public void aDateHoldsTheGiftPriceAndTooLowABalanceShowsNotEnough() throws Exception {
		// 15 coins pay for one held 10-coin gift, leaving 5; the second invitation needs 10 with
		// only 5 left, so it opens the not-enough screen with left_money 5 and gift_cost 10, and
		// no second invitation is stored.
		me.balance = 15;
		Intent success = sendAndWait(openInvitation());
		assertEquals(TrustSuccess.class.getName(), success.getComponent().getClassName());
		// trusteeship 1 marks the gift as held, and its 10 coins leave the balance at once.
		assertEquals(1, success.getIntExtra("trusteeship", 0));
		assertEquals(5, me.balance, 0);

		Intent notEnough = sendAndWait(openInvitation());
		assertEquals(AccountNotEnoughActivity.class.getName(), notEnough.getComponent().getClassName());
		assertEquals(5, notEnough.getDoubleExtra("left_money", 0), 0);
		assertEquals(10, notEnough.getIntExtra("gift_cost", 0));
		assertEquals(1, backend.store().invitations.size());
	}

	@Test
	public void refusedInvitationsStayOnTheScreen() throws Exception {
		// Only one invitation without a held gift may be open.
		PubNormalActivity pub = openInvitation();
		pub.findViewById(R.id.lt_wish).performClick();
		pub.findViewById(R.id.date_wish_paper).performClick();
		assertEquals(TrustSuccess.class.getName(), sendAndWait(pub).getComponent().getClassName());
		pub = openInvitation();
		pub.findViewById(R.id.date_wish_paper).performClick();
		// A refused send starts nothing, so sendAndWait returns null and a toast gives the reason
		// while the screen stays open.
		assertNull(sendAndWait(pub));
		assertEquals("和对方存在未托管礼物的邀约", ShadowToast.getTextOfLatestToast());
		assertFalse(pub.isFinishing());

		// Once she is frozen, even a fresh screen's default send fails with the restricted toast.
		her.frozenReason = "违规";
		assertNull(sendAndWait(openInvitation()));
		assertEquals("该用户被限制，不能互动", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutAWishGiftAGiftMustBeChosen() throws Exception {
		// With no wish gift, the label shows a not-set text, and sending without a picked gift
		// only toasts and starts nothing.
		backend.store().wishGifts(her.id).appointmentGift = null;
		PubNormalActivity pub = openInvitation();
		assertEquals("对方暂未设置", ((TextView) pub.findViewById(R.id.donate_gift_price)).getText()
				.toString());
		pub.findViewById(R.id.button_send).performClick();
		assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pub).getNextStartedActivity());
	}
}
