package com.telnevo.candybean;

/**
 * Gives the OSS client the authorization of a request: the request's description
 * (method, MD5, type, date, headers, resource) in the user's name.
 */
class TokenGenerator extends com.alibaba.sdk.android.oss.model.TokenGenerator {
	final InernationalApp app;

	TokenGenerator(InernationalApp app) {
		this.app = app;
	}

	@Override
	public String generateToken(String httpMethod, String md5, String type, String date,
			String ossHeaders, String resource) {
		return "OSS " + app.getUserId() + ":" + httpMethod + "\n" + md5 + "\n" + type + "\n"
				+ date + "\n" + ossHeaders + resource;
	}
}
