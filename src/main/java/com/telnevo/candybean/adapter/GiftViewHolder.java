/*
 * Holds the four views of one gift row. It is stored as the row's tag so GiftListAdapter can reuse
 * the views when the row is recycled.
 */
package com.telnevo.candybean.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder {

	final GiftListAdapter adapter;

	GiftViewHolder(GiftListAdapter giftlistadapter) {
		adapter = giftlistadapter;
	}

	TextView descriptionView;
	TextView priceView;
	ImageView giftImage;
	CheckBox checkBox;

}
