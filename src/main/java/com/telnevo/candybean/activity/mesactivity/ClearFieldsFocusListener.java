/*
 * Keeps at most one of NewAgreeDateActivity's three contact fields filled: when the WeChat, QQ or
 * phone input gains focus, the other two are emptied.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;

import com.telnevo.candybean.R;

class ClearFieldsFocusListener implements View.OnFocusChangeListener {
    final NewAgreeDateActivity activity;
    
    ClearFieldsFocusListener(final NewAgreeDateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(View v, boolean focused) {
        // Losing focus changes nothing, and a view with any other id falls to the default branch
        // untouched; e.g. typing a phone number, then tapping the QQ field, wipes the phone text.
        if (focused) {
            switch (v.getId()) {
                case R.id.wechat_input:
                    this.activity.phoneInput.setText("");
                    this.activity.qqInput.setText("");
                    break;
                case R.id.qq_input:
                    this.activity.phoneInput.setText("");
                    this.activity.wechatInput.setText("");
                    break;
                case R.id.phone_input:
                    this.activity.wechatInput.setText("");
                    this.activity.qqInput.setText("");
                    break;
                default:
                    break;
            }
        }
    }
}
