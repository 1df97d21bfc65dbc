/*
 * Turns each message from DataLoader.dispatchResult into one onResult call, checked in this order:
 * no network, null, "failed" or "unlogin", else the object itself. Toasts explain the first three
 * cases: the network is off, the system is busy, or the login has expired.
 */
package com.telnevo.candybean.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.telnevo.candybean.activity.PassportActivity;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.Util;

class ResponseHandler extends Handler {
    final DataLoader loader;

    ResponseHandler(DataLoader dataLoader) {
        loader = dataLoader;
    }

    @Override
    public void handleMessage(Message msg) {
        // If the activity has been collected, the message is dropped and onResult is not called.
        Activity activity = (Activity) loader.activityRef.get();
        if (activity != null) {
            // Checked first, so with the network off even a parsed result is delivered as null.
            if (!Util.isNet(activity)) {
                ShowUtil
                        .showToast(activity, "手机网络未开启");
                loader.getCallback().onResult(null);
            } else if (msg.obj == null) {
                ShowUtil.showToast(activity,
                        "系统繁忙，请稍等一丢丢重试");
                loader.getCallback().onResult(msg.obj);
            } else if (msg.obj.toString().equals("failed")) {
                ShowUtil.showToast(activity,
                        "您的登录已失效，请重新登录");
                loader.getCallback().onResult(null);
            } else if (msg.obj.toString().equals("unlogin")) {

                    // Opens PassportActivity from the still-live activity, then reports null.
                    activity.startActivity(new Intent(activity,
                            PassportActivity.class));

                    loader.getCallback().onResult(null);

            } else {
                // "fast" also lands here and is passed on as the plain string.
                loader.getCallback().onResult(msg.obj);
            }
        }
    }

}
