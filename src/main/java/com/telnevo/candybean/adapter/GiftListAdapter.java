/*
 * Shows selectable gifts, each with an image, a description, a price and a check box, and lets the
 * list be narrowed by type through GiftFilter. A selection records the position together with the
 * filter text active at that moment. A row is drawn checked only while that same filter is in
 * force, because positions index the filtered list. getSelectedGift returns the gift picked last,
 * or null before any pick.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.Gift;

public class GiftListAdapter<T> extends BaseListAdapter<T> {

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private int selectedPosition;
	private Gift selectedGift;
	String filterText = "";
	private String lastFilterText;
	private GiftFilter giftFilter;

	public GiftListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {

		GiftViewHolder holder = null;
		// Rows are recycled: a new view and holder are made only when none is passed in. Every
		// field must therefore be set on each call, including unchecking the box.
		if (convertView == null) {
			holder = new GiftViewHolder(this);
			convertView = inflater.inflate(R.layout.gift_listitem, null);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.gift_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.giftImage = (ImageView) convertView.findViewById(R.id.gift_pic);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.gift_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}

		Gift gift = (Gift) getItem(position);
		imageLoader.displayImage("http://www.giftshop.example/" + gift.getGiftImg(), holder.giftImage);
		// For example, select position 2 under type "3", then switch to type "5". The texts
		// differ, so no row shows checked, yet getSelectedGift still returns the earlier gift.
		if (filterText.equals(lastFilterText) && selectedPosition == position)
			holder.checkBox.setChecked(true);
		else
			holder.checkBox.setChecked(false);
		holder.descriptionView.setText(gift.getDescription() + "");
		holder.priceView.setText(gift.getPrice() + "糖果");

		return convertView;

	}

	public void selectItem(int position) {
		lastFilterText = filterText;
		this.selectedPosition = position;
		// Reads the filtered items list, so position must be an index of the rows as displayed.
		this.selectedGift = (Gift) items.get(position);
		notifyDataSetChanged();
	}

	public Gift getSelectedGift() {
		return selectedGift;
	}

	/**
	 * Created once, bound to the items list as it stands at the first call.
	 */
	public Filter getGiftFilter() {
		if (giftFilter == null)
			giftFilter = new GiftFilter(this, items);
		return giftFilter;
	}

}
