package com.telnevo.candybean.activity.logactivity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.telnevo.candybean.InernationalApp;

/**
 * Editing the phone number drops the saved token: it belongs to the number it was issued for. The
 * placeholder text that stood for the token in the password box goes with it.
 */
class InputChangeWatcher implements TextWatcher {
	final LoginActivity activity;

	InputChangeWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean hadToken = activity.hasToken;
		SharedPreferences.Editor editor = InernationalApp.getInstance().getUserPrefs().edit();
		editor.putString("token", null);
		editor.commit();
		activity.token = null;
		activity.hasToken = false;
		if (hadToken) {
			activity.passwordEdit.setText("");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
