/*
 * Opens ShowPicListAcvitity for the adapter's images. Every image path is mapped through
 * Utils.getOssPicOriginalPath onto a fixed remote prefix. The full list is passed as "piclist" and
 * the tapped index as "curposition".
 */
package com.telnevo.candybean;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.common.ShowPicListAcvitity;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;

class PicPreviewClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;

    private final int  position;

    PicPreviewClickListener(PhotoAdapter adapter, int position) {
	this.adapter = adapter;
	this.position = position;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(adapter.activity, ShowPicListAcvitity.class);
	ArrayList<String> pics = new ArrayList<String>();
	// The list is built at click time from adapter.items, and position indexes into that same
	// order.
	for (ImagesItem img : adapter.items) {
	    pics.add("http://oss.example/" + Utils.getOssPicOriginalPath(img.getImagePath()));
	}
	intent.putStringArrayListExtra("piclist", pics);
	intent.putExtra("curposition", position);
	adapter.activity.startActivity(intent);
    }
}
