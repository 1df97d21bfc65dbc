/*
 * Lists help questions. Each row is inflated anew and shows the HelpsItem's problem text with a
 * number counted from one, so position 0 shows "1".
 */
package com.telnevo.candybean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.HelpsItem;

public class HelpListAdapter<T> extends BaseListAdapter<T> {

	public HelpListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {

		View itemView = inflater.inflate(R.layout.help_item, null);

		TextView serialNumView = (TextView) itemView.findViewById(R.id.serialnum);
		TextView problemView = (TextView) itemView.findViewById(R.id.problem);

		HelpsItem hi = (HelpsItem) getItem(position);
		problemView.setText(hi.getProblem());
		// The number comes from the row position, not from the item, so reordering the items
		// renumbers them.
		serialNumView.setText((position + 1) + "");
		return itemView;
	}

}
