package com.telnevo.candybean.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.telnevo.candybean.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The report reason (job c's rule): an empty reason is refused, a reason is handed on. */
@RunWith(RobolectricTestRunner.class)
public class ReasonDialogTest {

	@Test
	public void emptyReasonIsNotSentAndAReasonIs() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> sent = new ArrayList<>();
		ReasonDialog dialog = new ReasonDialog(activity, sent::add);
		dialog.setTitle("填写原因");
		dialog.show();

		((EditText) dialog.findViewById(R.id.reason_edit)).setText("   ");
		dialog.findViewById(R.id.reason_submit).performClick();
		assertTrue(sent.isEmpty());
		assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		((EditText) dialog.findViewById(R.id.reason_edit)).setText("发布广告");
		dialog.findViewById(R.id.reason_submit).performClick();
		assertEquals(List.of("发布广告"), sent);
		assertFalse(dialog.isShowing());
	}
}
