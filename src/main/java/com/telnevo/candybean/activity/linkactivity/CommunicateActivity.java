/*
 * Shows the device's contacts in a list that can be searched. initView attaches an empty adapter,
 * shows the waiting dialog and starts a thread that runs run(). run() loads the contacts and posts
 * the list to ContactsHandler, which stores it in users and fills the adapter.
 * ContactFilterWatcher reads users on every keystroke, so searching has no effect until the
 * handler has delivered the list.
 */
package com.telnevo.candybean.activity.linkactivity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.UserListAdapter2;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.User;

import java.util.ArrayList;

public class CommunicateActivity extends BaseActivity implements Runnable {

	private ListView listView;
	private EditText searchInput;
	private TextWatcher textWatcher = new ContactFilterWatcher(this);
	ArrayList<User> users;
	ArrayList<User> filteredUsers;
	BaseListAdapter<User> adapter;
	/**
	 * Built while the activity is constructed, so it binds to that thread's looper and
	 * handleMessage runs there, not on the loader thread.
	 */
	Handler handler = new ContactsHandler(this);
	TextView countView;

	@Override
	protected int getLayoutId() {
		return R.layout.add_communicate;
	}

	@Override
	protected void initView() {
		countView = (TextView) findViewById(R.id.user_count);
		listView = (ListView) findViewById(R.id.contact_list);
		searchInput = (EditText) findViewById(R.id.search_input);
		adapter = new UserListAdapter2<User>(this);
		listView.setAdapter(adapter);
		showWaiting();
		// The contact query runs off the UI thread, and the waiting dialog stays up until the
		// handler hides it.
		new Thread(this).start();
		((TextView) findViewById(R.id.title)).setText(R.string.contacts);
	}

	@Override
	protected void setListener() {
		searchInput.addTextChangedListener(textWatcher);
	}

	@Override
	protected void initData() {

	}

	/**
	 * Adds one User per contact row, with the display name as nickname. A contact with a phone
	 * number takes only the first number its phone query returns; contacts without one are still
	 * added, with no mobile.
	 */
	private ArrayList<User> loadContacts() {
		ArrayList<User> list = new ArrayList<User>();
		Cursor people = getContentResolver().query(Contacts.CONTENT_URI, null,
				null, null, null);
		while (people.moveToNext()) {
			User user = new User();
			String contactId = people.getString(people
					.getColumnIndex(ContactsContract.Contacts._ID));
			user.setNickname(people.getString(people
					.getColumnIndex(PhoneLookup.DISPLAY_NAME)));
			// HAS_PHONE_NUMBER is read as a string and parsed, so a value of 0 skips the
			// per-contact phone query.
			if (Integer
					.parseInt(people.getString(people
							.getColumnIndex(PhoneLookup.HAS_PHONE_NUMBER))) > 0) {
				Cursor p = getContentResolver().query(Phone.CONTENT_URI, null,
						Phone.CONTACT_ID + " = " + contactId, null, null);
				if (p != null) {
					if (p.moveToFirst()) {
						user.setMobile(p.getString(p
								.getColumnIndex(Phone.NUMBER)));
					}
					p.close();
				}
			}
			list.add(user);
		}
		people.close();
		return list;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		// The whole list travels in msg.obj, and the handler casts it back.
		msg.obj = loadContacts();
		msg.sendToTarget();
	}

}
