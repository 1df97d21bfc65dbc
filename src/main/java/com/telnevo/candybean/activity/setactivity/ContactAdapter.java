/*
 * List adapter over a list of Contact items. Each row is inflated from contact_item and filled
 * with the item's icon resource and text.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.item.Contact;

import java.util.List;

/**
 * 联系我们：每行一个图标和一行文字。
 */
class ContactAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<Contact> contacts;

	ContactAdapter(Context context, List<Contact> contacts) {
		this.inflater = LayoutInflater.from(context);
		// The list is kept as passed in, not copied, so later changes to it appear after
		// notifyDataSetChanged.
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow an item if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, with only its icon and text overwritten. Inflating
		// with a null parent leaves the layout params to the ListView.
		View itemView = convertView != null ? convertView : inflater.inflate(R.layout.contact_item, null);
		Contact contact = contacts.get(position);
		((ImageView) itemView.findViewById(R.id.contact_icon)).setImageResource(contact.getResId());
		((TextView) itemView.findViewById(R.id.contact_text)).setText(contact.getText());
		return itemView;
	}
}
