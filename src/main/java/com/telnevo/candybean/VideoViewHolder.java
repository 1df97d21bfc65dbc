/*
 * Caches the views of one media row so UserVideoAdapter.getView can fill a recycled row without
 * looking them up again. The adapter sets every field once, right after the row is inflated.
 */
package com.telnevo.candybean;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VideoViewHolder {
    final UserVideoAdapter adapter;

    VideoViewHolder(UserVideoAdapter adapter) {
	this.adapter = adapter;
    }

    ImageView      thumbnail;
    RelativeLayout itemLayout;
    ImageView      typeIcon;
    ImageView      videoIcon;
    TextView       dateText;
    ImageView      payBadge;
    ImageView      freeBadge;
    TextView       playNumText;
    TextView       praiseNumText;
    TextView       titleText;
}
