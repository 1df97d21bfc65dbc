package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a verified delete for one entry and removes it from both lists at the stored position.
 */
class DateDeleteTask implements DataCallback<AddBackEntity> {

    final DateActivity activity;

    private final String itemId;
    private final String userId;
    private final int position;

    DateDeleteTask(DateActivity activity, String itemId, String userId, int position) {
        this.activity = activity;
        this.itemId = itemId;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public String getResponse() {
        Map<String, Object> requestParams = new HashMap<String, Object>();
        HttpNetRequest request = new HttpNetRequest(activity.context);
        requestParams.put("id", itemId);
        requestParams.put("userId", userId);
        return request.connectVerify("http://203.0.113.1/friends//android/general!delete.do", requestParams);
    }

    @Override
    public void onResult(AddBackEntity result) {
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.onFooterRefreshComplete();
        if (result != null && result.getData() != null) {
            // Only a result above zero is treated as success; otherwise neither list changes.
            if (result.getData().getResult() > 0) {
                ShowUtil.showToast(activity.context, "删除成功");
                UnreadManager.getInstance().clearItemUnread(itemId, userId, activity.context);
                // Removing from both at one index assumes the two lists are aligned.
                activity.otherList.remove(position);
                activity.adapter.removeItem(position);
                activity.refreshUnreadBadges();
            }
        }
    }
}
