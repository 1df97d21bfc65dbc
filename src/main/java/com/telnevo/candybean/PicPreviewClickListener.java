package com.telnevo.candybean;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.common.ShowPicListAcvitity;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;

class PicPreviewClickListener implements View.OnClickListener {
    final PhotoAdapter holder;

    private final int  position;

    PicPreviewClickListener(PhotoAdapter holder, int position) {
	this.holder = holder;
	this.position = position;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(holder.activity, ShowPicListAcvitity.class);
	ArrayList<String> pics = new ArrayList<String>();
	for (ImagesItem img : holder.items) {
	    pics.add("http://oss.example/" + Utils.getOssPicOriginalPath(img.getImagePath()));
	}
	intent.putStringArrayListExtra("piclist", pics);
	intent.putExtra("curposition", position);
	holder.activity.startActivity(intent);
    }
}
