/*
 * Checks the Nearby tab's filter screens and how they keep choices in SharedPreferences.
 * openFilter taps a page title and then the filter button, and returns the Intent the home screen
 * started; the test builds that activity from it, sets controls and confirms. Values land in the
 * guest file search0 under keys prefixed by the search type: search1 for users, search4 for
 * squares. Each screen finishes with that type as its result code. The last test seeds the prefs
 * first to show they are read back when the screen opens.
 */
package com.telnevo.candybean.activity.nearactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.CustomWheelWidget.AreaSelectDialog;
import com.telnevo.candybean.CustomWheelWidget.WheelView;
import com.telnevo.candybean.HomePageActivity;
import com.telnevo.candybean.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Nearby tab's filter button, SearcherActivity with AreaSelectDialog, SearchSquareActivity. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFiltersTest {
	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A guest's filters: the prefs file of user id 0. */
	private static SharedPreferences filters() {
		// Same file the filter screens write, read after each confirm.
		return RuntimeEnvironment.getApplication().getSharedPreferences("search0", Context.MODE_PRIVATE);
	}

	private static Intent openFilter(HomePageActivity home, int titleId) {
		// The title tap picks which page the filter targets; the filter button then starts the
		// matching screen, and idle lets that start run.
		home.findViewById(titleId).performClick();
		home.findViewById(R.id.choose).performClick();
		idle();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void userFilterSavesSexUserIdGiftCityAndSort() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		Intent intent = openFilter(home, R.id.ll_live);
		assertEquals(SearcherActivity.class.getName(), intent.getComponent().getClassName());
		// searchtype 1 is the user search, and its saved keys and result code carry the same 1.
		assertEquals(1, intent.getIntExtra("searchtype", 0));

		SearcherActivity filter = Robolectric.buildActivity(SearcherActivity.class, intent).setup().get();
		((RadioButton) filter.findViewById(R.id.search_sex_male)).performClick();
		((EditText) filter.findViewById(R.id.user_id_text5)).setText("10002");

		filter.findViewById(R.id.gift_row).performClick();
		idle();
		Dialog choices = ShadowDialog.getLatestDialog();
		((ListView) choices.findViewById(R.id.choice_list)).setItemChecked(1, true);
		choices.findViewById(R.id.choice_confirm).performClick();

		filter.findViewById(R.id.city_row).performClick();
		idle();
		AreaSelectDialog area = (AreaSelectDialog) ShadowDialog.getLatestDialog();
		((WheelView) area.findViewById(R.id.id_province)).setCurrentItem(3);
		((WheelView) area.findViewById(R.id.id_city)).setCurrentItem(2);
		((WheelView) area.findViewById(R.id.id_area)).setCurrentItem(2);
		assertEquals("广东省深圳市南山区", ((TextView) area.findViewById(R.id.title_text)).getText().toString());
		area.findViewById(R.id.btn_ok).performClick();
		assertEquals("广东省深圳市南山区", filter.cityText.getText().toString());

		((RadioButton) filter.findViewById(R.id.search_sort_distance)).performClick();
		filter.findViewById(R.id.confirm_button8).performClick();

		// Male is saved as sex "1" and distance sort as sort "1"; the user id is saved exactly as
		// typed.
		assertEquals("1", filters().getString("search1sex", null));
		assertEquals("10002", filters().getString("search1userid", null));
		assertEquals("1", filters().getString("search1gift", null));
		assertEquals("广东省深圳市南山区", filters().getString("search1city", null));
		assertEquals("1", filters().getString("search1sort", null));
		// The result code equals the search type 1.
		assertEquals(1, shadowOf(filter).getResultCode());
		assertTrue(filter.isFinishing());
	}

	@Test
	public void squareFilterSavesTypeSexAndStatus() {
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		Intent intent = openFilter(home, R.id.ll_square);
		assertEquals(SearchSquareActivity.class.getName(), intent.getComponent().getClassName());

		Activity filter = Robolectric.buildActivity(SearchSquareActivity.class, intent).setup().get();
		((RadioButton) filter.findViewById(R.id.square_type_request)).performClick();
		((RadioButton) filter.findViewById(R.id.square_sex_female)).performClick();
		((RadioButton) filter.findViewById(R.id.square_status_open)).performClick();
		filter.findViewById(R.id.confirm_button7).performClick();

		// Request type saves as "1", female as "0" and open status as "3"; the result code is the
		// search type 4.
		assertEquals("1", filters().getString("search4type", null));
		assertEquals("0", filters().getString("search4sex", null));
		assertEquals("3", filters().getString("search4status", null));
		assertEquals(4, shadowOf(filter).getResultCode());
	}

	@Test
	public void savedFiltersAreShownAgainAndRepeatedNoLimitCollapses() {
		// Seeds saved values: sex "2" maps back to the all option, sort "1" to distance, gift "2"
		// to 对方送我, and a city of three 不限 collapses to a single one.
		filters().edit().putString("search1sex", "2").putString("search1gift", "2")
				.putString("search1city", "不限不限不限").putString("search1sort", "1").commit();
		SearcherActivity filter = Robolectric.buildActivity(SearcherActivity.class).setup().get();
		assertTrue(((RadioButton) filter.findViewById(R.id.search_sex_all)).isChecked());
		assertTrue(((RadioButton) filter.findViewById(R.id.search_sort_distance)).isChecked());
		assertEquals("对方送我", filter.giftText.getText().toString());
		assertEquals("不限", filter.cityText.getText().toString());

		// In search mode each wheel starts with 不限; the dialog's text collapses to one 不限.
		filter.findViewById(R.id.city_row).performClick();
		idle();
		AreaSelectDialog area = (AreaSelectDialog) ShadowDialog.getLatestDialog();
		((WheelView) area.findViewById(R.id.id_province)).setCurrentItem(1);
		assertEquals("北京市不限", ((TextView) area.findViewById(R.id.title_text)).getText().toString());
		area.findViewById(R.id.btn_ok).performClick();
		assertEquals("北京市不限", filter.cityText.getText().toString());
	}
}
