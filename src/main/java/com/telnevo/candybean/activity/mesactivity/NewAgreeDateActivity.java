/*
 * Collects one contact method (phone, QQ or WeChat) for accepting a date, then either returns it
 * to the caller or submits it to the server. initView reads the date and user extras and binds the
 * views. initData fills the phone field from the stored user profile. onClick validates only the
 * first non-empty field, in the order phone, QQ, WeChat, and stores it in contactInfo as
 * "type:value". With agree_date_isg 2 that value goes back with result code 2; otherwise
 * submitContact sends it through AgreeDateRequest.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.util.ShowUtil;

public class NewAgreeDateActivity extends BaseActivity implements
		OnClickListener {

	private String objName;
	private String meName;
	EditText phoneInput;
	EditText qqInput;
	EditText wechatInput;
	private Button cancelButton;
	Button confirmButton;
	String dateId;
	private int meId;
	private int objId;
	/**
	 * Holds the "type:value" string built in onClick, for example "qq:12345". It stays null until
	 * a field passes validation.
	 */
	private String contactInfo;
	private String userHead;
	private String userName;
	private String userMobile;
	private int isFriend;
	private int rid;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			String phone = phoneInput.getText().toString().trim();
			String qq = qqInput.getText().toString().trim();
			String wechat = wechatInput.getText().toString().trim();
			// Only the first non-empty field is checked, so a filled phone field causes QQ and
			// WeChat to be ignored. Because initData fills the phone field, the user has to clear
			// it to pick another method.
			if (phone.length() > 0) {
				// Requires eleven digits starting 13, 14, 15, 17 or 18. The class [^4,\D] allows
				// any digit except 4 after 15, so 15012345678 passes and 15412345678 fails.
				if (!phone.matches("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(18[0-9])"
						+ "|(17[0-9]))\\d{8}$")) {
					ShowUtil.showToast(context, "手机号不合法");
					return;
				}
				contactInfo = "phone" + ":" + phone;

			} else if (qq.length() > 0) {
				// Requires five to ten digits with no leading zero: 10000 passes, while 1234 and
				// 01234 fail.
				if (!qq.matches("^[1-9]\\d{4,9}$")) {
					ShowUtil.showToast(context, "qq号不合法");
					return;
				}
				contactInfo = "qq" + ":" + qq;
			} else if (wechat.length() > 0) {
				// Requires a letter followed by 5 to 19 letters, digits, underscores or hyphens,
				// so 6 to 20 characters in all.
				if (!wechat.matches("^[a-zA-Z][a-zA-Z\\d_-]{5,19}$")) {
					ShowUtil.showToast(context, "微信号不合法");
					return;
				}
				contactInfo = "wechat" + ":" + wechat;
			}

			if (contactInfo != null) {
				// Started by PubSubmitListener ("agree_date_isg" 2): the contact goes back to the
				// invitation with result 2, which sends it with the invitation.
				if (getIntent().getIntExtra("agree_date_isg", 0) == 2) {
					setResult(2, new Intent().putExtra("contact", contactInfo));
					finish();
				} else
					submitContact(contactInfo);
			} else {
				ShowUtil.showToast(this, "请至少选择一种联系方式");

			}
			break;
		case R.id.cancel_button:
			finish();
			break;
		}
	}

	@Override
	protected void initView() {
		meId = getIntent().getIntExtra("agree_date_meID", 0);
		objId = getIntent().getIntExtra("agree_date_objID", 0);
		dateId = getIntent().getStringExtra("agree_date_dateID");
		objName = getIntent().getStringExtra("agree_date_objName");
		meName = getIntent().getStringExtra("agree_date_meName");
		userHead = getIntent().getStringExtra("userhead");
		userName = getIntent().getStringExtra("username");
		userMobile = getIntent().getStringExtra("usermobile");
		isFriend = getIntent().getIntExtra("isfriend", 0);
		rid = getIntent().getIntExtra("rid", 0);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		qqInput = (EditText) findViewById(R.id.qq_input);
		wechatInput = (EditText) findViewById(R.id.wechat_input);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_agree_date;
	}

	@Override
	protected void setListener() {
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// One listener instance is shared by all three input fields.
		ClearFieldsFocusListener clearFieldsListener = new ClearFieldsFocusListener(
				this);
		phoneInput.setOnFocusChangeListener(clearFieldsListener);
		qqInput.setOnFocusChangeListener(clearFieldsListener);
		wechatInput.setOnFocusChangeListener(clearFieldsListener);
	}

	@Override
	protected void initData() {
		SharedPreferences sharedPref = InernationalApp.getInstance()
				.getUserPrefs();
		// Falls back to an empty string when no mobile is stored, which leaves the phone field
		// blank.
		String phoneNumber = sharedPref.getString("mobile", "");
		phoneInput.setText(phoneNumber);
	}

	private void submitContact(String contact) {
		showWaiting();
		// Confirm is made unclickable before the request is sent, so repeated taps cannot start a
		// second request.
		confirmButton.setClickable(false);
		new DataLoader<RegistEntity>(this).requestJson(new AgreeDateRequest(this,
				contact), RegistEntity.class);
	}

}
