// Stand-in for the Mob page framework: a page object shown inside the shell activity MobUIShell,
// which hands it its lifecycle calls and back/key presses.
package com.mob.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

public class FakeActivity {
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** The shell activity showing this page; set before onCreate. */
	public Activity activity;

	public void onCreate() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	/** Return true when the key was handled; false lets the activity handle it. */
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}

	/** Opens this page in a new MobUIShell; extras of the given intent (may be null) are kept. */
	public void show(Context context, Intent intent) {
		Intent i = intent == null ? new Intent() : new Intent(intent);
		i.setClass(context, MobUIShell.class);
		i.putExtra(MobUIShell.EXTRA_PAGE, MobUIShell.register(this));
		if (!(context instanceof Activity)) {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(i);
	}

	public Context getContext() {
		return activity;
	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public void finish() {
		if (activity != null) {
			activity.finish();
		}
	}

	public void runOnUIThread(Runnable r) {
		mainHandler.post(r);
	}

	public void runOnUIThread(Runnable r, long delayMillis) {
		mainHandler.postDelayed(r, delayMillis);
	}
}
