/*
 * Guards the withdraw submit button: it checks that the fields for the chosen method are filled,
 * then asks for confirmation before anything is sent. A bank withdrawal needs bank name, payee,
 * card number and mobile; an ali withdrawal needs payee and account. Any empty field shows a toast
 * and returns without opening the dialog. Otherwise, confirming calls submitWithdraw through
 * SubmitConfirmListener, and cancelling only dismisses.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

class WithdrawSubmitListener implements View.OnClickListener {

	final WithDrawInfoActivity parent;

	/**
	 * Constructor for WithdrawSubmitListener.
	 */
	WithdrawSubmitListener(WithDrawInfoActivity activity) {
		super();
		parent = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		if (!"ali".equals(parent.withdrawType)) {
			if (TextUtils.isEmpty(parent.bankNameInput.getText())
					|| TextUtils.isEmpty(parent.bankPayeeNameInput.getText())
					|| TextUtils.isEmpty(parent.cardNumberInput.getText())
					|| TextUtils.isEmpty(parent.mobileInput.getText())) {
				ShowUtil.showToast(parent.context, "请完善信息");
				return;
			}
		} else {
			if (TextUtils.isEmpty(parent.aliPayeeNameInput.getText())
					|| TextUtils.isEmpty(parent.aliAccountInput.getText())) {
				ShowUtil.showToast(parent.context, "请完善信息");
				return;
			}
		}
		new AlertDialog.Builder(parent.context)
		.setTitle("提示")
		.setMessage("确定此操作吗？")
		.setPositiveButton("确定",new SubmitConfirmListener(this))
		.setNegativeButton("取消", new SubmitCancelListener(this))
		.show();
	}

}
