/*
 * Deletes one photo on the server and, on success, removes it from the grid. getResponse builds
 * and sends the delete request. onResult handles the parsed AddBackEntity by updating the images
 * list of the PhotoGridAdapter, which it reaches through the two dialog listeners. It then deletes
 * the stored media by path, redraws the grid and notifies the adapter's DialogCallback.
 */
package com.telnevo.candybean.adapter;

import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.UploadNet;

import java.util.HashMap;
import java.util.Map;

class DeleteRequestCallback implements DataCallback<AddBackEntity>{
    final DeleteConfirmListener parent;
    private final ImagesItem item;
    private final int position;
    DeleteRequestCallback(DeleteConfirmListener parent, ImagesItem imagesItem, int position) {
        this.parent=parent;
        this.item=imagesItem;
        this.position=position;
    }

    @Override
    public String getResponse() {
        // The server is told which photo by its id and which owner by the user id held in
        // InernationalApp.
        Map<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("userId", InernationalApp.getInstance().getUserId());
        HttpNetRequest httpNetRequest = new HttpNetRequest(parent.parent.adapter.activity);
        return httpNetRequest.connectVerify("http://203.0.113.10/friends//android/photo!delete.do", params);
    }

    @Override
    public void onResult(AddBackEntity addBackEntity) {
        if (addBackEntity != null) {
            BackItem backItem = addBackEntity.getData();
            // Only a result greater than zero counts as success. A null entity, null data, or a
            // zero or negative result leaves the grid unchanged and shows no message.
            if (backItem != null && backItem.getResult() > 0) {
                Toast.makeText(parent.parent.adapter.activity, "删除成功！", 100).show();

                // The index is the grid position captured when the long-press listener was
                // created; grid cells 0 to 2 map directly onto list indices. remove returns the
                // item, so its image path can be used for the media delete.
                ImagesItem imagesItem=parent.parent.adapter.images.remove(position);
                new UploadNet().deleteMedia(imagesItem.getImagePath());
                parent.parent.adapter.notifyDataSetChanged();
                if(parent.parent.adapter.listener!=null){
                    parent.parent.adapter.listener.onConfirm();
                }
            }
        }
    }
}
