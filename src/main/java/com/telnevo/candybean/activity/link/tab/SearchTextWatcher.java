/*
 * Filters the relation list by name as the search text changes, passing each new text to the
 * adapter's name filter; the before and after hooks do nothing.
 */
package com.telnevo.candybean.activity.link.tab;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	
	final RelationActivity activity;
	
	SearchTextWatcher(RelationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.adapter.getNameFilter().filter(s);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
}
