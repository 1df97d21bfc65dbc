/*
 * Checks the trimmed signature and starts its submission, storing the text in
 * activity.signatureText for the request to read.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.text.TextUtils;
import android.view.View;

import com.telnevo.candybean.util.ShowUtil;

class SignatureClickListener implements View.OnClickListener {
    final SignatureActivity activity;

    SignatureClickListener(SignatureActivity signatureActivity) {
        this.activity=signatureActivity;
    }

    @Override
    public void onClick(View v) {
        activity.signatureText = activity.signatureEdit.getText().toString().trim();
        if (TextUtils.isEmpty(activity.signatureText)) {
            ShowUtil.showToast(activity.context, "说点什么吧");
            return;
        }
        // Disabled before submitting so repeat taps cannot send the signature twice; the result
        // handler must re-enable it.
        activity.confirmButton.setEnabled(false);
        activity.submitSignature();
    }
}
