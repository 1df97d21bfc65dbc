package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a verified delete for one entry and, on success, drops it locally at the stored position.
 */
class CustomDeleteTask implements DataCallback<AddBackEntity> {

    final CustomActivity activity;

    private final String itemId;
    private final String userId;
    private final int position;

    CustomDeleteTask(CustomActivity activity, String itemId, String userId, int position) {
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
        // Uses connectVerify rather than connect, unlike the list loads.
        return request.connectVerify("http://203.0.113.1/friends//android/custom!delete.do", requestParams);
    }

    @Override
    public void onResult(AddBackEntity result) {
        // Both refresh indicators stop even when the delete fails or the result is null.
        activity.refreshView.onHeaderRefreshComplete();
        activity.refreshView.onFooterRefreshComplete();
        if (result != null && result.getData() != null) {
            // Only a result above zero counts as success; zero, negative or missing data leaves
            // the lists untouched.
            if (result.getData().getResult() > 0) {
                ShowUtil.showToast(activity.context, "删除成功");
                UnreadManager.getInstance().clearItemUnread(itemId, userId, activity.context);
                // Both lists are removed at the same index, so they must hold the same entries in
                // the same order.
                activity.secondaryCustoms.remove(position);
                activity.customAdapter.getItems().remove(position);
                activity.refreshUnreadBadges();
            }
        }
    }
}
