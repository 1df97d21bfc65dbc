/*
 * Long-press handler for a photo cell that shows a confirm dialog on the adapter's activity. The
 * confirm button passes the photo and its grid position to DeleteConfirmListener to start the
 * delete. The cancel button goes to CancelDeleteListener.
 */
package com.telnevo.candybean.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.telnevo.candybean.item.ImagesItem;

class PhotoLongClickListener implements View.OnLongClickListener{
    final PhotoGridAdapter adapter;
    private final ImagesItem item;
    /**
     * Grid position captured at bind time; it is the index later removed from the adapter's images
     * list.
     */
    private final int position;
    PhotoLongClickListener(PhotoGridAdapter adapter, ImagesItem item, int position) {
        this.adapter=adapter;
        this.item=item;
        this.position=position;
    }

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder customBuilder = new
                AlertDialog.Builder(adapter.activity);
        customBuilder.setMessage("确认删除吗？")
                .setTitle("提示")
                        //确认点击事件
                .setPositiveButton("确认", new DeleteConfirmListener(this,item,position))
                        //取消点击事件
                .setNegativeButton("取消",new CancelDeleteListener(this))
                .create().show();
        // Returning true consumes the event, so a regular click does not also fire after the
        // long press.
        return true;
    }
}
