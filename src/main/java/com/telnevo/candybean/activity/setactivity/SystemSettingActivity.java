/*
 * Settings screen that sends each menu row to its own screen or dialog: password change, message
 * list, help, about pages, update check and exit. All rows share one onClick switch keyed on view
 * id. The about and exit actions build their dialogs into the inherited dialog field, so only the
 * one assigned last is reachable through it. The about items cancel whatever that field holds at
 * the moment they are clicked.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadStore;
import com.telnevo.candybean.base.BaseActivity;

public class SystemSettingActivity extends BaseActivity implements OnClickListener {

	private TextView versionTV;
	
	@Override
	protected void initView() {
		findViewById(R.id.tv_changePassword).setOnClickListener(this);
		findViewById(R.id.tv_message).setOnClickListener(this);
		findViewById(R.id.tv_help).setOnClickListener(this);
		findViewById(R.id.about_us).setOnClickListener(this);
		findViewById(R.id.version_check).setOnClickListener(this);
		findViewById(R.id.tv_exit).setOnClickListener(this);
		versionTV = (TextView) findViewById(R.id.tv_version);
		TextView setingTitle = (TextView) findViewById(R.id.tv_head_middle);
		setingTitle.setText(R.string.sys_setting);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_systemsetting;
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		versionTV.setText("当前版本:"+InernationalApp.getInstance()
				.getVersionName());
	}

	@Override
	public void onClick(View v) {
		// Ids that are not listed in the switch fall through with no action.
		switch (v.getId()) {
		case R.id.tv_changePassword:// 修改密码
			Intent changePasswordIntent = new Intent(SystemSettingActivity.this, ChangePswActivity.class);
			startActivity(changePasswordIntent);
			break;
		case R.id.tv_message://消息池
			Intent messageIntent = new Intent(SystemSettingActivity.this, MessageActivity.class);
			startActivity(messageIntent);
			break;
		case R.id.about_us://关于我们
			showPopupDialog();
			break;
		case R.id.tv_help://帮助
			Intent iIntent = new Intent(context,HelpActivity.class);
			startActivity(iIntent);
			break;
		case R.id.version_check://版本检测
			UnreadStore us = new UnreadStore(context);
			us.printAll();
			checkUpdate();
			break;
		case R.id.tv_exit://退出
			showExitDialog();
			break;
		}

	}
	private void checkUpdate() {
		com.umeng.update.c.a(new UpdateCheckListener(this));
		com.umeng.update.c.a(context);
	}
	/**
	 * 退出：注销登录或退出应用
	 */
	private void showExitDialog() {
		// The exit dialog uses the SelectDialog style with logout, exit-app and cancel buttons.
		// Each button's listener is built with this activity as its only argument.
		dialog = new Dialog(this, R.style.SelectDialog);
		dialog.setContentView(R.layout.setting_dialog);
		dialog.findViewById(R.id.btn_logout).setOnClickListener(new LogoutClickListener(this));
		dialog.findViewById(R.id.btn_exit_app).setOnClickListener(new ExitAppClickListener(this));
		dialog.findViewById(R.id.btn_cancel).setOnClickListener(new ExitCancelClickListener(this));
		dialog.show();
	}
	public void showPopupDialog() {
		dialog = new Dialog(this, R.style.SelectDialog);
		dialog.setContentView(R.layout.popup1);
		LinearLayout aboutUsItem = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.select_btn_camera);
		LinearLayout aboutAppItem = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.select_btn_photos);
		Window dialogWindow = dialog.getWindow();
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay(); 
		LayoutParams params = dialogWindow.getAttributes();
		// The dialog width is 80% of the display width, truncated to an int. A 1080-pixel-wide
		// screen gives 864 pixels. The height is left as the layout sets it.
		params.width = (int) (display.getWidth() * 0.8);    
		dialogWindow.setAttributes(params);
		dialog.show();
		// These listeners are attached after show(). Each one opens a page and then cancels the
		// dialog held in the field at click time. That may not be the dialog created here if
		// another dialog has replaced it since.
		aboutUsItem.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SystemSettingActivity.this,
						AboutUsActivity.class);
				startActivity(intent);
				dialog.cancel();
			}
		});
		aboutAppItem.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SystemSettingActivity.this,
							AboutActivity.class);
					startActivity(intent);
				dialog.cancel();
			}
		});

	}
}
