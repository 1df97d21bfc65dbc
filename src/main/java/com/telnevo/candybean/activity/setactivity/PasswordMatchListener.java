/*
 * Checks that the new password and its confirmation match after trimming, and shows a mismatch
 * toast if they differ.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.Toast;

class PasswordMatchListener implements View.OnClickListener{

	final FindpswActivity owner;
	
	PasswordMatchListener(FindpswActivity activity){
		this.owner = activity;
	}
	@Override
	public void onClick(View v) {
		String password=owner.passwordEdit.getText().toString().trim();
		String confirmPassword=owner.confirmEdit.getText().toString().trim();
		// Trimming happens first, so "abc " and "abc" count as equal. On a match nothing happens.
		if(!password.equals(confirmPassword)){
		//密码输入不正确
		Toast.makeText(owner, "密码输入不一致",2000).show();
		}
	}
	
		
}
