// Stand-in for the app's backend: the Me tab's own profile: the profile pages (show!/update!
// declaration, collection, dating, basic, information, condition); labels and matching
// (attribute!*).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeEndpoints {
	private final Store store;

	MeEndpoints(Store store) {
		this.store = store;
	}

	/** Each page: the endpoint name after "show!"/"update!" and the key its fields go under. */
	private static final String[][] PAGES = { { "declaration", "happinyDeclaration" },
			{ "collection", "dateCollection" }, { "dating", "datingObject" }, { "basic", "basicData" },
			{ "information", "personalityInformation" }, { "condition", "livingCondition" } };

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		for (String[] page : PAGES) {
			endpoints.put("show!" + page[0], p -> showPage(p, page[1]));
			endpoints.put("update!" + page[0], p -> updatePage(p, page[1]));
		}
		endpoints.put("attribute!loadAll", this::loadAll);
		endpoints.put("attribute!choice", this::choice);
		endpoints.put("attribute!mate", this::mate);
		endpoints.put("attribute!oneKeyConcern", this::oneKeyConcern);
	}

	/** The content types (one a user) and the person labels (up to three) one can choose. */
	static final List<String> ATTRIBUTES = Arrays.asList("唱歌", "跳舞", "搞笑", "才艺", "聊天");
	static final List<String> LABELS = Arrays.asList("萌妹", "御姐", "大叔", "暖男", "文艺", "运动", "吃货", "学霸");

	/** userId: data.attribute and data.label, each {name, isSelect} (1 for the user's own choice). */
	private Object loadAll(Map<String, String> p) {
		Store.LabelChoice own = store.labelChoices.get(id(p.get("userId")));
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("attribute", labels(ATTRIBUTES, own == null ? null : Arrays.asList(own.attribute)));
		data.put("label", labels(LABELS, own == null ? null : own.labels));
		return BackendServer.reply("", data);
	}

	private static List<Object> labels(List<String> names, List<String> chosen) {
		List<Object> list = new ArrayList<>();
		for (String name : names) {
			Map<String, Object> label = new LinkedHashMap<>();
			label.put("name", name);
			label.put("isSelect", chosen != null && chosen.contains(name) ? 1 : 0);
			list.add(label);
		}
		return list;
	}

	/** userId, ua.attribute, ua.label1..ua.label3. result: 1 saved, 0 refused (unknown names). */
	private Object choice(Map<String, String> p) {
		long userId = id(p.get("userId"));
		Store.LabelChoice choice = new Store.LabelChoice();
		choice.attribute = p.get("ua.attribute");
		for (int i = 1; i <= 3; i++) {
			String label = p.get("ua.label" + i);
			if (label != null && !label.isEmpty()) {
				choice.labels.add(label);
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		if (!isCaller(p, userId) || !ATTRIBUTES.contains(choice.attribute) || choice.labels.isEmpty()
				|| !LABELS.containsAll(choice.labels)) {
			data.put("result", 0);
			return BackendServer.reply("设置失败", data);
		}
		store.labelChoices.put(userId, choice);
		data.put("result", 1);
		return BackendServer.reply("设置成功", data);
	}

	/**
	 * userId, attributeName, labels (comma list): data.user, the other users whose content type is
	 * attributeName (when given) and who share a label (when given).
	 */
	private Object mate(Map<String, String> p) {
		long userId = id(p.get("userId"));
		String attribute = p.get("attributeName");
		List<String> wanted = p.get("labels") == null || p.get("labels").isEmpty() ? new ArrayList<>()
				: Arrays.asList(p.get("labels").split(","));
		List<Object> users = new ArrayList<>();
		for (Map.Entry<Long, Store.LabelChoice> e : store.labelChoices.entrySet()) {
			Store.LabelChoice c = e.getValue();
			Store.User user = store.userById(e.getKey());
			if (user == null || user.id == userId
					|| (attribute != null && !attribute.isEmpty() && !attribute.equals(c.attribute))
					|| (!wanted.isEmpty() && c.labels.stream().noneMatch(wanted::contains))) {
				continue;
			}
			Map<String, Object> u = new LinkedHashMap<>();
			u.put("userID", user.id);
			u.put("nickName", user.nickName);
			u.put("headImg", user.headImg);
			users.add(u);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("user", users);
		return BackendServer.reply("", data);
	}

	/** userId follows each of id (comma list). result: how many are newly followed. */
	private Object oneKeyConcern(Map<String, String> p) {
		long userId = id(p.get("userId"));
		int added = 0;
		if (isCaller(p, userId) && p.get("id") != null) {
			for (String other : p.get("id").split(",")) {
				long otherId = id(other);
				if (otherId != userId && store.userById(otherId) != null
						&& store.follows.computeIfAbsent(userId, k -> new HashSet<>()).add(otherId)) {
					added++;
				}
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("result", added);
		return BackendServer.reply(added > 0 ? "关注成功" : "关注失败", data);
	}

	/** userId: data.<key> holds the page's saved fields (none saved: an empty object). */
	private Object showPage(Map<String, String> p, String key) {
		Map<String, Object> data = new LinkedHashMap<>();
		Store.User user = store.userById(id(p.get("userId")));
		if (user != null) {
			data.put(key, new LinkedHashMap<>(page(user, key)));
		}
		return BackendServer.reply("", data);
	}

	/** userId and <key>.<field> for each field sent. result: 1 saved, 0 not the caller's own page. */
	private Object updatePage(Map<String, String> p, String key) {
		Map<String, Object> data = new LinkedHashMap<>();
		Store.User user = store.userById(id(p.get("userId")));
		if (user == null || !isCaller(p, user.id)) {
			data.put("result", 0);
			return BackendServer.reply("保存失败", data);
		}
		Map<String, String> fields = page(user, key);
		for (Map.Entry<String, String> e : p.entrySet()) {
			if (e.getKey().startsWith(key + ".")) {
				fields.put(e.getKey().substring(key.length() + 1), e.getValue());
			}
		}
		data.put("result", 1);
		return BackendServer.reply("保存成功", data);
	}

	/** basicData is the one others see on the profile too (show!otherData). */
	private Map<String, String> page(Store.User user, String key) {
		return "basicData".equals(key) ? user.basicData : store.profilePage(user.id, key);
	}

	/** Whether userId is the account the request was verified as. */
	private boolean isCaller(Map<String, String> p, long userId) {
		Store.User caller = store.userByMobile(p.get("verify.mobile"));
		return caller != null && caller.id == userId;
	}

	private static long id(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
