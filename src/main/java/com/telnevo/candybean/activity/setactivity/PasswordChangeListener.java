/*
 * Checks ChangePswActivity's password form on a tap and, if every check passes, encrypts both
 * passwords and submits them. The checks form one else-if chain, so only the first failing check
 * shows a toast. In order, they compare against the stored "pass" preference, test for empty
 * fields, compare the new and confirm fields, and match the new password against 6 to 16 letters
 * or digits. Both encrypted values are set on the activity before submitPasswordChange is called.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.telnevo.candybean.constents.CryptoUtil;
import com.telnevo.candybean.util.ShowUtil;

class PasswordChangeListener implements View.OnClickListener {

	final ChangePswActivity activity;

	/**
	 * Constructor for PasswordChangeListener.
	 */
	PasswordChangeListener(ChangePswActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// 去除输入的旧密码和新密码的前后空格
		String oldPassWord = activity.passwordInput.getText().toString().trim();
		String newPassWord = activity.newPasswordInput.getText().toString().trim();
		// 获取个人文件配置Sharedpreference对象
		SharedPreferences prefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
		// 获取用户ID
		activity.userId = prefs.getLong("userId", 0);
		// 判断如果输入的与原密码一样则弹出Toast提示
		if (activity.passwordInput.getText().toString().trim().equals(prefs.getString("pass", ""))) {
			ShowUtil.showToast(activity, "密码不能为空");
		}else // 如果原密码和新密码任一个为空，则弹出Toast提示
			if (activity.passwordInput.getText().toString().equals("") || activity.newPasswordInput
					.getText().toString().equals("")) {
				ShowUtil.showToast(activity, "密码不能为空");
			} else // 如果新密码与确认密码不一样，则弹出Toast提示
				if (!activity.newPasswordInput.getText().toString()
						.equals(activity.confirmPasswordInput.getText().toString())) {
					Toast.makeText(activity.context, "密码不一致", Toast.LENGTH_SHORT).show();
				} else // 如果新密码不满足条件则弹出Toast提示
					if (!activity.newPasswordInput.getText().toString()
							.matches("^[A-Za-z0-9]{6,16}$")) {
						// This is reached when the untrimmed new password fails the pattern. For
						// example, "abc12" (five characters) or "abc123" with a trailing space
						// both land here.
						ShowUtil.showToast(activity.context, "密码只能是6-16位的英文大小写或数字");
					} else {
						// 加密密码
						activity.newPassword = CryptoUtil.encrypt(activity.newPasswordInput
								.getText().toString());
						// The old password is encrypted exactly as typed, without trimming. The
						// new one has already passed the pattern, which allows no spaces.
						activity.oldPassword = CryptoUtil.encrypt(activity.passwordInput
								.getText().toString());
						activity.submitPasswordChange();
					}
	}

}
