// Stand-in for the app's backend: the account endpoints of registration and password retrieval
// (user!register, user!perfect, user!resetPassword, update!upHeadImg).
package backend;

import static backend.Helpers.*;

import cn.smssdk.SMSSDK;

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
			return result("参数不完整", 0);
		}
		if (store.userByMobile(mobile) != null) {
			return result("该手机号已注册", -1);
		}
		Store.User user = store.addUser(mobile, password);
		user.nickName = p.get("user.nickName");
		return result("注册成功", 1);
	}

	/**
	 * Register step 2: user.mobile, user.gender (1 male, 0 female), user.birthday (yyyy-MM-dd),
	 * user.area, user.headImg (the OSS object name of the avatar); user.channel is not kept.
	 * result: 1 saved, -1 no such account, 0 gender or birthday missing.
	 */
	private Object perfect(Map<String, String> p) {
		Store.User user = store.userByMobile(p.get("user.mobile"));
		if (user == null) {
			return result("账号不存在", -1);
		}
		if (isEmpty(p.get("user.gender")) || isEmpty(p.get("user.birthday"))) {
			return result("资料不完整", 0);
		}
		user.gender = p.get("user.gender");
		user.birthday = p.get("user.birthday");
		if (p.containsKey("user.area")) {
			user.area = p.get("user.area");
		}
		if (!isEmpty(p.get("user.headImg"))) {
			user.headImg = p.get("user.headImg");
		}
		return result("资料已保存", 1);
	}

	/**
	 * Password retrieval: user.mobile, user.password (the new password's digest), code (checked
	 * with the SMS service). The old login token stops working.
	 * result: 1 set, -1 no such account, -2 wrong code, 0 no password.
	 */
	private Object resetPassword(Map<String, String> p) {
		Store.User user = store.userByMobile(p.get("user.mobile"));
		if (user == null) {
			return result("账号不存在", -1);
		}
		if (!SMSSDK.isIssued(user.mobile, p.get("code"))) {
			return result("验证码错误", -2);
		}
		String password = p.get("user.password");
		if (isEmpty(password)) {
			return result("密码不能为空", 0);
		}
		user.password = password;
		user.token = null;
		return result("密码已重置", 1);
	}

	/**
	 * A new head image after the last one was refused: userId, optimization.headImg (the OSS
	 * object name). result: 1 saved, -1 no such account, 0 no image.
	 */
	private Object upHeadImg(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		if (user == null) {
			return result("账号不存在", -1);
		}
		if (isEmpty(p.get("optimization.headImg"))) {
			return result("头像不能为空", 0);
		}
		user.headImg = p.get("optimization.headImg");
		return result("上传成功", 1);
	}
}
