/*
 * When the payment dialog is confirmed, registers the request's app id with the WeChat API held by
 * payHelper.charge and sends the prepared PayReq.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelpay.PayReq;

class PayConfirmListener implements DialogInterface.OnClickListener {
    final WxPayRequestCallback payHelper;
    private final PayReq req;

    PayConfirmListener(WxPayRequestCallback payHelper, PayReq req) {
        this.payHelper = payHelper;
        this.req = req;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.payHelper.charge.wxApi.registerApp(this.req.appId);
        this.payHelper.charge.wxApi.sendReq(this.req);
    }
}
