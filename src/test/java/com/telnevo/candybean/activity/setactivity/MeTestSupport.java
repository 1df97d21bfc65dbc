/*
 * Helpers for the profile page tests: logIn seeds a user with a complete profile and saves its
 * session to preferences, loaded reports whether a screen's waiting dialog is gone, and pick
 * chooses an entry from the list dialog a row opens. Unlike MeTabSupport.logIn it does not log in
 * the chat manager, and it sets InernationalApp.cachedUserId to 0.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Me tab's tests: a logged-in user on the backend stand-in, and the list pickers. */
public final class MeTestSupport {
	private MeTestSupport() {
	}

	/**
	 * Static and shared across every test in the JVM, so each logIn takes the next value and
	 * mobile numbers stay distinct even across backends; %04d pads it, so the first user's number
	 * ends in 0001, and past 9999 the suffix grows to five digits.
	 */
	private static int nextMobile = 1;

	/** A user with a complete profile on the backend, and the phone logged in as that user. */
	public static Store.User logIn(BackendServer backend, String nickName) {
		Store.User user = backend.store().addUser("1370000" + String.format("%04d", nextMobile++), "digest");
		user.nickName = nickName;
		user.gender = "1";
		user.birthday = "1990-05-20";
		user.headImg = "head/" + user.id + ".jpg";
		user.token = "token-" + user.id;
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("mobile", user.mobile)
				.putString("token", user.token).putLong("userId", user.id).putString("name", nickName)
				.commit();
		app.getSharedPreferences("hx", Context.MODE_PRIVATE).edit().putString("hxId", "u" + user.id)
				.putString("password", user.hxPassword).commit();
		InernationalApp.cachedUserId = 0;
		return user;
	}

	/** Whether the activity's waiting dialog is down (its load has come back). */
	public static boolean loaded(BaseActivity activity) {
		// Also true when the activity never created a dialog, so a screen without a loading dialog
		// counts as loaded at once.
		return activity.dialogView == null || !activity.dialogView.isShowing();
	}

	/** Taps the row, then the choice at index in the list dialog it opens. */
	public static void pick(BaseActivity activity, int rowId, int index) {
		activity.findViewById(rowId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Takes the latest alert dialog, so the row tap must have opened one; index is passed as
		// both position and id.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = (ListView) dialog.findViewById(R.id.spinner_listview);
		list.performItemClick(null, index, index);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
