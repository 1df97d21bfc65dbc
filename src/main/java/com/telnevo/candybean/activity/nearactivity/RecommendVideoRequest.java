/*
 * Loads one page of recommended videos for the current user and merges it into the fragment's
 * grid. It then shows the empty-state view when nothing is available. Only userId and the page
 * number are sent, without login.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.view.View;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.LiveVipEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐视频请求
 */
class RecommendVideoRequest implements DataCallback<LiveVipEntity> {

	final RecommendVideoFragment fragment;

	RecommendVideoRequest(RecommendVideoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		params.put("pager.pageNum", fragment.page);
		String apiString = "http://203.0.113.10/friends//android/media!recommendVideo.do";
		HttpNetRequest request = new HttpNetRequest(fragment.mContext);
		String requsetString = request.connectnoNeedLogin(apiString, params);
		return requsetString;
	}

	@Override
	public void onResult(LiveVipEntity result) {
		fragment.autoRefresh = false;
		com.yixia.camera.a.c.b("request", "3");
		fragment.pullToRefreshView.onFooterRefreshComplete();
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		if (result != null) {
			fragment.pageItem = result.getData();
			if (fragment.pageItem != null) {
				// getMrdia supplies the video list. It may be null, which the selection step below
				// checks.
				fragment.videoList = fragment.pageItem.getMrdia();
				if (fragment.page == 1) {
					fragment.adapter.clearItems();
				}
				int firstVisiblePosition = fragment.gridView
						.getFirstVisiblePosition();
				fragment.adapter.addItems(fragment.videoList);
				// Later pages keep the scroll near where it was, moving 2 rows down, or fewer when
				// under 2 videos came back.
				if (fragment.page > 1 && fragment.videoList != null) {
					fragment.gridView
							.setSelection(firstVisiblePosition
									+ (fragment.videoList.size() > 1 ? 2
											: fragment.videoList.size()));
				}
			}
		}
		// actionView shows only when the adapter is empty and the stored page item has no video
		// list. For example, a null first reply shows it, while an empty but non-null list hides
		// it.
		if (fragment.adapter.getCount() == 0
				&& (fragment.pageItem == null || fragment.pageItem.getMrdia() == null)) {
			fragment.actionView.setVisibility(View.VISIBLE);
		} else {
			fragment.actionView.setVisibility(View.GONE);
		}
	}

}
