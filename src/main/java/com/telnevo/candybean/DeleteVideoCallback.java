/*
 * Builds and handles the server call that deletes one video. getResponse sends the video id and
 * the current user id. On a positive result, onResult shows a success toast, deletes the stored
 * media file and removes the row from the adapter.
 */
package com.telnevo.candybean;

import android.widget.Toast;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.UploadNet;

import java.util.HashMap;
import java.util.Map;

class DeleteVideoCallback implements DataCallback<AddBackEntity> {
    final DeleteConfirmListener owner;
    private final VideosItem     item;
    private final int            position;

    DeleteVideoCallback(DeleteConfirmListener owner, VideosItem item, int position) {
	this.owner = owner;
	this.item = item;
	this.position = position;
    }

    @Override
    public String getResponse() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("id", item.getId());
	params.put("userId", InernationalApp.getInstance().getUserId());
	return new HttpNetRequest(owner.owner.adapter.activity.context).connectVerify("http://203.0.113.10/friends//android/media!delete.do",
		params);
    }

    @Override
    public void onResult(AddBackEntity result) {
	if (result != null) {
	    // A null result, missing data, or a result of zero or less leaves the list untouched and
	    // shows nothing.
	    if (result.getData() != null && result.getData().getResult() > 0) {
		Toast.makeText(owner.owner.adapter.activity.act, "删除成功！", 100).show();
		// The media path is passed to UploadNet so the stored file is removed along with the
		// record.
		new UploadNet().deleteMedia(item.getMediaPath());
		owner.owner.adapter.removeVideo(position);
	    }
	}
    }
}
