/*
 * Opens MediaPrepareActivity for the loaded order, passing its custom type, its id and a media
 * type of 2, and waits for a result under request code 8.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.view.View;

class MediaPrepareClickListener implements View.OnClickListener {

    final TailorManagerActivity activity;
    
    MediaPrepareClickListener(TailorManagerActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onClick(View view) {
        Intent mintent = new Intent();
        mintent.setClass(activity.context, MediaPrepareActivity.class);
        // customSquare must already have been set by CustomDetailCallback before this runs.
        mintent.putExtra("confirm_give_type", activity.customSquare.getCustomType());
        mintent.putExtra("confirm_give_dateID", activity.customSquare.getId());
        mintent.putExtra("confirm_mediatype", 2);
        activity.startActivityForResult(mintent,
                8);
    }
}
