/*
 * Prefills WithDrawInfoActivity's payout form with the details saved for the chosen method.
 * getResponse asks for way 1 when withdrawType is "ali" and way 2 otherwise, the same codes
 * WithdrawApplyCallback sends. onResult re-enables the submit button first. It then copies the
 * returned withdrawal record into either the four bank fields or the two ali fields.
 */
package com.telnevo.candybean.activity.setactivity;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.base.DataCallback;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.BackItem;
import com.telnevo.candybean.item.Withdrawal;
import com.telnevo.candybean.util.HttpNetRequest;

import java.util.HashMap;
import java.util.Map;

class WithdrawInfoCallback implements DataCallback<AddBackEntity> {

	final WithDrawInfoActivity activity;

	/**
	 * Constructor for WithdrawInfoCallback.
	 */
	WithdrawInfoCallback(WithDrawInfoActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see com.telnevo.candybean.base.DataCallback#onResult(java.lang.Object)
	 */
	@Override
	public void onResult(AddBackEntity result) {
		// The button is enabled before any null check, so the form can be submitted even when the
		// request returned nothing to prefill.
		activity.submitButton.setEnabled(true);
		if (result != null) {
			BackItem data = result.getData();
			if (data != null) {
				Withdrawal withdrawals = data.getWithdrawals();
				if (withdrawals != null) {
					if (!"ali".equals(activity.withdrawType)) {
						activity.bankNameInput.setText(withdrawals.getBankName());
						activity.bankPayeeNameInput.setText(withdrawals.getUsername());
						activity.cardNumberInput.setText(withdrawals.getCardNumber());
						activity.mobileInput.setText(withdrawals.getMobile());
					} else {
						// For ali, the saved cardNumber holds the account. This matches the apply
						// call, which sends aliAccountInput as withdrawals.cardNumber.
						activity.aliPayeeNameInput.setText(withdrawals.getUsername());
						activity.aliAccountInput.setText(withdrawals.getCardNumber());
					}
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
		params.put("way", !"ali".equals(activity.withdrawType)?2:1);
		String load = new HttpNetRequest(activity.context).connectVerify("http://203.0.113.10/friends//android/withdrawals!query.do",params);
		return load;
		
	}

}
