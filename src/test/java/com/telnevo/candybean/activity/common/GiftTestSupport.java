/*
 * Creates store accounts with a complete profile. For the logged-in one it also writes mobile,
 * token and id into the app's user preferences, then resets InernationalApp.cachedUserId to 0.
 */
package com.telnevo.candybean.activity.common;

import android.content.Context;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.InernationalApp;

import org.robolectric.RuntimeEnvironment;

/** A logged-in user and other accounts for the gift, reward, invitation and custom-order tests. */
public final class GiftTestSupport {
	private GiftTestSupport() {
	}

	/** An account whose login (mobile, token, id) is stored as the app keeps it after logging in. */
	public static Store.User loggedIn(BackendServer backend, String mobile) {
		Store.User user = account(backend, mobile);
		// The token is built from the mobile, so each account's token is distinct and predictable.
		user.token = "token-" + mobile;
		// commit writes synchronously, so the values are in place before any activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("mobile", mobile).putString("token", user.token).putLong("userId", user.id)
				.commit();
		// The field is static, so a value set by one test would otherwise carry over to the next.
		InernationalApp.cachedUserId = 0;
		return user;
	}

	/** Another registered account. */
	public static Store.User account(BackendServer backend, String mobile) {
		Store.User user = backend.store().addUser(mobile, "digest");
		// The nickname takes the mobile's last two digits, so a mobile ending in 01 gives 用户01.
		user.nickName = "用户" + mobile.substring(mobile.length() - 2);
		user.gender = "0";
		user.birthday = "1995-05-05";
		user.headImg = "head/" + mobile + ".jpg";
		return user;
	}
}
