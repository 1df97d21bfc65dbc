package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.item.General;

/**
 * Opens the progress node screen for the tapped entry, passing its id under "dateId".
 */
class DateItemClickListener implements AdapterView.OnItemClickListener {

    final DateActivity activity;

    DateItemClickListener(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item at this position is skipped instead of starting the screen.
        if (activity.adapter.getItem(position) != null) {
            Intent i = new Intent(activity.context, ProgressNodeActivity.class);
            i.putExtra("dateId", ((General) activity.adapter.getItem(position)).getId());
            activity.startActivity(i);
        }
    }
}
