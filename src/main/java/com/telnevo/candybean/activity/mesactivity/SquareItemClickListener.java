/*
 * Opens the order detail screen for the tapped list row, passing that row's id as dateId.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class SquareItemClickListener implements AdapterView.OnItemClickListener {

    final SquareActivity activity;
    
    SquareItemClickListener(SquareActivity _host) {
        this.activity = _host;
    }

    /**
     * position indexes the adapter's items directly, so the list must have no header rows in front
     * of them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 进入定制详情
        activity.startActivity(new Intent(activity.context, TailorManagerActivity.class).putExtra("dateId", activity.adapter.getItems().get(position).getId()));
    }
}
