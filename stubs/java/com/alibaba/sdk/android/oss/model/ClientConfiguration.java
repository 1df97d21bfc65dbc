// Stand-in for the Aliyun OSS SDK: connection settings (recorded only; the stand-in has no network).
package com.alibaba.sdk.android.oss.model;

public class ClientConfiguration {
	private int connectTimeout, socketTimeout, maxConnections;

	/**
	 * These values are only stored, because no connection is made; in the OSS SDK they limit its
	 * network requests.
	 */
	public void setConnectTimeout(int ms) {
		connectTimeout = ms;
	}

	public void setSocketTimeout(int ms) {
		socketTimeout = ms;
	}

	public void setMaxConnections(int count) {
		maxConnections = count;
	}
}
