// Stand-in for the Aliyun OSS SDK: the type of the app's request signer. OSSService keeps the one it
// is given; the local storage it stands in for checks no signature.
package com.alibaba.sdk.android.oss.model;

public abstract class TokenGenerator {
	public abstract String generateToken(String httpMethod, String md5, String type, String date,
			String ossHeaders, String resource);
}
