/*
 * Opens MediaPrepareActivity for the adapter's current order, passing its custom type and ID. The
 * hosting Activity receives the result under request code 8.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.mesactivity.MediaPrepareActivity;

class GiveClickListener implements View.OnClickListener {
    final CustomDetailAdapter adapter;

    GiveClickListener(CustomDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be an Activity, otherwise the cast before startActivityForResult
        // fails.
        Intent intent = new Intent();
        intent.setClass(adapter.context, MediaPrepareActivity.class);
        intent.putExtra("confirm_give_type", adapter.custom.getCustomType());
        intent.putExtra("confirm_give_dateID", adapter.custom.getId());
        ((Activity) adapter.context).startActivityForResult(intent, 8);
    }
}
