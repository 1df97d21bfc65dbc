package com.telnevo.candybean.activity.setactivity;

import static org.junit.Assert.assertTrue;

import com.telnevo.candybean.CheckContractActivity;
import com.telnevo.candybean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another version's screens that nothing opens: listed in the manifest, they start. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {
	@Test
	public void theyStartAndTheVideoHintCloses() {
		Robolectric.buildActivity(XlLoginActivity.class).setup();
		Robolectric.buildActivity(CheckContractActivity.class).setup();
		VideoHintActivity hint = Robolectric.buildActivity(VideoHintActivity.class).setup().get();
		hint.findViewById(R.id.btn_dialog_cancel).performClick();
		assertTrue(hint.isFinishing());
	}
}
