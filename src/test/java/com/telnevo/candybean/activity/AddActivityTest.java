/*
 * Tests the invite screen and the address-book screen it leads to, logging in through
 * MeTabTestSupport before each test. PhoneContacts serves the contacts authority, so
 * CommunicateActivity reads a fixed list of four people. The list query returns id, name and
 * has-number flag for everyone, and each phone-URI query returns the number for the one id named
 * at the end of its selection. One test checks share types and links built from the logged-in id,
 * including after switching users; the other checks search by digits, pinyin or text and the SMS
 * invitation.
 */
package com.telnevo.candybean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.telnevo.candybean.AppTestSupport;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.MeTabTestSupport;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.linkactivity.CommunicateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {
	private BackendServer backend;
	private Store.User me;

	/** The phone's address book: four people, one without a number, one without a name or a number row. */
	public static class PhoneContacts extends ContentProvider {
		/**
		 * Each row is id, display name, has-number flag and number. Row 3 has flag 0 and no
		 * number; row 4 has flag 1 but a null name and number, so its phone query yields no rows.
		 */
		private static final Object[][] PEOPLE = { { "1", "张伟", "1", "13812345678" },
				{ "2", "小红", "1", "15900001111" }, { "3", "Lily", "0", null }, { "4", null, "1", null } };

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Phone-number queries are recognised by URI prefix; every other URI falls through to
			// the full people cursor.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				for (Object[] p : PEOPLE) {
					// Matches a person only when the selection ends with "= " and that id; for
					// example, a selection ending "= 2" yields 15900001111. A null selection would
					// throw here.
					if (selection.endsWith("= " + p[0]) && p[3] != null) {
						phones.addRow(new Object[] { p[3] });
					}
				}
				return phones;
			}
			// Projection, selection and sort are ignored, and all four people are always returned
			// in array order.
			MatrixCursor people = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.HAS_PHONE_NUMBER });
			for (Object[] p : PEOPLE) {
				people.addRow(new Object[] { p[0], p[1], p[2] });
			}
			return people;
		}

		@Override
		public boolean onCreate() {
			// Returning true marks the provider as loaded; the write methods below change nothing
			// and return null or 0.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		backend = AppTestSupport.startBackend();
		me = MeTabTestSupport.addUser(backend, "小美");
		MeTabTestSupport.logIn(me);
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void inviteSharesTheLinkWithMyIdAndContactsOpenTheAddressBook() {
		AddActivity activity = Robolectric.buildActivity(AddActivity.class).setup().get();
		activity.findViewById(R.id.tr_invite).performClick();
		// Invite sets share type 6 and a title URL ending with the logged-in id; contacts then
		// sets type 3 with the site URL alone.
		assertEquals(6, InernationalApp.shareType);
		assertEquals("http://www.share-site.example/index.html?id=" + me.id, OnekeyShare.lastShown.getTitleUrl());
		assertTrue(OnekeyShare.lastShown.getText().endsWith("ID=" + me.id));

		activity.findViewById(R.id.tr_contact).performClick();
		assertEquals(3, InernationalApp.shareType);
		assertEquals("http://www.share-site.example", OnekeyShare.lastShown.getTitleUrl());

		// This row opens CommunicateActivity instead of a share sheet.
		activity.findViewById(R.id.tr_share).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommunicateActivity.class.getName(), next.getComponent().getClassName());

		// A second login and a new activity check that the shared id follows the current user
		// rather than the first one.
		Store.User other = MeTabTestSupport.addUser(backend, "小丽");
		MeTabTestSupport.logIn(other);
		AddActivity again = Robolectric.buildActivity(AddActivity.class).setup().get();
		again.findViewById(R.id.tr_invite).performClick();
		assertTrue(OnekeyShare.lastShown.getText().endsWith("ID=" + other.id));
	}

	@Test
	public void contactsAreSearchedByDigitsPinyinOrTextAndInvitedBySms() throws Exception {
		// Registered before the activity is built, so its first contacts query already reaches
		// PhoneContacts.
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
		CommunicateActivity activity = Robolectric.buildActivity(CommunicateActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.contact_list);
		TextView count = (TextView) activity.findViewById(R.id.user_count);
		AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 4);
		assertEquals("4", count.getText().toString());

		EditText search = (EditText) activity.findViewById(R.id.search_input);
		// "1381" is a prefix of the first number only, so the count drops to 1.
		search.setText("1381");
		assertEquals("1", count.getText().toString());
		assertEquals("张伟", nameAt(list, 0));
		// "hong" matches the second name by pinyin; "li" then leaves one match, Lily, since
		// neither Chinese name's pinyin contains it.
		search.setText("hong");
		assertEquals("小红", nameAt(list, 0));
		search.setText("li");
		assertEquals("1", count.getText().toString());
		assertEquals("Lily", nameAt(list, 0));
		// A Chinese character matches the second name directly; the empty search afterwards
		// restores all four.
		search.setText("小");
		assertEquals("小红", nameAt(list, 0));
		search.setText("");
		assertEquals("4", count.getText().toString());

		// Position 1 is the second person, whose number forms the smsto URI and whose message body
		// carries the invite link with the user's id.
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_userlist_sms).performClick();
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:15900001111", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").contains("index.html?id=" + me.id));
	}

	/**
	 * Builds a fresh row view from the adapter for the position and reads its nickname text.
	 */
	private static String nameAt(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)
				.findViewById(R.id.textview_user_nickname)).getText().toString();
	}
}
