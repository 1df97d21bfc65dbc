// Stand-in for the app's backend: the Me tab's settings endpoints (gift!custom, the wish gifts;
// update!uppassword, update!outLogin; help!help, help!advice, help!addAdvice). Where the code names
// no endpoint (the feedback list and sending feedback) the stand-in and the app use help!advice and
// help!addAdvice.
package backend;

import static backend.Helpers.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SettingEndpoints {
	private final Store store;

	SettingEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("gift!custom", this::custom);
		endpoints.put("update!uppassword", this::upPassword);
		endpoints.put("update!outLogin", this::outLogin);
		endpoints.put("help!help", this::help);
		endpoints.put("help!advice", this::advice);
		endpoints.put("help!addAdvice", this::addAdvice);
	}

	/**
	 * userId, appointGiftId, customGiftId (either left out when not changed): the user's wish gifts
	 * (read back by gift!setcustom). result 1 saved, 0 an unknown gift or nothing to save, -1 no
	 * such user.
	 */
	private Object custom(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		if (user == null) {
			return result("用户不存在", -1);
		}
		String appoint = p.get("appointGiftId");
		String custom = p.get("customGiftId");
		if ((appoint == null && custom == null) || (appoint != null && store.gift(appoint) == null)
				|| (custom != null && store.gift(custom) == null)) {
			return result("礼物不存在", 0);
		}
		Store.WishGifts wish = store.wishGifts(user.id);
		if (appoint != null) {
			wish.appointmentGift = appoint;
		}
		if (custom != null) {
			wish.customGift = custom;
		}
		return result("设置成功", 1);
	}

	/**
	 * userId, oldPassword, password (digests). result 1 changed (the login token stops working),
	 * 0 the old password is wrong, -1 no such user or no new password.
	 */
	private Object upPassword(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		String password = p.get("password");
		if (user == null || password == null || password.isEmpty()) {
			return result("修改失败", -1);
		}
		if (!user.password.equals(p.get("oldPassword"))) {
			return result("原始密码错误", 0);
		}
		user.password = password;
		user.token = null;
		return result("密码已修改", 1);
	}

	/** userId: the login token stops working. result 1, -1 no such user. */
	private Object outLogin(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		if (user == null) {
			return result("用户不存在", -1);
		}
		user.token = null;
		return result("已退出", 1);
	}

	/** id (a help group): data.help, that group's questions and answers. */
	private Object help(Map<String, String> p) {
		List<Object> help = new ArrayList<>();
		for (Store.HelpEntry entry : store.helpEntries) {
			if (entry.groupId.equals(p.get("id"))) {
				Map<String, Object> h = new LinkedHashMap<>();
				h.put("problem", entry.problem);
				h.put("center", entry.center);
				help.add(h);
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("help", help);
		return BackendServer.reply("ok", data);
	}

	/** userId: data.problem, the feedback the user sent, newest first. */
	private Object advice(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		List<Object> problem = new ArrayList<>();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		for (Store.Advice advice : store.advices) {
			if (user != null && advice.userId == user.id) {
				Map<String, Object> a = new LinkedHashMap<>();
				a.put("content", advice.content);
				a.put("time", format.format(new Date(advice.time)));
				problem.add(0, a);
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("problem", problem);
		return BackendServer.reply("ok", data);
	}

	/** userId, content: keeps the feedback. result 1 kept, 0 empty, -1 no such user. */
	private Object addAdvice(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		if (user == null) {
			return result("用户不存在", -1);
		}
		String content = p.get("content");
		if (content == null || content.trim().isEmpty()) {
			return result("反馈内容为空", 0);
		}
		Store.Advice advice = new Store.Advice();
		advice.userId = user.id;
		advice.content = content.trim();
		advice.time = System.currentTimeMillis();
		store.advices.add(advice);
		return result("感谢您的反馈", 1);
	}
}
