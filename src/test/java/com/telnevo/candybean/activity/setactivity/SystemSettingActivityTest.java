/*
 * Drives the system-settings screen and its sub-screens against a local backend started for each
 * test, checking both what the UI shows and what the backend's user record holds. setUp logs a
 * user in, gives it a known encrypted password and resets the chat options, then opens the
 * settings screen from the me tab, so every test starts from that screen. Results are read from
 * the latest toast, the "user" preferences, the next activity the application started and the
 * shared chat options. tearDown stops the backend so the next test gets a fresh one.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.logactivity.LoginActivity;
import com.telnevo.candybean.chat.controller.HXSDKHelper;
import com.telnevo.candybean.constents.CryptoUtil;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {
	private BackendServer backend;
	/**
	 * The backend's record of the logged-in user; tests read its password and token to see what
	 * actually reached the server.
	 */
	private Store.User user;
	private SystemSettingActivity settings;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		// A fresh EMChatOptions puts the sound, vibrate and notification switches back to their
		// defaults instead of whatever an earlier test left in the chat manager singleton.
		EMChatManager.getInstance().setChatOptions(new EMChatOptions());
		user = MeTabSupport.logIn(backend);
		// Stores the password in the same encrypted form the tests compare against, so "abc123" is
		// the valid old password.
		user.password = CryptoUtil.encrypt("abc123");
		settings = MeTabSupport.open(MeTabSupport.meTab(), R.id.setting_system, SystemSettingActivity.class);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * The preferences file holding the login token; a null token there means the app logged out
	 * locally.
	 */
	private static SharedPreferences userPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	/** The login screen the app started last (from the application context). */
	private static Intent startedFromApp() {
		Application app = RuntimeEnvironment.getApplication();
		// getNextStartedActivity also removes the intent from the shadow's queue, so each start is
		// seen by only one call.
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Fills old, new and repeated password and taps submit; the outcome shows only afterwards, as
	 * a toast or a backend change.
	 */
	private static void change(ChangePswActivity screen, String old, String password, String again) {
		((EditText) screen.findViewById(R.id.login_old_psw)).setText(old);
		((EditText) screen.findViewById(R.id.login_new_password)).setText(password);
		((EditText) screen.findViewById(R.id.login_new_again)).setText(again);
		screen.findViewById(R.id.change_psw_submit_button).performClick();
	}

	@Test
	public void changePasswordRefusesAWrongOldPasswordAndLogsOutOnSuccess() throws Exception {
		ChangePswActivity screen = MeTabSupport.open(settings, R.id.tv_changePassword, ChangePswActivity.class);
		change(screen, "wrong99", "new12345", "new12345");
		// The old password is judged by the server, so the test waits for the toast; the stored
		// password must still be the old one.
		AppTestSupport.waitFor(() -> "原始密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(CryptoUtil.encrypt("abc123"), user.password);

		change(screen, "abc123", "new12345", "new12345");
		// The password change and the cleared token both follow an asynchronous request, so the
		// test waits for them before checking the toast, the started login screen and the
		// finishing settings screen.
		AppTestSupport.waitFor(() -> user.password.equals(CryptoUtil.encrypt("new12345")));
		AppTestSupport.waitFor(() -> userPrefs().getString("token", null) == null);
		assertEquals("密码已修改，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), startedFromApp().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void newPasswordMustMatchAndHaveSixToSixteenLettersOrDigits() {
		ChangePswActivity screen = MeTabSupport.open(settings, R.id.tv_changePassword, ChangePswActivity.class);
		// These checks run before any request: each toast is asserted straight after the tap, with
		// no waiting.
		change(screen, "abc123", "new12345", "new12346");
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		change(screen, "abc123", "new1", "new1");
		assertEquals("密码只能是6-16位的英文大小写或数字", ShadowToast.getTextOfLatestToast());
		// An empty pair also breaks the 6-16 length rule, yet shows the empty-password toast, so
		// emptiness is checked before length.
		change(screen, "abc123", "", "");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messageSwitchesAreKeptInTheChatOptions() {
		MessageActivity screen = MeTabSupport.open(settings, R.id.tv_message, MessageActivity.class);
		// The first two rows turn sound and vibration off in the chat options; the model's sound
		// setting follows the sound row.
		screen.findViewById(R.id.setting_row_private_message_alert).performClick();
		screen.findViewById(R.id.setting_row_vibrate).performClick();
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		assertFalse(options.getNoticedBySound());
		assertFalse(options.getNoticedByVibrate());
		assertFalse(HXSDKHelper.getInstance().getModel().getSettingMsgSound());
		assertTrue(options.getNotificationEnable());

		// Turning notifications off also hides the vibrate row; the same options object is checked
		// again, so the screen changes it in place.
		screen.findViewById(R.id.setting_row_notification).performClick();
		assertFalse(options.getNotificationEnable());
		assertFalse(HXSDKHelper.getInstance().getModel().getSettingMsgNotification());
		assertFalse(screen.findViewById(R.id.setting_row_vibrate).isShown());

		// A second screen reads the saved switches back, giving 0 for both sound and notification
		// state.
		MessageActivity again = MeTabSupport.open(settings, R.id.tv_message, MessageActivity.class);
		assertEquals(0, again.soundState);
		assertEquals(0, again.notificationState);
	}

	@Test
	public void versionCheckAsksTheUpdateServiceAndAboutOpensBothScreens() {
		assertEquals("当前版本:1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
		settings.findViewById(R.id.version_check).performClick();
		// Runs the posted reply of the update check so its toast exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("没有更新", ShadowToast.getTextOfLatestToast());

		settings.findViewById(R.id.about_us).performClick();
		// The about dialog reuses the camera and photos button ids: the first opens
		// AboutUsActivity, the second AboutActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.select_btn_camera).performClick();
		MeTabSupport.follow(settings, AboutUsActivity.class);
		settings.findViewById(R.id.about_us).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.select_btn_photos).performClick();
		AboutActivity about = MeTabSupport.follow(settings, AboutActivity.class);
		assertTrue(((TextView) about.findViewById(R.id.tv_about_text)).getText().toString().startsWith("糖豆 1.0"));
	}

	@Test
	public void logoutTellsTheServerAndOpensTheLoginScreen() throws Exception {
		settings.findViewById(R.id.tv_exit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_logout).performClick();
		// Local logout is immediate (dialog closed, token cleared, login started), while the
		// server-side token is cleared asynchronously, hence the wait at the end.
		assertFalse(dialog.isShowing());
		assertNull(userPrefs().getString("token", null));
		assertEquals(LoginActivity.class.getName(), startedFromApp().getComponent().getClassName());
		AppTestSupport.waitFor(() -> user.token == null);
	}

	/**
	 * SecurityManager is deprecated for removal, so its use is marked to keep that warning quiet.
	 */
	@SuppressWarnings("removal")
	@Test
	public void exitClosesEveryScreenAndEndsTheProcess() {
		settings.findViewById(R.id.tv_exit).performClick();
		SecurityManager before = System.getSecurityManager();
		// Turns System.exit into a SecurityException carrying the status, so the exit can be
		// observed without ending the test JVM; checkPermission allows everything else, including
		// restoring the old manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		String exit = null;
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_app).performClick();
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// Restored even when no exit happened, so later tests run without the throwing
			// manager.
			System.setSecurityManager(before);
		}
		// exit stays null if the button never called System.exit, which fails this check.
		assertEquals("exit 0", exit);
		assertTrue(settings.isFinishing());
	}
}
