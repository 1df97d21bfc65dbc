/*
 * Confirm handler of the pay prompt. It starts a JSON request through DataLoader, with a
 * PayVideoCallback that charges for the video and then opens its details.
 */
package com.telnevo.candybean;

import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.dialog.PayPromptListener;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.VideosItem;

class PayConfirmListener implements PayPromptListener {
    final UserVideoAdapter adapter;
    private final VideosItem item;

    PayConfirmListener(UserVideoAdapter adapter,VideosItem item) {
	this.adapter = adapter;
	this.item=item;
    }

    @Override
    public void onConfirm() {
	DataLoader<AddBackEntity> loader = new DataLoader<AddBackEntity>(
		adapter.activity.context);
	loader.requestJson(new PayVideoCallback(this,item), AddBackEntity.class);
    }
}
