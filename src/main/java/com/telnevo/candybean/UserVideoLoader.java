/*
 * Loads one page of a user's media, 15 items per page, and feeds it to the activity's adapter.
 * getResponse asks for the owner's own media, or for another user's videos with myId added.
 * onResult ends both refresh animations and picks the matching list from the response. It then
 * clears the adapter when on page 1 and appends the new items, or shows a no-data toast.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.VideoEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class UserVideoLoader implements DataCallback<VideoEntity> {
    final UserVideoActivity activity;

    UserVideoLoader(UserVideoActivity activity) {
	this.activity = activity;
    }

    @Override
    public String getResponse() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("pager.pageNum", activity.pageNo);
	params.put("pager.pageSize", "15");
	params.put("userId", activity.objId);
	String url = "http://203.0.113.10/friends//android/media!show.do";
	if (!activity.isSelf) {
	    // 查看他人资源
	    params.put("myId", activity.myUid);
	    url = "http://203.0.113.10/friends//android/media!otherVideo.do";
	}
	return new HttpNetRequest(activity.context).connectnoNeedLogin(url,
		params);
    }

    @Override
    public void onResult(VideoEntity result) {
	// Both refresh indicators are completed before any early return, so a null response still ends
	// them.
	activity.refreshView.onHeaderRefreshComplete();
	activity.refreshView.onFooterRefreshComplete();

	if (result == null) {
	    return;
	}

	activity.videoItem = result.getData();
	if (activity.videoItem == null) {
	    return;
	}

	if (activity.isSelf) {
	    activity.videos = activity.videoItem.getMrdia();
	} else {
	    activity.videos = activity.videoItem.getVideo();
	}

	if (activity.pageNo == 1) {
	    activity.videoAdapter.clearVideos();
	}

	if (activity.videos != null && activity.videos.size() > 0) {
	    activity.videoAdapter.appendVideos(activity.videos);
	} else {
	    ShowUtil.showToast(activity, "暂无数据！");
	}
    }
}
