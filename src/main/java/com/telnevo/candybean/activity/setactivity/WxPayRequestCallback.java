/*
 * Places a WeChat Pay order for the amount typed in AccountCharge and, once the server answers,
 * asks the user to switch to the WeChat client. getResponse sends the user id and the amount text
 * unchanged as total_fee. onResult builds a PayReq from the reply and hands it to
 * PayConfirmListener on the dialog's confirm button.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.AlertDialog;
import android.util.Log;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.entity.WXPay;
import com.telnevo.candybean.util.HttpNetRequest;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

class WxPayRequestCallback implements DataCallback<WXPay> {
	final AccountCharge charge;

	WxPayRequestCallback(AccountCharge access) {
		this.charge = access;
	}

	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		params.put("total_fee", this.charge.amountInput.getText().toString());
		return new HttpNetRequest(this.charge.context).connect("http://203.0.113.10/friends//front/wx_pay!pay.do", params);
	}

	@Override
	public void onResult(WXPay item) {
		// Re-enabled before the null check, so a failed or empty reply still lets the user tap pay
		// again.
		charge.payButton.setEnabled(true);
		if (item != null) {
			Log.d("t", item.toString());
			PayReq req = new PayReq();
			req.appId = item.getAppid();
			req.partnerId = item.getPartnerid();
			req.prepayId = item.getPrepayid();
			req.packageValue = item.getPackageValue();
			req.nonceStr = item.getNoncestr();
			req.timeStamp = item.getTimestamp();
			req.sign = item.getSign();
			new AlertDialog.Builder(charge.context)
					.setTitle("提示")
					.setMessage("下单成功，确定跳转微信客户端完成支付?")
					.setPositiveButton("立即跳转",
							new PayConfirmListener(this, req)).show();
		}
	}
	

}
