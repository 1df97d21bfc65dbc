/*
 * Clears the expression input's hint once it gains focus. Losing focus leaves the hint empty.
 */
package com.telnevo.candybean.activity;

import android.view.View;

class TailorFieldTwoFocusListener implements View.OnFocusChangeListener {
	final PubPersonalTailor activity;

	TailorFieldTwoFocusListener(PubPersonalTailor activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.expressionInput.setHint("");
		}
	}

}
