/*
 * Click handler for the grid's view-more text. It opens UserPhotoActivity with the user id from
 * InernationalApp under the "pt_objid" extra, so the photo list opened is the current app user's
 * and never depends on which cell was tapped.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.UserPhotoActivity;

class OpenPhotoListener implements View.OnClickListener{
    final PhotoGridAdapter adapter;
    OpenPhotoListener(PhotoGridAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        String userId = InernationalApp.getInstance().getUserId();
        Intent intent = new Intent(adapter.activity, UserPhotoActivity.class);
        intent.putExtra("pt_objid", userId);
        adapter.activity.startActivity(intent);
    }
}
