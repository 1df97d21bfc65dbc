/*
 * Click handler for a photo cell that opens ShowPicActivity. The picture address goes in the "pic"
 * extra, built from the media host prefix and the path that Utils.getOssPicOriginalPath derives
 * from the item's stored image path.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.ShowPicActivity;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.util.Utils;

class ShowPicClickListener implements View.OnClickListener{
    final PhotoGridAdapter adapter;
    private final ImagesItem item;
    ShowPicClickListener(PhotoGridAdapter adapter, ImagesItem imagesItem) {
        this.adapter=adapter;
        this.item=imagesItem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,
                ShowPicActivity.class);
        intent.putExtra("pic",
                "http://media.example/"+ Utils.getOssPicOriginalPath(item.getImagePath()));
        adapter.activity.startActivity(intent);
    }
}
