/*
 * Helpers for tests of screens opened from the Me tab. They add a complete user to the backend,
 * put the phone into that user's logged-in state, and tap a Me row to see which screen it opens. A
 * guest's tap on tab 3 opens the passport screen instead, so logIn has to run before tapMeRow.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.EMChatManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Me tab for the tests of the screens it opens: a logged-in phone and a tap on a tab-3 row. */
public final class MeTabTestSupport {
	private MeTabTestSupport() {
	}

	/**
	 * Shared by every test in the JVM, so each user gets a new mobile; the first one is
	 * 13700000001.
	 */
	private static int nextMobile = 1;

	/** A user with a complete profile on the backend. */
	public static Store.User addUser(BackendServer backend, String nickName) {
		Store.User user = backend.store().addUser("1370000" + String.format("%04d", nextMobile++), "digest");
		user.nickName = nickName;
		user.gender = "1";
		user.birthday = "1990-05-20";
		user.headImg = "head/" + user.id + ".jpg";
		return user;
	}

	/** The phone is logged in as user, on the backend and the chat service. */
	public static void logIn(Store.User user) {
		user.token = "token-" + user.id;
		Context app = RuntimeEnvironment.getApplication();
		// Writes what the tests need of a login: mobile, token, id, name and head in the user
		// prefs, and the chat id and password in the hx prefs.
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("mobile", user.mobile)
				.putString("token", user.token).putLong("userId", user.id).putString("name", user.nickName)
				.putString("head", user.headImg).putBoolean("alertShown_" + user.id, true).commit();
		app.getSharedPreferences("hx", Context.MODE_PRIVATE).edit().putString("hxId", "u" + user.id)
				.putString("password", user.hxPassword).commit();
		// Logging out first replaces any chat session left by an earlier test.
		EMChatManager.getInstance().logout();
		EMChatManager.getInstance().login("u" + user.id, user.hxPassword, null);
		// Clears the cached id so it can't carry over from an earlier user.
		InernationalApp.cachedUserId = 0;
	}

	/**
	 * Starts the app, opens tab 3 (Me), scrolls to the row and taps it; returns the Intent of the screen it opens.
	 * The home activity is destroyed afterwards.
	 */
	public static Intent tapMeRow(int rowId) {
		ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
		HomePageActivity activity = home.get();
		((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View row = activity.findViewById(rowId);
		// The Me tab scrolls: the row is brought into view and shows whole, above the tab bar.
		row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
		Rect shown = new Rect();
		// Fails unless the row's full height is visible, so the click lands on a row a user could
		// actually see.
		assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
		row.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The home is torn down through pause and stop, so each call starts with a fresh one.
		home.pause().stop().destroy();
		return next;
	}
}
