/*
 * Opens an SMS composer addressed to the user's mobile number. The message is an invitation text
 * that includes the current user ID as the referral ID.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnevo.candybean.item.User;

class InviteSmsClickListener implements View.OnClickListener {
    final UserListAdapter2 adapter;
    private final User user;

    InviteSmsClickListener(UserListAdapter2 adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // Skipped when the preferences hold true under the mobile number as key. An absent key
        // defaults to false, so the composer opens.
        if (!adapter.preferences.getBoolean(user.getMobile(), false)) {
            Uri smsToUri = Uri.parse("smsto:" + user.getMobile());
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", "好朋友做的一个私人定制性的社交app，帮忙给个人气咯（" +
                    "" + "   http://www.app-home.example/index.html?id=" + adapter.userId + " ）" +
                    "复制到浏览器注册；或各安卓平台去下载“甜心盒”，注册推广人处填我的ID=" + adapter.userId);
            adapter.activity.startActivity(intent);
        }
    }
}
