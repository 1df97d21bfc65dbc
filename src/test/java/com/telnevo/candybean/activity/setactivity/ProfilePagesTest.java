/*
 * Exercises the profile editing screens against a backend started per test and a user logged in
 * through MeTestSupport. Each test opens a screen, waits for its loading dialog to close, picks
 * values from list dialogs or types text, saves, and then reads the saved page from the backend
 * store or reopens the screen to see the values loaded back. Field keys such as workAttitude or
 * age pin the names the screens send.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.constents.ProfileOptions;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile pages: each loads and saves through its pair of endpoints. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagesTest {
	private BackendServer backend;
	private Store.User me;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = MeTestSupport.logIn(backend, "小美");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Builds without an intent and waits until the waiting dialog is down, so fields hold loaded
	 * values before a test picks or reads them.
	 */
	private <T extends BaseActivity> T open(Class<T> type) throws Exception {
		T activity = Robolectric.buildActivity(type).setup().get();
		AppTestSupport.waitFor(() -> MeTestSupport.loaded(activity));
		return activity;
	}

	/**
	 * A successful save finishes the activity; the toast check confirms the success path is what
	 * closed it.
	 */
	private void save(Activity activity, int buttonId) throws Exception {
		activity.findViewById(buttonId).performClick();
		AppTestSupport.waitFor(activity::isFinishing);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void declarationPickedIsSavedAndShownOnReopening() throws Exception {
		XinFuActivity xinfu = open(XinFuActivity.class);
		// Row 4 is backed by workAttitudes, so index 0 stores its first entry under workAttitude.
		MeTestSupport.pick(xinfu, R.id.info_row4, 0);
		save(xinfu, R.id.btn_send);
		assertEquals(ProfileOptions.workAttitudes[0],
				backend.store().profilePage(me.id, "happinyDeclaration").get("workAttitude"));

		// A new instance showing the value proves it was loaded from the backend, not kept from
		// the old instance's views.
		xinfu = open(XinFuActivity.class);
		assertEquals(ProfileOptions.workAttitudes[0], text(xinfu, R.id.valueView4));
	}

	@Test
	public void declarationRowsFillTheFieldsTheyAreSavedAs() throws Exception {
		XinFuActivity xinfu = open(XinFuActivity.class);
		// Each row uses its own options array and field key; distinct indices 1 to 4 make any
		// swapped row and key show up as a mismatch.
		MeTestSupport.pick(xinfu, R.id.info_row5, 1);
		MeTestSupport.pick(xinfu, R.id.info_row6, 2);
		MeTestSupport.pick(xinfu, R.id.info_row7, 3);
		MeTestSupport.pick(xinfu, R.id.info_row11, 4);
		save(xinfu, R.id.btn_send);
		Map<String, String> saved = backend.store().profilePage(me.id, "happinyDeclaration");
		assertEquals(ProfileOptions.cleaningHabits[1], saved.get("hygieneAttitude"));
		assertEquals(ProfileOptions.petPreferences[2], saved.get("keepPetAttitude"));
		assertEquals(ProfileOptions.partnerValues[3], saved.get("careQuality"));
		assertEquals(ProfileOptions.relocationViews[4], saved.get("moveElsewhere"));
	}

	@Test
	public void eachOtherPageSavesAndShowsItsValuesAgain() throws Exception {
		YueHuiActivity yuehui = open(YueHuiActivity.class);
		MeTestSupport.pick(yuehui, R.id.info_row5, 1);
		save(yuehui, R.id.btn_send);
		assertEquals(ProfileOptions.datePlaces[1], text(open(YueHuiActivity.class), R.id.valueView5));

		JBZLActivity jbzl = open(JBZLActivity.class);
		MeTestSupport.pick(jbzl, R.id.jbzl_row_1, 0);
		// hobbyInput is a field of the activity, typed into directly rather than looked up by id.
		jbzl.hobbyInput.setText("爬山");
		save(jbzl, R.id.footer_action);
		jbzl = open(JBZLActivity.class);
		assertEquals(ProfileOptions.partnerCriteria[0], text(jbzl, R.id.jbzl_value_1));
		assertEquals("爬山", text(jbzl, R.id.jbzl_value_2));

		GeXingActivity gexing = open(GeXingActivity.class);
		MeTestSupport.pick(gexing, R.id.row_one, 2);
		gexing.recentPlanningInput.setText("去旅行");
		save(gexing, R.id.gexing_save);
		gexing = open(GeXingActivity.class);
		assertEquals(ProfileOptions.bodyTypes[2], text(gexing, R.id.gexing_value_one));
		assertEquals("去旅行", text(gexing, R.id.gexing_cute));

		LiveActivity live = open(LiveActivity.class);
		MeTestSupport.pick(live, R.id.live_row_2, 1);
		save(live, R.id.footer_action);
		assertEquals(ProfileOptions.smokingHabits[1], text(open(LiveActivity.class), R.id.live_value_2));
	}

	@Test
	public void hobbySavedEarlierIsKeptWhenSavingWithoutRetyping() throws Exception {
		// Seeded into the user's basicData before opening so the screen loads it; after saving
		// with only row 3 picked, the stored hobby must still be the seeded one.
		me.basicData.put("hobby", "钓鱼");
		JBZLActivity jbzl = open(JBZLActivity.class);
		MeTestSupport.pick(jbzl, R.id.jbzl_row_3, 0);
		save(jbzl, R.id.footer_action);
		assertEquals("钓鱼", me.basicData.get("hobby"));
	}

	@Test
	public void conditionRangesAreCheckedAndSavedWithTheArea() throws Exception {
		ConditionActivity condition = open(ConditionActivity.class);
		condition.findViewById(R.id.condition_age_row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		// Start index 13 with end index 8 forms an inverted range, so confirm must show the range
		// toast and keep the picker open.
		wheel(picker, R.id.range_start, 13);
		wheel(picker, R.id.range_end, 8);
		picker.findViewById(R.id.range_confirm).performClick();
		assertEquals("必须为一个前面年龄小，后面年龄大的区间！", ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isShowing());
		// With the start still at 13, end index 0 is accepted and the age row reads 30-不限.
		wheel(picker, R.id.range_end, 0);
		picker.findViewById(R.id.range_confirm).performClick();
		assertEquals("30-不限", text(condition, R.id.condition_age));

		condition.findViewById(R.id.condition_residence_row).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog area = ShadowDialog.getLatestDialog();
		// Province index 2 with the city wheel left as is gives the residence text asserted below.
		wheel(area, R.id.id_province, 2);
		area.findViewById(R.id.btn_ok).performClick();
		assertEquals("上海市不限", text(condition, R.id.condition_residence));

		MeTestSupport.pick(condition, R.id.condition_education_row, 4);
		// The datingObject page stores age and residence exactly as the rows display them.
		save(condition, R.id.footer_action);
		Map<String, String> saved = backend.store().profilePage(me.id, "datingObject");
		assertEquals("30-不限", saved.get("age"));
		assertEquals("上海市不限", saved.get("currentResidence"));
		condition = open(ConditionActivity.class);
		assertEquals(ProfileOptions.educationLevels[4], text(condition, R.id.condition_education));
		assertEquals("30-不限", text(condition, R.id.condition_age));
	}

	/** Turns the wheel to the value at index. */
	private static void wheel(Dialog dialog, int wheelId, int index) {
		((com.telnevo.candybean.CustomWheelWidget.WheelView) dialog.findViewById(wheelId)).setCurrentItem(index);
	}
}
