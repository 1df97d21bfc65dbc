/*
 * Deletes one square on the server and, on success, clears its unread marks, removes it at the
 * same position from the host's personal list and the adapter, then recounts unread items. Both
 * refresh indicators are stopped first, whatever the outcome.
 */
package com.telnevo.candybean.activity.mesactivity;

import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class DeleteSquareCallback implements DataCallback<AddBackEntity> {

    final SquareActivity activity;
    private final String squareId;
    private final String userId;
    /**
     * Index of the item in both personalSquares and the adapter's list; both lists must hold the
     * same item at this index when the result arrives.
     */
    private final int position;
    
    DeleteSquareCallback(SquareActivity _host, String id, String uid, int pos) {
        this.activity = _host;
        squareId = id;
        userId = uid;
        position = pos;
    }

    @Override
    public String getResponse() {
        Map<String, Object> formMap = new HashMap<String, Object>();
        HttpNetRequest http = new HttpNetRequest(activity.context);
        formMap.put("id", squareId);
        formMap.put("userId", userId);
        String serverURL = "http://203.0.113.10/friends//android/square!delete.do";
        return http.connectVerify(serverURL, formMap);
    }

    @Override
    public void onResult(AddBackEntity result) {
        activity.pullToRefreshView.onHeaderRefreshComplete();
        activity.pullToRefreshView.onFooterRefreshComplete();
        if (result != null) {
            if (result.getData() != null) {
                if (result.getData().getResult() > 0) {
                    ShowUtil.showToast(activity.context, "删除成功");
                    UnreadManager.getInstance().clearItemUnread(squareId
                            , userId, activity.context);
                    // personalSquares must be non-null here; SquareListPageCallback creates it on
                    // the first page load.
                    activity.personalSquares.remove(position);
                    activity.adapter.getItems().remove(position);
                    activity.refreshUnreadCounts();
                }
            }
        }
    }
}
