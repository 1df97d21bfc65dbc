/*
 * Positive-button handler of the delete confirmation: each click starts a new DataLoader request
 * with a DeletePhotoCallback for the stored position, and the reply is parsed as AddBackEntity.
 */
package com.telnevo.candybean;

import android.content.DialogInterface;

import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.item.AddBackEntity;

class DeletePhotoClickListener implements DialogInterface.OnClickListener {
    final PhotoLongClickListener parent;
    private final int position;

    DeletePhotoClickListener(PhotoLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        new DataLoader<AddBackEntity>(parent.adapter.context).requestJson(
                new DeletePhotoCallback(this, position),
                AddBackEntity.class);
    }
}
