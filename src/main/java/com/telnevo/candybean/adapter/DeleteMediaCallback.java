/*
 * Builds the request and handles the result for deleting one media item. getResponse posts the
 * item ID and the current user ID to a fixed delete endpoint. onResult treats a data result above
 * zero as success: it shows a toast, asks UploadNet to delete the stored file, removes the item at
 * the saved position, redraws and notifies the optional delete listener.
 */
package com.telnevo.candybean.adapter;

import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.UploadNet;

import java.util.HashMap;
import java.util.Map;

class DeleteMediaCallback implements DataCallback<AddBackEntity> {
	private final VideosItem videoItem;
	private final int position;
	final DeleteConfirmListener2 parent;

	DeleteMediaCallback(DeleteConfirmListener2 deleteConfirmListener,
			VideosItem videosItem, int position) {
		parent = deleteConfirmListener;
		videoItem = videosItem;
		this.position = position;
	}

	@Override
	public String getResponse() {
		String response = "";
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", videoItem.getId());
		args.put("userId", InernationalApp.getInstance().getUserId());
		HttpNetRequest request = new HttpNetRequest(
				parent.parent.adapter.activity);
		response = request.connectVerify("http://203.0.113.10/friends//android/media!delete.do", args);
		return response;
	}

	@Override
	public void onResult(AddBackEntity backEntity) {
		// A null entity, null data or a result of zero or less does nothing, so the list stays
		// unchanged and no message shows.
		if (backEntity != null) {
			if (backEntity.getData() != null) {
				if (backEntity.getData().getResult() > 0) {
					Toast.makeText(parent.parent.adapter.activity,
							"删除成功！", 100).show();
					UploadNet net = new UploadNet();
					net.deleteMedia(videoItem.getMediaPath());
					parent.parent.adapter.videos.remove(position);
					parent.parent.adapter.notifyDataSetChanged();
					if (parent.parent.adapter.deleteListener != null) {
						parent.parent.adapter.deleteListener.onConfirm();
					}
				}
			}
		}
	}
}
