// Stand-in for the app's backend: the user!* endpoints (log in).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class UserEndpoints {
	private final Store store;

	UserEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("user!login", this::login);
	}

	/**
	 * user.mobile, user.password (the password's digest, or with temporary=1 the token of an
	 * earlier login). result: 1 logged in, 0 profile incomplete, -1 wrong mobile or password,
	 * -3 refused with msg, -4 no head image yet.
	 */
	private Object login(Map<String, String> p) {
		Store.User user = store.userByMobile(p.get("user.mobile"));
		String password = p.get("user.password");
		boolean temporary = "1".equals(p.get("temporary"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (user == null || password == null
				|| !password.equals(temporary ? user.token : user.password)) {
			data.put("result", -1);
			return BackendServer.reply("账号密码不正确", data);
		}
		if (user.frozenReason != null) {
			data.put("result", -3);
			return BackendServer.reply(user.frozenReason, data);
		}
		data.put("user", userinfo(user));
		if (user.gender == null || user.birthday == null) {
			data.put("result", 0);
			return BackendServer.reply("资料不完整", data);
		}
		if (user.headImg == null) {
			data.put("result", -4);
			return BackendServer.reply("头像未通过审核", data);
		}
		if (!temporary) {
			user.token = UUID.randomUUID().toString();
		}
		data.put("user", userinfo(user));
		data.put("result", 1);
		return BackendServer.reply("登录成功", data);
	}

	/** The login user as item.UserinfoItem parses it. */
	private static Map<String, Object> userinfo(Store.User user) {
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("id", user.id);
		u.put("mobile", user.mobile);
		u.put("nickName", user.nickName);
		u.put("area", user.area);
		u.put("headImg", user.headImg);
		u.put("username", String.valueOf(user.id));
		u.put("passWord", user.hxPassword);
		u.put("temporaryPassword", user.token);
		return u;
	}
}
