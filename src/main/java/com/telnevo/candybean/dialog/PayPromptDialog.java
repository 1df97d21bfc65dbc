/*
 * A styled pay prompt whose two buttons share one click handler.
 */
package com.telnevo.candybean.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.telnevo.candybean.R;

/**
 * 付费提示：确认支付时通知监听器，取消时只关闭。
 */
public class PayPromptDialog extends Dialog implements View.OnClickListener {
	private PayPromptListener listener;

	public PayPromptDialog(Context context) {
		super(context, R.style.Dialog);
		setContentView(R.layout.pay_prompt);
		findViewById(R.id.pay_confirm).setOnClickListener(this);
		findViewById(R.id.pay_cancel).setOnClickListener(this);
	}

	public void setListener(PayPromptListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes first on either button, so the listener runs after dismissal and need
		// not close it. Without a listener, confirm just closes the prompt.
		dismiss();
		if (v.getId() == R.id.pay_confirm && listener != null) {
			listener.onConfirm();
		}
	}
}
