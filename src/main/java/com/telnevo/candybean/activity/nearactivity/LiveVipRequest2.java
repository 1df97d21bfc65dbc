/*
 * Loads one page of nearby active users for LiveVipFragment and merges it into the fragment's
 * list. getResponse builds a form from the filters, the shared coordinates in LocationHolder and
 * the fragment's paging state, then posts it without login. onResult stores the page, replaces the
 * adapter's items on page 1 or appends them on later pages, and ends both refresh animations.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.util.Log;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.constents.LocationHolder;
import com.telnevo.candybean.entity.LiveVipEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class LiveVipRequest2 implements DataCallback<LiveVipEntity> {

	final LiveVipFragment fragment;
	private final String gender;
	private final String userId;
	private final String sortType;
	private final String city;

	LiveVipRequest2(LiveVipFragment fragment, String gender, String userId,
			String city, String sortType) {
		this.fragment = fragment;
		this.gender = gender;
		this.userId = userId;
		this.city = city;
		this.sortType = sortType;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("gender", gender);
		params.put("userId", userId);
		// Strips every 不限 from the city, so an unfiltered choice is sent as a shorter or empty
		// string.
		params.put("city", city.replaceAll("不限", ""));
		params.put("longitude", LocationHolder.longitude);
		params.put("latitude", LocationHolder.latitude);
		params.put("myId", InernationalApp.getInstance().getUserId());
		// Before the first reply pageItem is null, so pageCount 0 and loadMoreTimes 1 are sent.
		params.put("pageCount", fragment.pageItem == null ? 0 : fragment.pageItem.getPageCount());
		params.put("loadMoreTimes", fragment.pageItem == null ? 1 : fragment.pageItem.getLoadMoreTimes());
		params.put("sortType", sortType);
		params.put("pager.pageNum", fragment.page);
		params.put("pager.pageSize", "30");
		params.put("customSquare.address", fragment.keyword);
		String apiString = "http://203.0.113.10/friends//android/search!active.do";
		HttpNetRequest request = new HttpNetRequest(fragment.mContext);
		Log.e("livevip", "网络数据请求中");
		String requsetString = request.connectnoNeedLogin(apiString, params);
		return requsetString;
	}

	@Override
	public void onResult(LiveVipEntity result) {
		Log.e("request", "1");
		// Both refresh indicators are ended before the null checks, so a failed or empty reply
		// still stops them.
		fragment.autoRefresh = false;
		fragment.pullToRefreshView.onFooterRefreshComplete();
		fragment.pullToRefreshView.onHeaderRefreshComplete();
		if (result != null) {
			fragment.pageItem = result.getData();
			if (fragment.pageItem != null) {
				fragment.userList = fragment.pageItem.getUserList();
				if (fragment.page == 1) {
					fragment.adapter.clearItems();
				}
				int firstVisiblePosition = fragment.listView
						.getFirstVisiblePosition();
				fragment.adapter.addItems(fragment.userList);
				if (fragment.page > 1) {
					// On later pages the list moves 2 rows past the old first visible row, or by
					// the page size when it has 0 or 1 users. For example, row 10 with 30 new
					// users goes to row 12.
					fragment.listView
							.setSelection(firstVisiblePosition
									+ (fragment.userList.size() > 1 ? 2
											: fragment.userList.size()));
				}
			}
		}
	}
}
