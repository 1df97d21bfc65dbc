package com.telnevo.candybean.adapter;

import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

/**
 * The row's button: copies the row's text to the clipboard.
 */
class ItemButtonClickListener implements View.OnClickListener {

	final ClipboardListAdapter adapter;
	private final int position;

	ItemButtonClickListener(ClipboardListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.clipboardManager.setText(adapter.items[position]);
		ShowUtil.showToast(adapter.context, "复制成功");
	}
}
