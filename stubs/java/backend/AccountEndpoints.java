// Stand-in for the app's backend: the account endpoints of registration and password retrieval
// (user!register, user!perfect, user!resetPassword, update!upHeadImg).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountEndpoints {
	private final Store store;

	AccountEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("user!register", this::registerUser);
		endpoints.put("user!perfect", this::perfect);
		endpoints.put("user!resetPassword", this::resetPassword);
		endpoints.put("update!upHeadImg", this::upHeadImg);
	}

	/**
	 * Register step 1: user.mobile, user.nickName, user.password (the password's digest).
	 * result: 1 created, -1 the mobile already has an account, 0 a parameter is missing.
	 */
	private Object registerUser(Map<String, String> p) {
		String mobile = p.get("user.mobile");
		String password = p.get("user.password");
		if (isEmpty(mobile) || isEmpty(password)) {
			return reply("参数不完整", 0);
		}
		if (store.userByMobile(mobile) != null) {
			return reply("该手机号已注册", -1);
		}
		Store.User user = store.addUser(mobile, password);
		user.nickName = p.get("user.nickName");
		return reply("注册成功", 1);
	}

	/**
	 * Register step 2: user.mobile, user.gender (1 male, 0 female), user.birthday (yyyy-MM-dd),
	 * user.area, user.headImg (the OSS object name of the avatar); user.channel is not kept.
	 * result: 1 saved, -1 no such account, 0 gender or birthday missing.
	 */
	private Object perfect(Map<String, String> p) {
		Store.User user = store.userByMobile(p.get("user.mobile"));
		if (user == null) {
			return reply("账号不存在", -1);
		}
		if (isEmpty(p.get("user.gender")) || isEmpty(p.get("user.birthday"))) {
			return reply("资料不完整", 0);
		}
		user.gender = p.get("user.gender");
		user.birthday = p.get("user.birthday");
		if (p.containsKey("user.area")) {
			user.area = p.get("user.area");
		}
		if (!isEmpty(p.get("user.headImg"))) {
			user.headImg = p.get("user.headImg");
		}
		return reply("资料已保存", 1);
	}

	/**
	 * Password retrieval: user.mobile, user.password (the new password's digest), code (checked by
	 * the SMS service on the phone, not here). The old login token stops working.
	 * result: 1 set, -1 no such account, 0 no password.
	 */
	private Object resetPassword(Map<String, String> p) {
		Store.User user = store.userByMobile(p.get("user.mobile"));
		if (user == null) {
			return reply("账号不存在", -1);
		}
		String password = p.get("user.password");
		if (isEmpty(password)) {
			return reply("密码不能为空", 0);
		}
		user.password = password;
		user.token = null;
		return reply("密码已重置", 1);
	}

	/**
	 * A new head image after the last one was refused: userId, optimization.headImg (the OSS
	 * object name). result: 1 saved, -1 no such account, 0 no image.
	 */
	private Object upHeadImg(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		if (user == null) {
			return reply("账号不存在", -1);
		}
		if (isEmpty(p.get("optimization.headImg"))) {
			return reply("头像不能为空", 0);
		}
		user.headImg = p.get("optimization.headImg");
		return reply("上传成功", 1);
	}

	private static Object reply(String msg, int result) {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("result", result);
		return BackendServer.reply(msg, data);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
