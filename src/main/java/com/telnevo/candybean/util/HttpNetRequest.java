/*
 * Every public request method ends in post(). post form-encodes the map, sends it to the address
 * as rewritten by hostUrl, and returns the body of a 200 answer as UTF-8 text. connectVerify first
 * adds the stored mobile and token to the map; the other methods send it as given. The
 * constructors keep no state, so one instance can serve any number of calls.
 */
package com.telnevo.candybean.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnevo.candybean.InernationalApp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求：把参数以表单 POST 到给定地址，返回服务器的正文；网络失败返回 null。
 * When InernationalApp.hostUrl is set, the request goes to that host with the same path.
 */
public class HttpNetRequest {
	/**
	 * Applies to both connecting and reading, so a request can wait up to 15 seconds at each
	 * stage.
	 */
	private static final int TIMEOUT = 15 * 1000;

	public HttpNetRequest() {
	}

	public HttpNetRequest(Context context) {
	}

	public String connect(String url, Map<String, Object> params) {
		return post(url, params);
	}

	public String connectnoNeedLogin(String url, Map<String, Object> params) {
		return post(url, params);
	}

	/**
	 * Sent before the login is complete (e.g. the head image of a new account).
	 */
	public String connectVerifyoffline(String url, Map<String, Object> params) {
		return post(url, params);
	}

	/**
	 * Needs the stored login: "unlogin" without it; the server answers "failed" for an expired
	 * token.
	 */
	public String connectVerify(String url, Map<String, Object> params) {
		SharedPreferences sp = InernationalApp.getInstance().getUserPrefs();
		String mobile = sp.getString("mobile", null);
		String token = sp.getString("token", null);
		if (mobile == null || token == null) {
			return "unlogin";
		}
		// Changes the caller's map in place, so the map must be mutable and still holds these two
		// entries after the call.
		params.put("verify.mobile", mobile);
		params.put("verify.token", token);
		return post(url, params);
	}

	public static String hostUrl(String url) {
		String host = InernationalApp.hostUrl;
		// https and any other non-http addresses are left unchanged.
		if (host == null || !url.startsWith("http://")) {
			return url;
		}
		// The path starts at the first slash after the scheme, for example "/api/login", and is
		// appended to the host; an address with no path maps to the host alone.
		int slash = url.indexOf('/', "http://".length());
		return host + (slash < 0 ? "" : url.substring(slash));
	}

	private String post(String url, Map<String, Object> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, Object> e : params.entrySet()) {
				// Null values are left out. The rest are joined as URL-encoded key=value pairs in
				// the map's iteration order, so a="x y", b=null, c=3 gives "a=x+y&c=3".
				if (e.getValue() == null) {
					continue;
				}
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(hostUrl(url)).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 gives null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every path, whether the request succeeds or fails.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
