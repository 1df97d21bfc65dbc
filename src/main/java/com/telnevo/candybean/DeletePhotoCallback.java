/*
 * Sends a delete request for one photo and updates the photo list when the server reports success.
 * getResponse posts the photo's id, read from the adapter's items at position, together with the
 * app's user id, and returns the raw reply. onResult receives that reply parsed as AddBackEntity.
 * It reaches the adapter through the chain from DeletePhotoClickListener to PhotoLongClickListener
 * to PhotoAdapter.
 */
package com.telnevo.candybean;

import android.widget.Toast;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.UploadNet;

import java.util.HashMap;
import java.util.Map;

class DeletePhotoCallback implements DataCallback<AddBackEntity> {
    final DeletePhotoClickListener parent;
    private final int position;

    DeletePhotoCallback(DeletePhotoClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public String getResponse() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id",
                parent.parent.adapter.items.get(position)
                        .getId());
        map.put("userId", InernationalApp.getInstance().getUserId());
        HttpNetRequest request = new HttpNetRequest(
                parent.parent.adapter.activity.context);
        return request.connectVerify(
                "http://203.0.113.10/friends//android/photo!delete.do", map);
    }

    @Override
    public void onResult(AddBackEntity entity) {
        if (entity != null && entity.getData() != null) {
            // Only a positive result counts as success; a null entity, null data or a result of
            // zero or less leaves the list untouched and shows nothing.
            if (entity.getData().getResult() > 0) {
                try {
                    // Removes the item by index and then deletes the media at its image path; if
                    // either step throws, the error is swallowed and the success toast below still
                    // shows.
                    ImagesItem item = parent.parent.adapter.items
                            .remove(position);
                    new UploadNet().deleteMedia(item
                            .getImagePath());
                    parent.parent.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // fail to remove
                }
                Toast.makeText(parent.parent.adapter.context, "删除成功！", 100)
                        .show();
            }
        }
    }
}
