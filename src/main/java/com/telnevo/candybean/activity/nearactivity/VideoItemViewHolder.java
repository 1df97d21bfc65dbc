/*
 * Holds one video cell's views so they are looked up once per row.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.widget.ImageView;
import android.widget.TextView;

public class VideoItemViewHolder {

	ImageView thumbnail;

	TextView titleText;

	TextView distanceText;

	TextView playCount;

}
