/*
 * Narrows the gift list of GiftListAdapter by type id. performFiltering stores the constraint on
 * the adapter as filterText and picks from the adapter's currentItems. publishResults copies the
 * picks into the adapter's items, the list the rows are drawn from.
 */
package com.telnevo.candybean.adapter;

import android.widget.Filter;

import com.telnevo.candybean.item.Gift;

import java.util.ArrayList;
import java.util.List;

class GiftFilter extends Filter {

	final GiftListAdapter owner;
	List<Gift> gifts = null;

	public GiftFilter(GiftListAdapter adapter, List gifts) {
		owner = adapter;
		this.gifts = gifts;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {

		FilterResults results = new FilterResults();
		// Set before filtering so GiftListAdapter can tell whether the active filter is the one a
		// selection was made under.
		owner.filterText = prefix == null ? "" : prefix.toString();
		if (gifts == null) {
			gifts = new ArrayList<Gift>();
		}

		// A null or empty constraint restores every item in currentItems.
		if (prefix == null || prefix.length() == 0) {
			results.values = owner.currentItems;
			results.count = owner.currentItems.size();
		} else {
			String prefixString = prefix.toString();

			int count = owner.currentItems.size();

			ArrayList filterItems = new ArrayList();

			Gift gift;
			for (int i = 0; i < count; i++) {
				gift = (Gift) owner.currentItems.get(i);
				// Whole-string match, not a prefix match: "1" does not match type "12".
				if (prefixString.equals(gift.getTypeId())) {
					filterItems.add(gift);
				}
			}

			results.values = filterItems;
			results.count = filterItems.size();
		}
		return results;

	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		owner.items.clear();
		owner.items.addAll((List) results.values);
		// Zero results invalidates the list instead of just refreshing it.
		if (results.count > 0) {
			owner.notifyDataSetChanged();
		} else {
			owner.notifyDataSetInvalidated();
		}

	}

}
