/*
 * Holds the five views of one list row. PushMesAdapter.getView tags it on each row so that
 * recycled rows skip the view lookups.
 */
package com.telnevo.candybean.chat;

import android.widget.ImageView;
import android.widget.TextView;

class PushMesViewHolder {

	/**
	 * 用户头像
	 */
	ImageView iv_head;
	/**
	 * 用户昵称
	 */
	TextView tv_name;
	/**
	 * 消息内容
	 */
	TextView tv_mes;
	/**
	 * 时间
	 */
	TextView tv_time;
	ImageView point;
	final PushMesAdapter adapter;
	PushMesViewHolder(PushMesAdapter adapter) {
		this.adapter = adapter;
	}

}
