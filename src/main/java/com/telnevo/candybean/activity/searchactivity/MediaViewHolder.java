/*
 * Holds the four child views of one media row, looked up once at inflation and reused through the
 * row's tag.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class MediaViewHolder {
	final MediaListAdapter adapter;
	ImageView thumbnail;
	ImageView playIcon;
	ProgressBar progressBar;
	TextView titleView;

	MediaViewHolder(MediaListAdapter adapter) {
		this.adapter = adapter;
	}
}
