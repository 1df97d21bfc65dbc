/*
 * Copies the text shown in WinActivity's shareLinkText to the system clipboard on click, then
 * confirms with a toast.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

class CopyClickListener implements View.OnClickListener {
    final WinActivity activity;

    CopyClickListener(WinActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the legacy android.text.ClipboardManager, whose setText stores plain text.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(activity.shareLinkText.getText());

        ShowUtil.showToast(activity.context, "复制成功");
    }
}
