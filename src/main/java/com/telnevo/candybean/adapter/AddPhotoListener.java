/*
 * Click handler for the add-photo cell of PhotoGridAdapter. It casts the adapter's activity to
 * UserPersonalInformationActivity and asks that activity to show its select dialog, so the adapter
 * must have been built with that activity type.
 */
package com.telnevo.candybean.adapter;

import android.view.View;

import com.telnevo.candybean.activity.setactivity.UserPersonalInformationActivity;

class AddPhotoListener implements View.OnClickListener{
    final PhotoGridAdapter adapter;
    AddPhotoListener(PhotoGridAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        ((UserPersonalInformationActivity)adapter.activity).showSelectDialog();
    }
}
