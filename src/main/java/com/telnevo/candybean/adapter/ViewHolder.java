/*
 * Caches the views of one order row, so CustomOrderAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView icon;
    TextView idText;
    ImageView avatar;
    TextView nameText;
    TextView statusText;
    TextView titleText;
    TextView timeText;
    ImageView unreadDot;

    ViewHolder() {
    }
}
