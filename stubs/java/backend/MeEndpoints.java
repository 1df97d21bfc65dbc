// Stand-in for the app's backend: the Me tab's own profile: the profile pages (show!/update!
// declaration, collection, dating, basic, information, condition).
package backend;

import java.util.LinkedHashMap;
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
