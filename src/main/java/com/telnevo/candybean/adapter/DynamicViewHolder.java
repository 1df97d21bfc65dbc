/*
 * Plain holder of view references for feed rows and, after the marker comment, for the user rows
 * of UserListAdapter3. It has no behaviour, and each adapter fills only the fields it uses.
 */
package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DynamicViewHolder {

	TextView nicknameView;
	TextView cityView;
	TextView contentView;
	TextView dateView;
	TextView statusView;
	ImageView avatarView;
	ImageView mediaIcon;
	ImageView locationIcon;
	LinearLayout firstRow;
	LinearLayout secondRow;
	// The user rows of UserListAdapter3.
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
