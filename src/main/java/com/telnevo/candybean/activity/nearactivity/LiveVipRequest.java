/*
 * Sends the nearby-square request for TailorSquareFragment and writes the parsed result back into
 * that fragment's package-visible fields. The filter values are fixed when the object is built,
 * while location, user id and page number are read only when getResponse runs. getResponse returns
 * the raw response string and onResult receives the parsed LiveVipEntity. onResult ends the
 * pull-to-refresh indicators and then fills the shared adapter.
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

/**
 * 根据用户当前位置，获取广场的相关数据
 */
class LiveVipRequest implements DataCallback<LiveVipEntity> {
  final TailorSquareFragment fragment;

  /**
   * The user's saved filter values, sent unchanged as screenGender, screenStruts and screenType.
   */
  private final String gender;
  private final String status;
  private final String type;

  LiveVipRequest(TailorSquareFragment fragment, String sexPreference,
                 String statusPreference, String typePreference) {
    this.fragment = fragment;
    this.gender = sexPreference;
    this.status = statusPreference;
    this.type = typePreference;
  }

  @Override
  public String getResponse() {
    Map<String, Object> param = new HashMap<String, Object>();
    Object longitude = LocationHolder.longitude;
    Object latitude = LocationHolder.latitude;
    // A missing coordinate is sent as 0 rather than left out, so both keys are always present.
    param.put("longitude", longitude == null ? 0 : longitude);
    param.put("latitude", latitude == null ? 0 : latitude);
    param.put("userId",
        InernationalApp.getInstance().getUserId());
    param.put("screenGender", gender);
    param.put("screenStruts", status);
    param.put("screenType", type);
    // Read at call time, so it includes any increment loadMore made before the request started.
    param.put("pager.pageNum", fragment.pageNum);

    HttpNetRequest request = new HttpNetRequest(fragment.mContext);
    Log.e("livevip", "网络数据请求中");
    return request.connectnoNeedLogin(
        "http://203.0.113.10/friends//android/square!nearbyScreen.do", param);
  }

  @Override
  public void onResult(LiveVipEntity entity) {
    Log.e("request", "2");
    // Both indicators stop before the null checks, so the spinner ends even for a null entity or
    // null data.
    fragment.refreshView.onFooterRefreshComplete();
    fragment.refreshView.onHeaderRefreshComplete();
    // Cleared on every result, including a null one, so a later lazyLoad does not force another
    // header refresh.
    fragment.needRefresh = false;
    if (entity != null) {
      fragment.liveVip = entity.getData();
      if (fragment.liveVip != null) {
        fragment.squareItems = fragment.liveVip.getCustomSquare();
        // Page 1 replaces the list; later pages keep the earlier items and append to them.
        if (fragment.pageNum == 1)
          fragment.adapter.clearItems();
        // The first visible row is taken before appending so the scroll position can be restored
        // afterwards.
        int lastIndex = fragment.squareList.getFirstVisiblePosition();
        fragment.adapter.addItems(fragment.squareItems);
        if (fragment.pageNum > 1) {
          int size = fragment.squareItems.size();
          // Moves at most two rows forward: with the first visible row at 10, a page of 20 items
          // selects 12, one item selects 11, and an empty page stays at 10.
          fragment.squareList.setSelection(lastIndex + (size > 1 ? 2 : size));
        }
      }
    }
  }
}
