// Stand-in for the Mob page framework's shell activity: shows the FakeActivity named by the
// intent extra and forwards lifecycle and key calls to it. Listed in the app's manifest.
package com.mob.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Shows the page registered under the intent's key, finishing at once if none is found, and
 * forwards lifecycle, key and back presses to it; the registry entry is dropped only when
 * finishing.
 */
public class MobUIShell extends Activity {
	static final String EXTRA_PAGE = "com.mob.tools.page";
	private static final Map<String, FakeActivity> pages = new ConcurrentHashMap<String, FakeActivity>();
	private static final AtomicLong nextKey = new AtomicLong();

	private FakeActivity page;

	static String register(FakeActivity page) {
		String key = String.valueOf(nextKey.incrementAndGet());
		pages.put(key, page);
		return key;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String key = getIntent().getStringExtra(EXTRA_PAGE);
		page = key == null ? null : pages.get(key);
		if (page == null) {
			finish();
			return;
		}
		page.activity = this;
		page.onCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (page != null) {
			page.onResume();
		}
	}

	@Override
	protected void onPause() {
		if (page != null) {
			page.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (page != null) {
			page.onDestroy();
			if (isFinishing()) {
				pages.remove(getIntent().getStringExtra(EXTRA_PAGE));
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (page != null && page.onKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		if (page != null && page.onKeyEvent(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
			return;
		}
		super.onBackPressed();
	}
}
