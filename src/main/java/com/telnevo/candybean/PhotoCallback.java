/*
 * Loads one page of a user's photos and merges it into PhotoAdapter. getResponse posts the page
 * number pageNo, a page size of 30 and the viewed user's objId. onResult stops both
 * pull-to-refresh indicators, stores the page data on the activity, and then either replaces the
 * list (page 1) or appends to it.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.PhotoEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class PhotoCallback implements DataCallback<PhotoEntity> {
    final UserPhotoActivity activity;

    PhotoCallback(UserPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(PhotoEntity entity) {
        // Both indicators are cleared first, so they stop even when the reply is null.
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.onFooterRefreshComplete();
        if (entity != null) {
            activity.photoItem = entity.getData();
            if (activity.photoItem != null) {
                activity.photos = activity.photoItem.getPhotos();
                // Page 1 means a fresh load: the list is cleared even if this page has no photos,
                // which leaves it empty and shows the no-data toast.
                if (activity.pageNo == 1) {
                    activity.photoAdapter.clear();
                }
                if (activity.photos != null) {
                    activity.photoAdapter.addItems(activity.photos);
                } else {
                    ShowUtil.showToast(activity, "暂无数据！");
                }
            }
        }
    }

    @Override
    public String getResponse() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pager.pageNum", activity.pageNo);
        map.put("pager.pageSize", "30");
        map.put("userId", activity.objId);
        HttpNetRequest request = new HttpNetRequest(activity.context);
        return request.connect("http://203.0.113.10/friends//android/photo!show.do", map);
    }
}
