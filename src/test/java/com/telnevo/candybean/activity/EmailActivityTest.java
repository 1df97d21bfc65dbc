/*
 * Opens EmailActivity with a "content" extra and checks that the text shows unchanged in
 * email_content; no backend or login is involved.
 */
package com.telnevo.candybean.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.telnevo.candybean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmailActivityTest {

	@Test
	public void showsTheMessageTextItIsGiven() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailActivity.class)
				.putExtra("content", "您的提现申请已通过");
		EmailActivity activity = Robolectric.buildActivity(EmailActivity.class, intent).setup().get();
		assertEquals("您的提现申请已通过",
				((TextView) activity.findViewById(R.id.email_content)).getText().toString());
	}
}
