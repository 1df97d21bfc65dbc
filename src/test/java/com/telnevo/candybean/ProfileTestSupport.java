/*
 * Creates complete users on the backend for the profile tests and writes the user and hx prefs
 * that a login leaves behind. The 1390000 mobile prefix differs from the Me tab helpers' 1370000,
 * so users from both helpers in one JVM never share a mobile.
 */
package com.telnevo.candybean;

import android.content.Context;

import backend.BackendServer;
import backend.Store;

import org.robolectric.RuntimeEnvironment;

/** Accounts on the backend stand-in for the profile tests, and a logged-in phone. */
final class ProfileTestSupport {
	private ProfileTestSupport() {
	}

	private static int nextMobile = 1;

	/** A user with a complete profile on the backend. */
	static Store.User addUser(BackendServer backend, String nickName) {
		// The counter is static, so every call in the JVM gets a new number; the first mobile is
		// 13900000001.
		Store.User user = backend.store().addUser("1390000" + String.format("%04d", nextMobile++), "digest");
		user.nickName = nickName;
		user.gender = "1";
		user.birthday = "1990-05-20";
		user.headImg = "head/" + user.id + ".jpg";
		return user;
	}

	/** The phone is logged in as user, as a login leaves it (the user prefs and the chat login). */
	static void logIn(Store.User user) {
		user.token = "token-" + user.id;
		Context app = RuntimeEnvironment.getApplication();
		// Unlike the Me tab helper, this writes only mobile, token and id and does not log the
		// chat manager in.
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("mobile", user.mobile)
				.putString("token", user.token).putLong("userId", user.id).commit();
		app.getSharedPreferences("hx", Context.MODE_PRIVATE).edit().putString("hxId", "u" + user.id)
				.putString("password", user.hxPassword).commit();
		// Clears the cached id so it can't carry over from an earlier user.
		InernationalApp.cachedUserId = 0;
	}
}
