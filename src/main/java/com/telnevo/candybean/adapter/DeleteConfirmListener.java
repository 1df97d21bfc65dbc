/*
 * Positive-button handler of the photo delete dialog. It starts a DataLoader request on the
 * adapter's activity, passing a DeleteRequestCallback that carries the photo and its grid
 * position, and asks for the reply as an AddBackEntity.
 */
package com.telnevo.candybean.adapter;

import android.content.DialogInterface;

import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.ImagesItem;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
    final PhotoLongClickListener parent;
    private final ImagesItem item;
    private final int position;
    DeleteConfirmListener(PhotoLongClickListener parent, ImagesItem imagesItem, int position) {
        this.parent=parent;
        this.item=imagesItem;
        this.position=position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        DataLoader dataLoader = new DataLoader(parent.adapter.activity);
        dataLoader.requestJson(new DeleteRequestCallback(this,item,position), AddBackEntity
                .class);
    }
}
