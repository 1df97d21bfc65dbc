/*
 * Requests payment for one video with the current user id and video id, then reacts to the result
 * code. A code of 0 reports insufficient balance, and a positive code reports success and opens
 * the detail screen. A negative code opens the detail screen without a message, and a response
 * with no data reports failure.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class PayVideoCallback implements DataCallback<AddBackEntity> {
    final PayConfirmListener owner;
    private final VideosItem item;

    PayVideoCallback(PayConfirmListener owner,VideosItem item) {
	this.owner = owner;
	this.item=item;
    }

    @Override
    public String getResponse() {
	Map<String, Object> params = new HashMap<String, Object>();
	params.put("userId", InernationalApp.getInstance().getUserId());
	params.put("id", item.getId());
	return new HttpNetRequest(owner.adapter.activity.context).connectVerify("http://203.0.113.10/friends//android/media!feeVideo.do", params);
    }

    @Override
    public void onResult(AddBackEntity result) {
	if (result != null) {
	    if (result.getData() != null) {
		if (result.getData().getResult() == 0) {
		    ShowUtil.showToast(owner.adapter.activity.context, "余额不足,请充值！");
		} else {
		    // Example: a result of -1 skips the success toast but still reaches openDetail.
		    if(result.getData().getResult()>0){
			ShowUtil.showToast(owner.adapter.activity.context, "成功支付！");
		    }
		    owner.adapter.openDetail(item);
		}
	    } else {
		ShowUtil.showToast(owner.adapter.activity.context, "支付失败");
	    }
	}
    }
}
