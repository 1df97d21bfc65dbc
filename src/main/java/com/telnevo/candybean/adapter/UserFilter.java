/*
 * Narrows the user list of UserListAdapter3 by nick name. performFiltering keeps each UserInfo
 * from the adapter's currentItems whose nick name contains the constraint. publishResults replaces
 * the adapter's items with that result and refreshes the list.
 */
package com.telnevo.candybean.adapter;

import android.widget.Filter;

import com.telnevo.candybean.item.UserInfo;

import java.util.ArrayList;
import java.util.List;

class UserFilter extends Filter {

	final UserListAdapter3 owner;
	List items = null;

	public UserFilter(UserListAdapter3 userListAdapter3, ArrayList itemList) {
		owner = userListAdapter3;
		this.items = itemList;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {

		FilterResults results = new FilterResults();

		if (items == null) {
			items = new ArrayList();
		}

		// A null or empty constraint restores all of currentItems.
		if (prefix == null || prefix.length() == 0) {
			results.values = owner.currentItems;
			results.count = owner.currentItems.size();
		} else {
			String prefixString = prefix.toString();

			int count = owner.currentItems.size();

			ArrayList filterItems = new ArrayList();

			UserInfo uf;
			for (int i = 0; i < count; i++) {
				uf = (UserInfo) owner.currentItems.get(i);
				// A case-sensitive substring match: "an" matches "Jane" but not "ANNA". Users with
				// no nick name never match a non-empty constraint.
				if (uf.getNickName() != null && uf.getNickName().contains(prefixString)) {
					filterItems.add(uf);
				}
			}

			results.values = filterItems;
			results.count = filterItems.size();

		}
		return results;

	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// Copied first: the values may be owner.items itself.
		List values = new ArrayList((List) results.values);
		owner.items.clear();
		owner.items.addAll(values);
		// An empty result invalidates the list instead of just refreshing it.
		if (results.count > 0) {
			owner.notifyDataSetChanged();
		} else {
			owner.notifyDataSetInvalidated();
		}

	}

}
