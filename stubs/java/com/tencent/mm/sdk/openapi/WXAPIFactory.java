// Stand-in for the WeChat SDK: a phone with WeChat installed. It takes a payment request and never
// pays it (billing answers unpaid); the requests it was given are kept in `sent`.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {
	/** Every request handed to WeChat, in order. */
	public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				// Always true here; the real SDK checks whether WeChat is actually installed.
				return true;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				sent.add(req);
				return true;
			}
		};
	}
}
