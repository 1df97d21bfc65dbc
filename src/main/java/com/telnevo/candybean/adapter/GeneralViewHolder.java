/*
 * Holds references to the child views of one list row: id, avatar, name, status, content,
 * trusteeship, time and an unread indicator.
 */
package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GeneralViewHolder {
    TextView idText;
    ImageView avatar;
    TextView nameText;
    TextView statusText;
    TextView contentText;
    TextView trusteeshipText;
    TextView timeText;
    ImageView unreadIndicator;
}
