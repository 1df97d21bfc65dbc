/*
 * Tests the home activity's start-up and tab handling against a local backend server. Tests that
 * need a session first add a user on the backend and store its mobile and token in the user prefs.
 * They then start the activity and wait for its background login to finish. The asserts look at
 * the prefs, the next started activity, toasts and dialogs, and after each test the controller is
 * destroyed and the server stopped.
 */
package com.telnevo.candybean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.activity.PassportActivity;
import com.telnevo.candybean.activity.logactivity.AdditionalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
	private BackendServer backend;
	private ActivityController<HomePageActivity> controller;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
	}

	@After
	public void tearDown() {
		// Null when a test never started the activity.
		if (controller != null) {
			controller.destroy();
		}
		backend.stop();
	}

	private HomePageActivity start() {
		controller = Robolectric.buildActivity(HomePageActivity.class).setup();
		return controller.get();
	}

	/** A user who logged in before: the mobile and token are stored. */
	private Store.User storedLogin() {
		// Only mobile and token are stored, not userId, so the home has to log in again to learn
		// the id.
		Store.User user = backend.store().addUser("13800000001", "digest");
		user.token = "token-1";
		user.gender = "男";
		user.birthday = "1990-01-01";
		user.headImg = "head/1.jpg";
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
				.edit().putString("mobile", user.mobile).putString("token", user.token).commit();
		return user;
	}

	private static SharedPreferences userPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	@Test
	public void guestTappingTabsOneToThreeGetsPassportAndStaysOnNearby() {
		HomePageActivity activity = start();
		ViewGroup indicator = (ViewGroup) activity.findViewById(R.id.indicator);
		// Each of tabs 1 to 3 sends a guest to the passport screen, while tab 0 stays shown and
		// the tapped tab stays hidden.
		for (int tab = 1; tab < 4; tab++) {
			indicator.getChildAt(tab).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// getNextStartedActivity also removes the intent, so each round sees only the screen
			// from its own tap.
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(PassportActivity.class.getName(), next.getComponent().getClassName());
			assertFalse(activity.fragments[0].isHidden());
			assertTrue(activity.fragments[tab].isHidden());
		}
	}

	@Test
	public void storedLoginIsRenewedSilently() throws Exception {
		Store.User user = storedLogin();
		HomePageActivity activity = start();
		// The silent login is finished once the user prefs hold this user's backend id.
		AppTestSupport.waitFor(() -> userPrefs().getLong("userId", 0) == user.id);
		assertEquals("token-1", userPrefs().getString("token", null));
		// No screen is opened when the profile is complete.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void incompleteProfileOpensAdditionalInfo() throws Exception {
		Store.User user = storedLogin();
		// A missing birthday is enough for this test to expect the additional-info screen.
		user.birthday = null;
		HomePageActivity activity = start();
		AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdditionalInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(user.mobile, next.getStringExtra("mobile"));
		assertNull("the session is cleared", userPrefs().getString("token", null));
	}

	@Test
	public void refusedLoginShowsTheBackendsMessage() throws Exception {
		Store.User user = storedLogin();
		user.frozenReason = "您的账号已被冻结";
		start();
		// The toast text comes from the frozen reason set on the backend user.
		AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("您的账号已被冻结", ShadowToast.getTextOfLatestToast());
		assertNull(userPrefs().getString("token", null));
	}

	@Test
	public void loginElsewhereShowsConflictDialogThatClosesHome() {
		HomePageActivity activity = start();
		// Reports a disconnect with code -1014 to the chat listeners.
		EMChatManager.getInstance().notifyDisconnected(-1014);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.connect_conflict),
				shadowOf(dialog).getMessage().toString());
		// Confirming the dialog is expected to finish the home and clear its builder field.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertNull(activity.conflictDialogBuilder);
	}
}
