/*
 * Clears the dream input's hint once it gains focus. Losing focus leaves the hint empty.
 */
package com.telnevo.candybean.activity;

import android.view.View;

class TailorFieldOneFocusListener implements View.OnFocusChangeListener {
	final PubPersonalTailor activity;

	TailorFieldOneFocusListener(PubPersonalTailor activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.dreamInput.setHint("");
		}
	}
	
}
