package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


/**
 * Opens the tailor node screen for the tapped entry, passing its id under the "dateId" key.
 */
class CustomItemClickListener implements AdapterView.OnItemClickListener {

    final CustomActivity activity;

    CustomItemClickListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the adapter's own item list, so the list must not change between render
        // and tap.
        activity.startActivity(new Intent(activity.context, TailorNodeActivity.class).putExtra("dateId", activity.customAdapter.getItems().get(position).getId()));
    }
}
