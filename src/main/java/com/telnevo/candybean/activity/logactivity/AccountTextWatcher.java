/*
 * Clears the saved login token whenever the account text changes, so a stale token is never sent
 * together with a different account.
 */
package com.telnevo.candybean.activity.logactivity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.telnevo.candybean.InernationalApp;

class AccountTextWatcher implements TextWatcher{
	final LoginActivity activity;

	AccountTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// commit writes at once, so the next LoginCallback request sends the encrypted password
		// with temporary set to 0 instead of a token.
		SharedPreferences.Editor editor = InernationalApp.getInstance().getUserPrefs().edit();
		editor.putString("token", null);
		editor.commit();
		activity.token = null;
		activity.hasToken = false;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
}
