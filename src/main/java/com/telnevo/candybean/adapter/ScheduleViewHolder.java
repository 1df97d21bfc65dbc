/*
 * Holds the title, avatar and time views of one schedule row, stored as the row's tag, together
 * with the ScheduleAdapter that created it.
 */
package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScheduleViewHolder {
    TextView titleText;
    ImageView avatar;
    TextView timeText;

    final ScheduleAdapter adapter;

    ScheduleViewHolder(ScheduleAdapter adapter) {
        this.adapter=adapter;
    }
}
