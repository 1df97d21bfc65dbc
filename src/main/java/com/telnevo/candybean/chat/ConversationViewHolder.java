package com.telnevo.candybean.chat;

import android.widget.ImageView;
import android.widget.TextView;

class ConversationViewHolder {
	ImageView avatar;
	TextView name;
	TextView message;
	TextView unread;
}
