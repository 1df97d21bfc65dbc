/*
 * Loads one page of feed posts and merges it into FriendsActivity's adapter. getResponse picks the
 * request from activity.pageType and sends activity.pageIndex and pageSize. onResult stores the
 * parsed data in activity.dynItem, rebuilds or extends the adapter, then shows or hides the
 * empty-state text. Both methods read the activity's page fields instead of taking arguments, so
 * those fields must be set before the request runs.
 */
package com.telnevo.candybean.activity.setactivity;

import android.util.Log;
import android.view.View;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.upload.UploadTask;
import com.telnevo.candybean.activity.upload.UploadTaskService;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.DynamicEntity;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DynamicListCallback implements DataCallback<DynamicEntity> {
	final FriendsActivity activity;
	
	DynamicListCallback(FriendsActivity activity){
		this.activity = activity;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
        HttpNetRequest request = new HttpNetRequest(activity.context);
        String result;
        // pageType 1 is the friends feed for the signed-in user, whose id is read from prefs with
        // 0 when the key is absent. Any other value lists the posts of activity.targetUserId.
        if (activity.pageType == 1) {
        	params.put("userId", activity.prefs.getLong("userId", 0L));
            params.put("pager.pageNum", activity.pageIndex);
            params.put("pager.pageSize", activity.pageSize);
            result = request.connect("http://203.0.113.10/friends//android/dynamic!friendsDynamic.do", params);
        } else {
        	params.put("userId", activity.targetUserId);
            params.put("pager.pageNum", activity.pageIndex);
            params.put("pager.pageSize", activity.pageSize);
            result = request.connect("http://203.0.113.10/friends//android/dynamic!selectall.do", params);
        }
        return result;
	}

	@Override
	public void onResult(DynamicEntity item) {
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();
		if (item != null) {
			activity.dynItem = item.getData();
			if (activity.dynItem != null) {
				ArrayList<DY> list = activity.dynItem.getDynamic();
				// Page 1 replaces the list and every later page is appended. If page 1 held 10
				// items and page 2 returns 10 more, the adapter ends with 20.
				if (activity.pageIndex == 1) {
					activity.adapter.clearItems();
					if (activity.pageType == 1) {
						UploadTaskService.getInstance();
						List<UploadTask> taskList = UploadTaskService.getUserTasks();
						ArrayList<DY> locallist = new ArrayList<DY>();

								Log.d("friendsActivity",activity.adapter.getCount()+"");
						// Pending local uploads of type dy go first, then whatever the adapter
						// still holds after the clear, then the server page. The cast relies on
						// every dy task being a DY.
						for (UploadTask taskItem : taskList) {
							if(UploadTask.TaskType.dy ==  taskItem.getTaskType()){
								locallist.add((DY)taskItem);
								Log.d("friendsActivity", "add task");
							}
						}
						locallist.addAll(activity.adapter.getItems());
						locallist.addAll(list);
						Log.d("friendsActivity",taskList.toString()+activity.adapter.getCount());
						activity.adapter.setItems(locallist);  
						
					} else
						activity.adapter.addItems(list);
				} else
					activity.adapter.addItems(list);

				// Checked after the merge, so pending local posts on their own are enough to keep
				// the empty text hidden.
				if (activity.adapter.isEmpty()) {
						if (activity.pageType == 1) {
							activity.emptyText.setText(R.string.nodata_myfriend);
						} else {
							activity.emptyText.setText(R.string.nodata_dy);
						}
						activity.emptyText.setVisibility(View.VISIBLE);
				} else {
					activity.emptyText.setVisibility(View.GONE);
				}
			}
		}
	}
	
}
