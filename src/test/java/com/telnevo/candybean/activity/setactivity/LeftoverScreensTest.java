/*
 * Starts three screens directly with Robolectric and checks their local behaviour without any
 * backend. Tests tap or touch views and then idle the main looper so posted work runs before
 * asserting. Picture checks compare the drawable resource each ImageView was created from.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.constents.ProfileOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another version's screens that nothing opens (MoreActivity, FindpswActivity, ExampleActivity1): started directly. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

	/** Robolectric's ViewAnimator shadow keeps its own displayed index, so look at both of the switcher's views. */
	private static boolean holds(ImageSwitcher switcher, int picture) {
		// Scans every child instead of asking for the displayed one; returns true as soon as any
		// child's drawable came from the given resource, and false when none did, including when
		// every drawable is null.
		for (int i = 0; i < switcher.getChildCount(); i++) {
			Drawable d = ((ImageView) switcher.getChildAt(i)).getDrawable();
			if (d != null && shadowOf(d).getCreatedFromResId() == picture) {
				return true;
			}
		}
		return false;
	}

	private static void touch(View v, int action, float x) {
		// Each event has down and event time 0 and y fixed at 10, so only the action and x vary;
		// idling afterwards lets anything the touch posted run before the next event.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void morePicturesFollowTheStripAndSwipes() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// Idles once more so the initial selection is applied before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Gallery strip = (Gallery) more.findViewById(R.id.cyj_mediaData_list);
		ImageSwitcher switcher = (ImageSwitcher) more.findViewById(R.id.cyj_myData_show);
		// The strip holds 8 items and starts at position 1, with the switcher showing photo2 and
		// not photo1.
		assertEquals(8, strip.getCount());
		assertEquals(1, strip.getSelectedItemPosition());
		assertTrue(holds(switcher, R.drawable.photo2));
		assertFalse(holds(switcher, R.drawable.photo1));

		// Down at x 300 then up at x 50 is a 250 pixel drag to the left, which moves the selection
		// from 1 to 2 and makes the switcher hold photo1.
		touch(switcher, MotionEvent.ACTION_DOWN, 300);
		touch(switcher, MotionEvent.ACTION_UP, 50);
		assertEquals(2, strip.getSelectedItemPosition());
		assertTrue(holds(switcher, R.drawable.photo1));

		// a tap stays on the picture shown
		touch(switcher, MotionEvent.ACTION_DOWN, 100);
		// Down at 100 and up at 110 moves only 10 pixels, which counts as a tap, so the selection
		// stays at 2.
		touch(switcher, MotionEvent.ACTION_UP, 110);
		assertEquals(2, strip.getSelectedItemPosition());
	}

	@Test
	public void findPasswordComparesTheTwoPasswordsAndCloses() {
		FindpswActivity find = Robolectric.buildActivity(FindpswActivity.class).setup().get();
		((EditText) find.findViewById(R.id.find_phone)).setText("13800000000");
		((EditText) find.findViewById(R.id.find_code)).setText("1234");
		((EditText) find.findViewById(R.id.find_password)).setText("abc123");
		((EditText) find.findViewById(R.id.find_password_confirm)).setText("abc124");
		// The confirmation differs from the password only in its last character, so the next tap
		// must show the mismatch toast.
		find.findViewById(R.id.find_next_button).performClick();
		assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());

		// Clears recorded toasts so assertNull below proves the second tap showed none, instead of
		// seeing the earlier one.
		ShadowToast.reset();
		((EditText) find.findViewById(R.id.find_password_confirm)).setText("abc123");
		find.findViewById(R.id.find_next_button).performClick();
		assertNull(ShadowToast.getLatestToast());

		// The submit button must close the screen; nothing else about it is checked here.
		find.findViewById(R.id.find_submit_button).performClick();
		assertTrue(find.isFinishing());
	}

	@Test
	public void exampleTextsSwitchByTabAndAreCopiedAndShownWhole() {
		ExampleActivity1 example = Robolectric.buildActivity(ExampleActivity1.class).setup().get();
		ListView list = (ListView) example.findViewById(R.id.exampleStatusList);
		// The list starts out filled from selfIntroFive.
		assertEquals(ProfileOptions.selfIntroFive.length, list.getAdapter().getCount());

		// Tapping image_example_five switches the list to selfIntroOne; its background becomes
		// image_example_selected_one while image_example_one gets image_example_unselected_five,
		// exactly as asserted below.
		example.findViewById(R.id.image_example_five).performClick();
		assertEquals(ProfileOptions.selfIntroOne.length, list.getAdapter().getCount());
		assertEquals(R.drawable.image_example_selected_one,
				shadowOf(example.findViewById(R.id.image_example_five).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.image_example_unselected_five,
				shadowOf(example.findViewById(R.id.image_example_one).getBackground()).getCreatedFromResId());

		View row = list.getAdapter().getView(0, null, list);
		assertEquals(ProfileOptions.selfIntroOne[0], ((TextView) row.findViewById(R.id.ymtext)).getText().toString());
		// The copy button places the row's text into the clipboard's primary clip and shows the
		// copied toast.
		row.findViewById(R.id.ymbutton).performClick();
		ClipboardManager clipboard = (ClipboardManager) example.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(ProfileOptions.selfIntroOne[0], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

		// Tapping the row body opens a dialog whose item_text holds the full text of that row.
		row.findViewById(R.id.ymlinear).performClick();
		TextView whole = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_text);
		assertEquals(ProfileOptions.selfIntroOne[0], whole.getText().toString());

		example.findViewById(R.id.back_button).performClick();
		assertTrue(example.isFinishing());
	}
}
