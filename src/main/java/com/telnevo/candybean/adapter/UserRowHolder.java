package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of a user row of UserListAdapter3.
 */
class UserRowHolder {
	TextView nameText;
	TextView ageText;
	TextView signatureText;
	TextView deleteText;
	TextView extraInfoText;
	ImageView headImage;
	ImageView sexImage;
	ImageView vipImage;
	LinearLayout deleteLayout;
	LinearLayout sexLayout;
}
