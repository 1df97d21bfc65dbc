/*
 * Helpers for tests that start from the Me tab. logIn creates a user in the backend store, writes
 * the same session into the app's "user" and "hx" preferences and logs in the chat manager, so
 * screens built afterwards see a logged-in user. open and follow turn a recorded activity start
 * into a built activity, and pickGift runs the gift picker's request and result round trip by
 * hand. logIn has to run before any screen is built.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.common.GiftActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A logged-in user on the backend stand-in, the Me tab, the screens it opens, and the gift picker. */
final class MeTabSupport {
	private MeTabSupport() {
	}

	/** A user who logged in before, on the backend and the chat service. */
	static Store.User logIn(BackendServer backend) {
		// The mobile number is fixed, unlike MeTestSupport.logIn, which numbers each user it adds.
		Store.User user = backend.store().addUser("13900000021", "digest");
		user.token = "token-21";
		user.nickName = "小糖";
		user.gender = "1";
		user.birthday = "1991-03-03";
		user.headImg = "head/21.jpg";
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("mobile", user.mobile)
				.putString("token", user.token).putLong("userId", user.id)
				.putBoolean("alertShown_" + user.id, true).commit();
		// The chat id is "u" followed by the numeric user id, the same id passed to login below.
		app.getSharedPreferences("hx", Context.MODE_PRIVATE).edit().putString("hxId", "u" + user.id)
				.putString("password", user.hxPassword).commit();
		EMChatManager.getInstance().login("u" + user.id, user.hxPassword, null);
		return user;
	}

	/** The home screen with tab 3 (Me) shown. */
	static HomePageActivity meTab() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		((ViewGroup) home.findViewById(R.id.indicator)).getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** Taps the view and starts the screen it asked for. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
		// Idles before follow so a start posted to the looper has been recorded.
		from.findViewById(viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return follow(from, screen);
	}

	/** Starts the screen that `from` asked for last, which must be `screen`. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Compares class names; a missing start or a different screen throws an AssertionError
		// naming the expected class and what was started, printed as null when nothing was.
		if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + screen.getName() + " but got " + next);
		}
		// Builds from the recorded intent so its extras reach the new screen; setup takes it
		// through create, start and resume.
		T activity = Robolectric.buildActivity(screen, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps a slot's button and picks the only gift GiftActivity lists for it. */
	static void pickGift(Activity screen, int button, int requestCode, int type)
			throws Exception {
		screen.findViewById(button).performClick();
		// The request code and the "type" extra (0 when absent) must match what the caller expects
		// before GiftActivity is built from that intent.
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(requestCode, request.requestCode);
		assertEquals(type, request.intent.getIntExtra("type", 0));
		GiftActivity picker = Robolectric.buildActivity(GiftActivity.class, request.intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// Waits until exactly one gift has loaded, then selects position 0 and confirms.
		AppTestSupport.waitFor(() -> grid.getCount() == 1);
		grid.performItemClick(null, 0, 0);
		picker.findViewById(R.id.choose_gift_ok).performClick();
		// The picker's result intent is handed back to the calling screen as RESULT_OK; the
		// picker's own result code is not read.
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}
}
