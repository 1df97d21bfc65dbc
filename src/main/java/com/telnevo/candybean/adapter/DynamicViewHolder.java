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
}
