/*
 * Reports to the server that the media file at a given path belongs to a date, then closes
 * MediaPrepareActivity. getResponse picks the endpoint by mediaType, one for the value 1 and
 * another for any other value; both carry giveDateId, the path and the logged-in user id. onResult
 * re-enables submit, sets RESULT_OK only on a positive result, and finishes the activity whatever
 * the outcome.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.app.Activity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class MediaUploadRequest implements DataCallback<AddBackEntity> {
	private final String path;
	final MediaPrepareActivity activity;

	MediaUploadRequest(final MediaPrepareActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", this.activity.giveDateId);
		params.put("path", this.path);
		params.put("userId", InernationalApp.getInstance().getUserId());
		String url;
		if (this.activity.mediaType==1) {
			url="http://203.0.113.10/friends//android/custom!send.do";
		}else {
			url="http://203.0.113.10/friends//android/square!sendOut.do";
		}		
		HttpNetRequest requester = new HttpNetRequest(this.activity.context);
		return requester.connectVerify(url, params);
	}

	@Override
	public void onResult(AddBackEntity entity) {
	    this.activity.hideDialog();
		this.activity.submitButton.setEnabled(true);
		if (entity != null) {
			BackItem data = entity.getData();
			if (data != null) {
				if (data.getResult() > 0) {
					this.activity.setResult(Activity.RESULT_OK);
					ShowUtil.showToast(this.activity.context, "上传成功");
				} else {
					ShowUtil.showToast(this.activity.context, "上传失败");
				}
			}
		}
		System.gc();
		// The activity finishes even after a failure or a null reply, so the caller can only tell
		// success by RESULT_OK having been set.
		this.activity.finish();
	}

}
