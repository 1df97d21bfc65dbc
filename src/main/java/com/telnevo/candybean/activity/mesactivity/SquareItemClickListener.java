package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.entity.CustomSquare;

/**
 * Opens the detail screen for the tapped square, passing its id as "dateId".
 */
class SquareItemClickListener implements AdapterView.OnItemClickListener {

    final SquareActivity activity;
    
    SquareItemClickListener(SquareActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 进入定制详情
        activity.startActivity(new Intent(activity.context, TailorManagerActivity.class).putExtra("dateId", ((CustomSquare) activity.adapter.getItems().get(position)).getId()));
    }
}
