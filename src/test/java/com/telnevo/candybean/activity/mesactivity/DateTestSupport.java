package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.EMChatManager;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Users, a gift and invitations for the Explore tab's invitation tests. */
final class DateTestSupport {
	private DateTestSupport() {
	}

	static Store.User account(BackendServer backend, String mobile) {
		Store.User user = backend.store().addUser(mobile, "digest");
		user.token = "token-" + mobile;
		user.nickName = "用户" + mobile.substring(mobile.length() - 2);
		user.gender = "0";
		user.birthday = "1995-05-05";
		user.headImg = "head/" + mobile + ".jpg";
		return user;
	}

	/** The app's session (and chat login) becomes this user's, as after logging in. */
	static void logIn(Store.User user) {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("mobile", user.mobile)
				.putString("token", user.token).putLong("userId", user.id)
				.putBoolean("alertShown_" + user.id, true).commit();
		app.getSharedPreferences("hx", Context.MODE_PRIVATE).edit().putString("hxId", "u" + user.id)
				.putString("password", user.hxPassword).commit();
		InernationalApp.cachedUserId = 0;
		EMChatManager.getInstance().logout();
		EMChatManager.getInstance().login("u" + user.id, user.hxPassword, null);
	}

	/** The screen as one of tab 2's entries opens it. */
	static <T extends Activity> T openFromExploreTab(HomePageActivity home, int entry, Class<T> screen) {
		((ViewGroup) home.findViewById(R.id.indicator)).getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(entry).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static Store.Gift rose(BackendServer backend) {
		return backend.store().addGift(backend.store().addGiftType("type/flowers.png", 1), 10,
				"gift/rose.png", "玫瑰");
	}

	/** An invitation as general!saveGeneral stores it, in the given state. */
	static Store.Invitation invite(BackendServer backend, Store.User from, Store.User to,
			Store.Gift gift, int mode, int trusteeship, int state) throws InterruptedException {
		Thread.sleep(2);
		Store.Invitation invitation = new Store.Invitation();
		invitation.id = backend.store().nextGiftObjectId();
		invitation.promoter = from.id;
		invitation.accept = to.id;
		invitation.giftId = gift.id;
		invitation.mode = mode;
		invitation.trusteeship = trusteeship;
		invitation.contact = mode == 2 ? "phone:" + from.mobile : null;
		invitation.customStruts = state;
		invitation.createTime = System.currentTimeMillis();
		backend.store().invitations.add(invitation);
		return invitation;
	}
}
