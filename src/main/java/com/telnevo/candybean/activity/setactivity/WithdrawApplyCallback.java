/*
 * Sends a withdrawal application from WithDrawInfoActivity and reports the outcome. getResponse
 * chooses fields by withdrawType. "ali" sends way 1 with the ali payee name and account; any other
 * value sends way 2 with the bank payee and card number. Bank name and mobile are always sent.
 * onResult shows a success toast and closes the screen on result 1, shows an insufficient-balance
 * toast on 0, and does nothing for any other value.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.util.HttpNetRequest;
import com.telnevo.candybean.util.ShowUtil;

import java.util.HashMap;
import java.util.Map;

class WithdrawApplyCallback implements DataCallback<AddBackEntity> {

	final WithDrawInfoActivity activity;

	/**
	 * Constructor for WithdrawApplyCallback.
	 */
	WithdrawApplyCallback(WithDrawInfoActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(AddBackEntity result) {
		if (result != null) {
			BackItem backItem = result.getData();
			if (backItem != null) {
				if (backItem.getResult() == 1) {
					ShowUtil.showToast(activity.context, "申请提现成功");
					activity.finish();
				}else if(backItem.getResult() == 0){
					ShowUtil.showToast(activity.context, "申请提现失败，账户余额不足");
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#getResponse()
	 */
	@Override
	public String getResponse() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", InernationalApp.getInstance().getUserId());
		// Any withdrawType other than exactly "ali", including null, counts as bank. Putting the
		// constant first keeps a null type from throwing.
		params.put("withdrawals.way", !"ali".equals(activity.withdrawType)?2:1);
		params.put("integral", activity.inputMode);
		// The values put here are the Editable objects from getText, not Strings; how they become
		// request text depends on HttpNetRequest.
		params.put("withdrawals.username", !"ali".equals(activity.withdrawType)?activity.bankPayeeNameInput.getText():activity.aliPayeeNameInput.getText());
		params.put("withdrawals.cardNumber", !"ali".equals(activity.withdrawType)?activity.cardNumberInput.getText():activity.aliAccountInput.getText());
		params.put("withdrawals.bankName", activity.bankNameInput.getText());
		params.put("withdrawals.mobile", activity.mobileInput.getText());
		return new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/withdrawals!apply.do", params);
	}

}
