/*
 * Checks the gift picker against three gift types: flowers and cars, added with 2, hold a rose and
 * a ring and a car, and sweets, added with 1, holds a cake. openPicker builds GiftActivity with a
 * type extra and waits until the grid has items. A test then switches type icons, picks a grid
 * cell and confirms, and reads the result intent the picker sets before finishing. Grid items are
 * the app's Gift objects, so shownGift compares their string ids with the store's gift ids.
 */
package com.telnevo.candybean.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;

import backend.BackendServer;
import backend.Store;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.item.Gift;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest {
	private BackendServer backend;
	/**
	 * Kept to compare ids; the ring is added only to make the flowers grid hold two items.
	 */
	private Store.Gift rose, car, cake;

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		Store store = backend.store();
		Store.GiftType flowers = store.addGiftType("type/flowers.png", 2);
		Store.GiftType cars = store.addGiftType("type/cars.png", 2);
		Store.GiftType sweets = store.addGiftType("type/sweets.png", 1);
		rose = store.addGift(flowers, 10, "gift/rose.png", "玫瑰");
		store.addGift(flowers, 50, "gift/ring.png", "戒指");
		car = store.addGift(cars, 100, "gift/car.png", "跑车");
		cake = store.addGift(sweets, 5, "gift/cake.png", "蛋糕");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The picker as DonateActivity and PubNormalActivity open it, with the catalogue's type. */
	static GiftActivity openPicker(int type) throws Exception {
		// Static, so it builds its own intent; it returns only once the first type's gifts have
		// loaded into the grid.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftActivity.class)
				.putExtra("type", type);
		GiftActivity picker = Robolectric.buildActivity(GiftActivity.class, intent).setup().get();
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		AppTestSupport.waitFor(() -> grid.getCount() > 0);
		return picker;
	}

	private static String shownGift(GiftActivity picker, int position) {
		// getItem yields the app's Gift model, whose getId is matched against Store.Gift.id.
		return ((Gift) ((GridView) picker.findViewById(R.id.gridview)).getAdapter().getItem(position))
				.getId();
	}

	@Test
	public void pickAGiftOfTheSecondTypeAndConfirm() throws Exception {
		GiftActivity picker = openPicker(2);
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		LinearLayout types = (LinearLayout) picker.findViewById(R.id.gift_type_container);
		// Two type icons with a separator between them; the first type's gifts are shown.
		assertEquals(3, types.getChildCount());
		// The first type is flowers, so rose and ring are shown, with rose first.
		assertEquals(2, grid.getCount());
		assertEquals(rose.id, shownGift(picker, 0));

		// Child 2 is the second type icon, child 1 being the separator; clicking it reloads the
		// grid with the single car.
		types.getChildAt(2).performClick();
		AppTestSupport.waitFor(() -> grid.getCount() == 1);
		assertEquals(car.id, shownGift(picker, 0));
		grid.performItemClick(null, 0, 0);
		picker.findViewById(R.id.choose_gift_ok).performClick();

		assertTrue(picker.isFinishing());
		// The result carries giftid, gprice and gimgpath, taken from the car's id, its price 100
		// and its image path.
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(car.id, result.getStringExtra("giftid"));
		assertEquals(100, result.getIntExtra("gprice", 0));
		assertEquals("gift/car.png", result.getStringExtra("gimgpath"));
	}

	@Test
	public void typeOneListsTheInvitationCatalogueAndConfirmNeedsAPick() throws Exception {
		GiftActivity picker = openPicker(1);
		GridView grid = (GridView) picker.findViewById(R.id.gridview);
		// Catalogue 1 has a single type, so no separator is added and the container holds one
		// icon.
		assertEquals(1, ((LinearLayout) picker.findViewById(R.id.gift_type_container)).getChildCount());
		assertEquals(1, grid.getCount());
		assertEquals(cake.id, shownGift(picker, 0));

		// Confirming with nothing picked only shows a toast and keeps the picker open.
		picker.findViewById(R.id.choose_gift_ok).performClick();
		assertEquals("请先选择礼物!", ShadowToast.getTextOfLatestToast());
		assertFalse(picker.isFinishing());
	}
}
