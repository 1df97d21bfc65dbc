/*
 * Caches the text, button and layout views of one clipboard list row, plus the adapter that
 * created it.
 */
package com.telnevo.candybean.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ClipboardItemHolder {
	final ClipboardListAdapter adapter;
	public TextView textView;
	public Button button;
	public RelativeLayout layout;
	
	
	ClipboardItemHolder(ClipboardListAdapter adapter){
		this.adapter=adapter;
	}
}
