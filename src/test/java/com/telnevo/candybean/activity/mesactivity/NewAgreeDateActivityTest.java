/*
 * Runs the contact step on its own, with agree_date_isg 2 and a saved mobile in the user
 * preferences, and checks which contact it refuses, accepts and returns.
 */
package com.telnevo.candybean.activity.mesactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.telnevo.candybean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The contact step of an invitation, as PubSubmitListener starts it ("agree_date_isg" 2). */
@RunWith(RobolectricTestRunner.class)
public class NewAgreeDateActivityTest {

	/**
	 * Saves the mobile with commit, which writes before returning, so the screen built next finds
	 * it and fills in the phone field.
	 */
	private static NewAgreeDateActivity open() {
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("mobile", "13800000001").commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAgreeDateActivity.class)
				.putExtra("agree_date_isg", 2);
		return Robolectric.buildActivity(NewAgreeDateActivity.class, intent).setup().get();
	}

	@Test
	public void theFirstFilledWayIsCheckedAndReturnedAsTheContact() {
		NewAgreeDateActivity contact = open();
		assertEquals("13800000001", contact.phoneInput.getText().toString());
		// 1240000000 has ten digits and starts with 12, so the phone check refuses it and the
		// screen stays open.
		contact.phoneInput.setText("1240000000");
		contact.findViewById(R.id.confirm_button).performClick();
		assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
		assertFalse(contact.isFinishing());

		// Focusing the QQ field clears the other two.
		contact.qqInput.requestFocus();
		assertEquals("", contact.phoneInput.getText().toString());
		contact.qqInput.setText("012345");
		contact.findViewById(R.id.confirm_button).performClick();
		// 012345 starts with 0 and is refused; 12345 passes.
		assertEquals("qq号不合法", ShadowToast.getTextOfLatestToast());
		contact.qqInput.setText("12345");
		contact.findViewById(R.id.confirm_button).performClick();
		assertTrue(contact.isFinishing());
		// The result code is 2, the same value open passes as agree_date_isg. The contact comes
		// back as the way and the number joined by a colon.
		assertEquals(2, shadowOf(contact).getResultCode());
		assertEquals("qq:12345", shadowOf(contact).getResultIntent().getStringExtra("contact"));
	}

	@Test
	public void noContactIsRefused() {
		NewAgreeDateActivity contact = open();
		// Clearing the filled-in phone leaves all three ways empty.
		contact.phoneInput.setText("");
		contact.findViewById(R.id.confirm_button).performClick();
		assertEquals("请至少选择一种联系方式", ShadowToast.getTextOfLatestToast());
		assertFalse(contact.isFinishing());
	}
}
