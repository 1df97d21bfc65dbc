/*
 * Loads the current user's commission data and applies it to WinActivity's views. getResponse
 * posts activity.myUserId and returns the raw reply, and onResult applies a parsed GongyinEntity:
 * it sets the invite controls, refills the commission list and shows the invited-user count.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.text.Html;
import android.view.View;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.GongyinEntity;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class CommissionLoadCallback2 implements DataCallback<GongyinEntity> {
    final WinActivity activity;

    CommissionLoadCallback2(WinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(GongyinEntity result) {
        // A null entity or null data leaves every view exactly as it was.
        if (result==null||result.getData()==null)
        {
            return;
        }
        // The threshold is strict: a count of 6 or more shows the invite button and banner, and 5
        // or less hides them while keeping their space (INVISIBLE, not GONE).
        if(result.getData().getCount()>5){
            activity.inviteButton.setVisibility(View.VISIBLE);
            activity.bannerImage.setVisibility(View.VISIBLE);
        }
        else{
            activity.inviteButton.setVisibility(View.INVISIBLE);
            activity.bannerImage.setVisibility(View.INVISIBLE);
        }
        // Null and empty lists take the same branch, and the adapter is not cleared there, so rows
        // from an earlier result stay.
        if (result.getData().getCommission()==null||result.getData().getCommission().size()==0)
        {
            activity.countText.setVisibility(View.VISIBLE);

            activity.emptyLayout.setVisibility(View.GONE);
            activity.shareIcon.setVisibility(View.GONE);
        }else {
            // Clearing before addItems stops a repeated load from appending the same rows twice.
            activity.commissionAdapter.clearItems();
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.commissions = result.getData().getCommission();
            activity.commissionAdapter.addItems(activity.commissions);
            activity.commissionListView.setAdapter(activity.commissionAdapter);
        }
        // The user count is concatenated into HTML, so 3 renders the 已邀请 label followed by 3人 in
        // red.
        activity.invitedCountText.setText(Html.fromHtml("已邀请<font color=\"#ff0000\">" + result.getData().getUsers()+ "人</font>"));
    }

    @Override
    public String getResponse() {
        Map<String,Object> parameters=new HashMap<String,Object>();
        parameters.put("userId", activity.myUserId);
        HttpNetRequest request=new HttpNetRequest(this.activity.context);
        return request.connect("http://203.0.113.10/friends//android/commission!commis.do", parameters);
    }
}
