/*
 * Opens the frozen-amount hint with a price of 10, checks its text and its hidden line, and closes
 * it.
 */
package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnevo.candybean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hint the progress screen opens once a gift's price is held. */
@RunWith(RobolectricTestRunner.class)
public class OnehintActivityTest {

	@Test
	public void showsTheFrozenAmountAndCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnehintActivity.class)
				.putExtra("price", 10);
		OnehintActivity hint = Robolectric.buildActivity(OnehintActivity.class, intent).setup().get();
		String text = ((TextView) hint.findViewById(R.id.promise_text)).getText().toString();
		// The price starts the promise text as *10糖果. lxing_text stays hidden, and the close
		// button finishes the screen.
		assertTrue(text, text.startsWith("*10糖果"));
		assertEquals(View.GONE, hint.findViewById(R.id.lxing_text).getVisibility());
		hint.findViewById(R.id.close_button).performClick();
		assertTrue(hint.isFinishing());
	}
}
