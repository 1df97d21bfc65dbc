/*
 * Walks the account flows against a backend started for each test: the entry screen, login,
 * registration, password reset, head-image replacement, the profile prompt on the home screen and
 * logout. Passwords are kept in the store as CryptoUtil.encrypt output, so tests seed and check
 * them in that form. SMS steps go through MobUIShell pages started by the screen under test, and
 * the expected code is read back with SMSSDK.lastCode. Location, camera and crop inputs come from
 * setting LocationClient.deviceLocation and from calling receiveResult. Steps that reach the
 * backend are awaited with AppTestSupport.waitFor before their effects are asserted.
 */
package com.telnevo.candybean.activity.logactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.easemob.chat.EMChatManager;
import com.mob.tools.MobUIShell;
import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.setactivity.UserPersonalInformationActivity;
import com.telnevo.candybean.activity.PassportActivity;
import com.telnevo.candybean.activity.UploadHeadActivity;
import com.telnevo.candybean.constents.CryptoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.smssdk.SMSSDK;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Every test uses the same mobile, which is safe because each gets a fresh backend.
	 */
	private static final String PHONE = "13800000001";
	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static SharedPreferences userPrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
	}

	/** A registered account with a finished profile. */
	private Store.User account(String password) {
		// Stored as CryptoUtil.encrypt output, the same form registration saves.
		Store.User user = backend.store().addUser(PHONE, CryptoUtil.encrypt(password));
		user.nickName = "小明";
		user.gender = "1";
		user.birthday = "1990-01-15";
		// These four fields make the profile complete; loginResultsOtherThanSuccess clears
		// birthday or headImg to reach other screens.
		user.headImg = "headImageCheck/1.jpg";
		return user;
	}

	private static String started(Activity activity) {
		// Pops the next started intent, so a second call sees the one after it; returns null when
		// nothing was started.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	private LoginActivity logIn(String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phone)).setText(PHONE);
		login.passwordEdit.setText(password);
		// Only clicks; callers wait for the asynchronous outcome themselves.
		login.findViewById(R.id.login).performClick();
		return login;
	}

	/** Opens the SMS page from the given screen and answers it with the code the phone got. */
	private static MobUIShell smsPage(Activity from) throws Exception {
		// Only checks that the next started intent is MobUIShell and builds that page; entering
		// the code is left to the caller.
		Intent page = shadowOf(from).getNextStartedActivity();
		assertEquals(MobUIShell.class.getName(), page.getComponent().getClassName());
		return Robolectric.buildActivity(MobUIShell.class, page).setup().get();
	}

	@Test
	public void passportOpensLoginAndRegisterAndCloses() {
		// A fresh screen for each button keeps each click's outcome apart, including the one that
		// closes it.
		PassportActivity passport = Robolectric.buildActivity(PassportActivity.class).setup().get();
		passport.findViewById(R.id.item_name).performClick();
		assertEquals(LoginActivity.class.getName(), started(passport));
		passport = Robolectric.buildActivity(PassportActivity.class).setup().get();
		passport.findViewById(R.id.passport_btn_regist).performClick();
		assertEquals(RegistActivity.class.getName(), started(passport));
		passport = Robolectric.buildActivity(PassportActivity.class).setup().get();
		passport.findViewById(R.id.item_icon).performClick();
		assertTrue(passport.isFinishing());
	}

	@Test
	public void loginStoresTheUserAndOpensHome() throws Exception {
		Store.User user = account("abc123");
		LoginActivity login = logIn("abc123");
		// Login ends by starting the home screen, after which the stored id, the token and the
		// chat login are checked.
		AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(HomePageActivity.class.getName(), started(login));
		assertEquals(user.id, userPrefs().getLong("userId", 0));
		assertEquals(user.token, userPrefs().getString("token", null));
		// The chat user is the numeric user id as a string.
		assertEquals(String.valueOf(user.id), EMChatManager.getInstance().getCurrentUser());
	}

	@Test
	public void loginResultsOtherThanSuccess() throws Exception {
		Store.User user = account("abc123");
		LoginActivity login = logIn("wrong1");
		// A wrong password shows a toast and clears the password box.
		AppTestSupport.waitFor(() -> "账号密码不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", login.passwordEdit.getText().toString());

		// A null birthday counts as incomplete and sends the user to AdditionalInfoActivity with
		// the mobile; with the birthday restored but no head image, UploadHeadActivity receives
		// both the mobile and the id.
		user.birthday = null;
		LoginActivity incomplete = logIn("abc123");
		AppTestSupport.waitFor(() -> shadowOf(incomplete).peekNextStartedActivity() != null);
		Intent info = shadowOf(incomplete).getNextStartedActivity();
		assertEquals(AdditionalInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(PHONE, info.getStringExtra("mobile"));

		user.birthday = "1990-01-15";
		user.headImg = null;
		LoginActivity refused = logIn("abc123");
		AppTestSupport.waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
		Intent head = shadowOf(refused).getNextStartedActivity();
		assertEquals(UploadHeadActivity.class.getName(), head.getComponent().getClassName());
		assertEquals(PHONE, head.getStringExtra("mobile"));
		assertEquals(String.valueOf(user.id), head.getStringExtra("userid"));
	}

	@Test
	public void registerFinishProfileAndLogIn() throws Exception {
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		regist.phoneEdit.setText(PHONE);
		regist.findViewById(R.id.get_code).performClick();
		MobUIShell sms = smsPage(regist);
		// The code is produced asynchronously, so it is read only after it exists.
		AppTestSupport.waitFor(() -> SMSSDK.lastCode(PHONE) != null);
		String code = SMSSDK.lastCode(PHONE);
		((EditText) sms.findViewById(R.id.et_put_identify)).setText("0000".equals(code) ? "1111" : "0000");
		sms.findViewById(R.id.btn_submit).performClick();
		AppTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// verified stays false after the wrong code and turns true only after the right one.
		assertFalse(regist.verified);
		((EditText) sms.findViewById(R.id.et_put_identify)).setText(code);
		sms.findViewById(R.id.btn_submit).performClick();
		AppTestSupport.waitFor(() -> regist.verified);

		regist.nicknameEdit.setText("小明");
		regist.passwordEdit.setText("abc123");
		// next stores the nickname and encrypted password, finishes registration and starts the
		// second step with the mobile.
		regist.findViewById(R.id.next).performClick();
		AppTestSupport.waitFor(() -> regist.isFinishing());
		Store.User user = backend.store().userByMobile(PHONE);
		assertEquals("小明", user.nickName);
		assertEquals(CryptoUtil.encrypt("abc123"), user.password);
		Intent step2 = shadowOf(regist).getNextStartedActivity();
		assertEquals(PHONE, step2.getStringExtra("mobile"));

		BDLocation here = new BDLocation();
		here.setLocType(BDLocation.TypeNetWorkLocation);
		here.setProvince("广东省");
		here.setCity("深圳市");
		here.setDistrict("南山区");
		// deviceLocation is static and is set before the info screen is built; the screen then
		// joins province, city and district with no separator into 广东省深圳市南山区.
		LocationClient.deviceLocation = here;
		AdditionalInfoActivity info = Robolectric.buildActivity(AdditionalInfoActivity.class, step2).setup().get();
		AppTestSupport.waitFor(() -> "广东省深圳市南山区".equals(info.location));
		// avatar_layout opens the date picker here; month 0 is January, so the date set is 15
		// January 1990.
		info.findViewById(R.id.avatar_layout).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(1990, 0, 15);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks queued on the main looper so the click's posted work completes before the
		// next step.
		shadowOf(Looper.getMainLooper()).idle();
		((RadioButton) info.findViewById(R.id.gender_male)).setChecked(true);
		// avatar_image offers a choice; the positive button starts the camera with EXTRA_OUTPUT
		// pointing at headImagePath.
		info.findViewById(R.id.avatar_image).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent capture = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals(info.headImagePath, photo.getPath());
		// The camera result carries no data, and the crop is started on the same photo URI.
		shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
		Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(photo, crop.getData());
		// The crop returns a 150×150 bitmap in the data extra; confirming uploads it as the head
		// image.
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		info.findViewById(R.id.confirm).performClick();
		AppTestSupport.waitFor(() -> info.isFinishing());
		assertEquals("1", user.gender);
		assertEquals("1990-01-15", user.birthday);
		assertEquals("广东省深圳市南山区", user.area);
		// The uploaded file exists in the candybean bucket under the key now stored as headImg.
		assertTrue(OSSServiceProvider.getService().getObjectFile("candybean", user.headImg).exists());
		// After confirming, the flow returns to the login screen rather than home.
		assertEquals(LoginActivity.class.getName(), started(info));

		LoginActivity login = logIn("abc123");
		AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(HomePageActivity.class.getName(), started(login));
	}

	@Test
	public void registerRefusesBadInput() {
		RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
		// Seven digits fail the 11-digit check, so a toast shows and no SMS page opens.
		regist.phoneEdit.setText("1380000");
		regist.findViewById(R.id.get_code).performClick();
		assertEquals("请先输入11位手机号码！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(regist).getNextStartedActivity());

		regist.phoneEdit.setText(PHONE);
		regist.nicknameEdit.setText("小明");
		// Checks run in order: a 3-character password fails the 6–16 rule, a hyphen fails the
		// nickname rule, and a valid form still needs a verified phone; no user is ever stored.
		regist.passwordEdit.setText("abc");
		regist.findViewById(R.id.next).performClick();
		assertEquals("密码只能是6-16位的英文大小写或数字", ShadowToast.getTextOfLatestToast());
		regist.passwordEdit.setText("abc123");
		regist.nicknameEdit.setText("小-明");
		regist.findViewById(R.id.next).performClick();
		assertEquals("昵称只能包括英文大小写、汉字、数字、下划线,且在2-12个字符之间", ShadowToast.getTextOfLatestToast());
		regist.nicknameEdit.setText("小明");
		regist.findViewById(R.id.next).performClick();
		assertEquals("请验证手机号", ShadowToast.getTextOfLatestToast());
		assertNull(backend.store().userByMobile(PHONE));
	}

	@Test
	public void forgottenPasswordIsReplaced() throws Exception {
		Store.User user = account("abc123");
		PwdRetrieveActivity retrieve = Robolectric.buildActivity(PwdRetrieveActivity.class).setup().get();
		MobUIShell page = smsPage(retrieve);
		((EditText) page.findViewById(R.id.et_phoneNum)).setText(PHONE);
		// btn_bg submits the number, and the dialog's OK must be pressed before a code is sent.
		page.findViewById(R.id.btn_bg).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
		AppTestSupport.waitFor(() -> SMSSDK.lastCode(PHONE) != null);
		((EditText) page.findViewById(R.id.et_put_identify)).setText(SMSSDK.lastCode(PHONE));
		page.findViewById(R.id.btn_submit).performClick();
		// The correct code opens PwdLastActivity, whose intent carries the code as an extra.
		Intent last = shadowOf(page).getNextStartedActivity();

		PwdLastActivity mismatch = Robolectric.buildActivity(PwdLastActivity.class, last).setup().get();
		((EditText) mismatch.findViewById(R.id.password)).setText("newpass1");
		((EditText) mismatch.findViewById(R.id.password_confirm)).setText("newpass2");
		// Mismatched entries are refused with a toast and the screen stays open.
		mismatch.findViewById(R.id.submit).performClick();
		assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
		assertFalse(mismatch.isFinishing());

		String code = last.getStringExtra("code");
		// Same intent with a code chosen to differ from the real one, as in registration; the
		// reset fails and the old encrypted password stays.
		PwdLastActivity wrong = Robolectric.buildActivity(PwdLastActivity.class,
				new Intent(last).putExtra("code", "0000".equals(code) ? "1111" : "0000")).setup().get();
		((EditText) wrong.findViewById(R.id.password)).setText("newpass1");
		((EditText) wrong.findViewById(R.id.password_confirm)).setText("newpass1");
		wrong.findViewById(R.id.submit).performClick();
		AppTestSupport.waitFor(() -> "密码重置失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(CryptoUtil.encrypt("abc123"), user.password);

		PwdLastActivity set = Robolectric.buildActivity(PwdLastActivity.class, last).setup().get();
		((EditText) set.findViewById(R.id.password)).setText("newpass1");
		((EditText) set.findViewById(R.id.password_confirm)).setText("newpass1");
		set.findViewById(R.id.submit).performClick();
		// Success shows as the stored encrypted password changing; logging in with the new
		// password then reaches home.
		AppTestSupport.waitFor(() -> CryptoUtil.encrypt("newpass1").equals(user.password));
		LoginActivity login = logIn("newpass1");
		AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(HomePageActivity.class.getName(), started(login));
	}

	@Test
	public void refusedHeadImageIsReplaced() throws Exception {
		Store.User user = account("abc123");
		// A null head image is the state in which login routes to UploadHeadActivity.
		user.headImg = null;
		Intent intent = new Intent().putExtra("mobile", PHONE).putExtra("userid", String.valueOf(user.id));
		UploadHeadActivity upload = Robolectric.buildActivity(UploadHeadActivity.class, intent).setup().get();
		upload.findViewById(R.id.avatar_view).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(upload).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		upload.findViewById(R.id.save_button).performClick();
		AppTestSupport.waitFor(() -> user.headImg != null && upload.isFinishing());
		// The new key starts with headImageCheck/, then the mobile, then _regheadImg, and the same
		// key is saved in the user preferences under head.
		assertTrue(user.headImg.startsWith("headImageCheck/" + PHONE + "_regheadImg"));
		assertTrue(OSSServiceProvider.getService().getObjectFile("candybean", user.headImg).exists());
		assertEquals(user.headImg, userPrefs().getString("head", null));
		assertEquals(LoginActivity.class.getName(), started(upload));
	}

	@Test
	public void completeProfilePromptShowsOnceAndLaterClosesIt() throws Exception {
		account("abc123");
		LoginActivity login = logIn("abc123");
		AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// Advancing main-looper time by two seconds lets the profile prompt appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertEquals("您的资料还不完整，完善资料能让更多人认识您",
				((TextView) prompt.findViewById(R.id.tips_text)).getText().toString());
		assertEquals("去完善", ((TextView) prompt.findViewById(R.id.confirm_text)).getText().toString());
		prompt.findViewById(R.id.cancel_text).performClick();
		assertFalse(prompt.isShowing());

		// A second home screen built after cancelling shows no new prompt, so the latest dialog
		// stays the first one.
		Robolectric.buildActivity(HomePageActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(prompt, ShadowDialog.getLatestDialog());
		assertNotNull(home);
	}

	@Test
	public void completeProfilePromptGoOpensMyProfile() throws Exception {
		account("abc123");
		LoginActivity login = logIn("abc123");
		AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Dialog prompt = ShadowDialog.getLatestDialog();
		// Confirming closes the prompt and starts UserPersonalInformationActivity from the home
		// screen.
		prompt.findViewById(R.id.confirm_text).performClick();
		assertFalse(prompt.isShowing());
		assertEquals(UserPersonalInformationActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutClearsSessionAndShowsLogin() throws Exception {
		account("abc123");
		LoginActivity login = logIn("abc123");
		AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// Logout finishes the home screen, clears the token and chat user, and starts login from
		// the application context.
		InernationalApp.getInstance().logoutWithHint("");
		assertTrue(home.isFinishing());
		assertNull(userPrefs().getString("token", null));
		assertNull(EMChatManager.getInstance().getCurrentUser());
		assertFalse(InernationalApp.getInstance().isLoggedIn());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
