package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** "unreadsub" pushes mark invitations unread on the list and reload the open progress. */
@RunWith(RobolectricTestRunner.class)
public class ExploreUnreadTest {
	private BackendServer backend;
	private ActivityController<HomePageActivity> home;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
	}

	@After
	public void tearDown() {
		home.destroy();
		backend.stop();
	}

	/** What the server pushes through the chat service when an invitation moves on. */
	private static EMMessage push(String parentId, String nodeId) {
		EMMessage unreadsub = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
		unreadsub.addBody(new CmdMessageBody("unreadsub"));
		unreadsub.setAttribute("unread", "{\"parentid\":\"" + parentId + "\",\"nodeid\":\"" + nodeId + "\"}");
		EMChatManager.getInstance().receiveMessage(unreadsub);
		shadowOf(Looper.getMainLooper()).idle();
		return unreadsub;
	}

	@Test
	public void pushedMarksShowOnTheListAndReloadTheOpenProgress() throws Exception {
		Store.User me = DateTestSupport.account(backend, "13800000001");
		Store.User her = DateTestSupport.account(backend, "13800000002");
		Store.Invitation wish = DateTestSupport.invite(backend, me, her, DateTestSupport.rose(backend), 1, 1, 3);
		DateTestSupport.logIn(me);
		home = Robolectric.buildActivity(HomePageActivity.class).setup();

		ActivityController<DateActivity> list = Robolectric.buildActivity(DateActivity.class).setup();
		DateActivity dates = list.get();
		AppTestSupport.waitFor(() -> dates.adapter.getCount() == 1);
		TextView badge = (TextView) dates.findViewById(R.id.normal_unread_badge);
		assertEquals(View.INVISIBLE, badge.getVisibility());

		EMMessage first = push("8", wish.id);
		push("9", "99");
		// A message delivered again is counted once.
		EMChatManager.getInstance().receiveMessage(first);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
		assertEquals("1", ((TextView) dates.findViewById(R.id.private_unread_badge)).getText().toString());
		View row = dates.adapter.getView(0, null, null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.unread_indicator).getVisibility());

		// Opening it clears its mark; a push for it while open reloads it.
		ProgressNodeActivity node = Robolectric.buildActivity(ProgressNodeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProgressNodeActivity.class)
						.putExtra("dateId", wish.id)).setup().get();
		AppTestSupport.waitFor(() -> node.general != null && node.general.getCustomStruts() == 3);
		wish.customStruts = 5;
		wish.formedTime = System.currentTimeMillis();
		push("8", "other");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, node.general.getCustomStruts());
		push("8", wish.id);
		AppTestSupport.waitFor(() -> node.general.getCustomStruts() == 5);

		list.pause().resume();
		assertEquals("2", badge.getText().toString());
		node.finish();
		Robolectric.buildActivity(ProgressNodeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ProgressNodeActivity.class).putExtra("dateId", wish.id)).setup();
		list.pause().resume();
		assertEquals("1", badge.getText().toString());

		// The marks are the user's own: another account on the phone has none.
		DateTestSupport.logIn(her);
		list.pause().resume();
		assertEquals(View.INVISIBLE, badge.getVisibility());
	}
}
