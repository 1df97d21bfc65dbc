/*
 * Opens the picture viewer with a list holding only the stored address, starting at the first
 * entry.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.common.ShowPicListAcvitity;

import java.util.ArrayList;

class ShowPicClickListener implements View.OnClickListener {

    final TailorManagerActivity activity;
    private final String picUrl;
    
    ShowPicClickListener(TailorManagerActivity _host, String url) {
        this.activity = _host;
        picUrl = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, ShowPicListAcvitity.class);
        // The viewer takes a list and a start index, so a single picture is wrapped as a
        // one-element list with curposition 0.
        ArrayList<String> urlResources = new ArrayList<String>();
        urlResources.add(picUrl);
        intent.putStringArrayListExtra("piclist", urlResources);
        intent.putExtra("curposition", 0);
        activity.context.startActivity(intent);
    }
}
