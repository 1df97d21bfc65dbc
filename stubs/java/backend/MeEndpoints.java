// Stand-in for the app's backend: the Me tab's own profile: my profile (show!user) and its edits
// (update!upnickname, update!signature, photo!photo); the profile pages (show!/update!
// declaration, collection, dating, basic, information, condition); labels and matching
// (attribute!*).
package backend;

import static backend.Helpers.*;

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
		endpoints.put("show!user", this::user);
		endpoints.put("update!upnickname", this::upnickname);
		endpoints.put("update!signature", this::signature);
		endpoints.put("photo!photo", this::photo);
		endpoints.put("attribute!loadAll", this::loadAll);
		endpoints.put("attribute!choice", this::choice);
		endpoints.put("attribute!mate", this::mate);
		endpoints.put("attribute!oneKeyConcern", this::oneKeyConcern);
	}

	/**
	 * userId: data.user as item.UserInfo parses it for one's own profile: the account's fields,
	 * signature, the wish gifts (gift!custom), photoSize and the newest 3 photos, videoSize and the
	 * newest 3 media.
	 */
	private Object user(Map<String, String> p) {
		Map<String, Object> data = new LinkedHashMap<>();
		Store.User user = store.userById(toLong(p.get("userId")));
		if (user == null) {
			return BackendServer.reply("用户不存在", data);
		}
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("userID", user.id);
		u.put("nickName", user.nickName);
		u.put("gender", "1".equals(user.gender) || "男".equals(user.gender) ? 1 : 0);
		u.put("birthday", user.birthday);
		u.put("headImg", user.headImg);
		u.put("creditDegree", user.creditDegree);
		u.put("signature", user.personalSignature);
		putWishGifts(store, u, user.id);
		List<Object> photos = new ArrayList<>();
		for (int i = store.photos.size() - 1; i >= 0; i--) {
			Store.Photo photo = store.photos.get(i);
			if (photo.userId == user.id) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("id", photo.id);
				item.put("imagePath", photo.imagePath);
				photos.add(item);
			}
		}
		u.put("photoSize", photos.size());
		u.put("photo", photos.subList(0, Math.min(3, photos.size())));
		List<Object> media = new ArrayList<>();
		for (int i = store.media.size() - 1; i >= 0; i--) {
			Store.Media m = store.media.get(i);
			if (m.userId == user.id) {
				Map<String, Object> v = new LinkedHashMap<>();
				v.put("id", m.id);
				v.put("mediaPath", m.mediaPath);
				v.put("title", m.title);
				v.put("gratis", m.gratis);
				v.put("playNum", m.playNum);
				v.put("praiseNum", m.praisers.size());
				v.put("commentReplyNumber", m.comments.size());
				media.add(v);
			}
		}
		u.put("videoSize", media.size());
		u.put("video", media.subList(0, Math.min(3, media.size())));
		data.put("user", u);
		return BackendServer.reply("", data);
	}

	/** userId, nickName. result: 1 saved, 0 empty or not the caller. */
	private Object upnickname(Map<String, String> p) {
		Store.User user = store.userById(toLong(p.get("userId")));
		String nickName = p.get("nickName");
		if (user == null || !isCaller(store, p, user.id) || nickName == null || nickName.trim().isEmpty()) {
			return result("修改失败", 0);
		}
		user.nickName = nickName.trim();
		return result("修改成功", 1);
	}

	/** userId, optimization.personalSignature. result: 1 saved, 0 empty or not the caller. */
	private Object signature(Map<String, String> p) {
		Store.User user = store.userById(toLong(p.get("userId")));
		String sign = p.get("optimization.personalSignature");
		if (user == null || !isCaller(store, p, user.id) || sign == null || sign.trim().isEmpty()) {
			return result("发布失败", 0);
		}
		user.personalSignature = sign;
		return result("发布成功", 1);
	}

	/**
	 * An album photo the object storage already holds: userId, image.imagePath (its key). result: 1
	 * listed, 0 no path or not the caller.
	 */
	private Object photo(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		String path = p.get("image.imagePath");
		if (store.userById(userId) == null || !isCaller(store, p, userId) || path == null || path.trim().isEmpty()) {
			return result("上传失败", 0);
		}
		store.addPhoto(userId, path);
		return result("上传成功", 1);
	}

	/** The content types (one a user) and the person labels (up to three) one can choose. */
	static final List<String> ATTRIBUTES = Arrays.asList("唱歌", "跳舞", "搞笑", "才艺", "聊天");
	static final List<String> LABELS = Arrays.asList("萌妹", "御姐", "大叔", "暖男", "文艺", "运动", "吃货", "学霸");

	/** userId: data.attribute and data.label, each {name, isSelect} (1 for the user's own choice). */
	private Object loadAll(Map<String, String> p) {
		Store.LabelChoice own = store.labelChoices.get(toLong(p.get("userId")));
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
		long userId = toLong(p.get("userId"));
		Store.LabelChoice choice = new Store.LabelChoice();
		choice.attribute = p.get("ua.attribute");
		for (int i = 1; i <= 3; i++) {
			String label = p.get("ua.label" + i);
			if (label != null && !label.isEmpty()) {
				choice.labels.add(label);
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		if (!isCaller(store, p, userId) || !ATTRIBUTES.contains(choice.attribute) || choice.labels.isEmpty()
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
		long userId = toLong(p.get("userId"));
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
			users.add(userInfo(user));
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("user", users);
		return BackendServer.reply("", data);
	}

	/** userId follows each of id (comma list). result: how many are newly followed. */
	private Object oneKeyConcern(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		int added = 0;
		if (isCaller(store, p, userId) && p.get("id") != null) {
			for (String other : p.get("id").split(",")) {
				long otherId = toLong(other);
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
		Store.User user = store.userById(toLong(p.get("userId")));
		if (user != null) {
			data.put(key, new LinkedHashMap<>(page(user, key)));
		}
		return BackendServer.reply("", data);
	}

	/** userId and <key>.<field> for each field sent. result: 1 saved, 0 not the caller's own page. */
	private Object updatePage(Map<String, String> p, String key) {
		Map<String, Object> data = new LinkedHashMap<>();
		Store.User user = store.userById(toLong(p.get("userId")));
		if (user == null || !isCaller(store, p, user.id)) {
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
}
