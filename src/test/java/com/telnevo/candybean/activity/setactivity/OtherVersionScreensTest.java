/*
 * Builds VideoHintActivity on its own and checks that its cancel button finishes it, with no
 * backend or login needed.
 */
package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertTrue;

import com.telnevo.candybean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another version's screen that nothing opens: the video hint closes. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {
	@Test
	public void theVideoHintCloses() {
		VideoHintActivity hint = Robolectric.buildActivity(VideoHintActivity.class).setup().get();
		hint.findViewById(R.id.btn_dialog_cancel).performClick();
		assertTrue(hint.isFinishing());
	}
}
