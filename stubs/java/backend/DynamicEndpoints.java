// Stand-in for the app's backend: dynamics (dynamic!*): posting one (text, image keys, a video or
// audio key, all already in object storage), one user's dynamics, the feed of a user and the
// people they are friends with or follow, and deleting one's own.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DynamicEndpoints {
	private final Store store;

	DynamicEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("dynamic!release", this::release);
		endpoints.put("dynamic!selectall", p -> page(p, Set.of(toLong(p.get("userId")))));
		endpoints.put("dynamic!friendsDynamic", p -> page(p, feedUsers(toLong(p.get("userId")))));
		endpoints.put("dynamic!delete", this::delete);
	}

	/**
	 * userId, dynamic.dynamicContent, imagePath (keys each followed by a comma), videoPath,
	 * dynamic.city: result 1 posted; 0 not the caller's own id, nothing to post, or more than 3
	 * images.
	 */
	private Object release(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.User caller = store.userByMobile(p.get("verify.mobile"));
		String content = p.getOrDefault("dynamic.dynamicContent", "").trim();
		List<String> images = new ArrayList<>();
		for (String key : p.getOrDefault("imagePath", "").split(",")) {
			if (!key.trim().isEmpty()) {
				images.add(key.trim());
			}
		}
		String video = p.get("videoPath");
		if (video != null && video.trim().isEmpty()) {
			video = null;
		}
		Map<String, Object> data = new LinkedHashMap<>();
		if (caller == null || caller.id != userId || images.size() > 3
				|| (content.isEmpty() && images.isEmpty() && video == null)) {
			data.put("result", 0);
			return BackendServer.reply("发布失败", data);
		}
		Store.Dynamic d = store.addDynamic(userId, content, p.get("dynamic.city"), images, video);
		data.put("result", 1);
		data.put("id", d.id);
		return BackendServer.reply("发布成功", data);
	}

	/** userId, id: result 1 deleted; 0 no such dynamic of the caller's. */
	private Object delete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.User caller = store.userByMobile(p.get("verify.mobile"));
		Map<String, Object> data = new LinkedHashMap<>();
		boolean removed = caller != null && caller.id == userId
				&& store.dynamics.removeIf(d -> d.id.equals(p.get("id")) && d.userId == userId);
		data.put("result", removed ? 1 : 0);
		return BackendServer.reply(removed ? "删除成功" : "删除失败", data);
	}

	/** The user, their friends and the users they follow. */
	private Set<Long> feedUsers(long userId) {
		Set<Long> ids = new java.util.HashSet<>();
		ids.add(userId);
		Set<Long> friends = store.friends.get(userId);
		if (friends != null) {
			ids.addAll(friends);
		}
		Set<Long> followed = store.follows.get(userId);
		if (followed != null) {
			ids.addAll(followed);
		}
		return ids;
	}

	/**
	 * pager.pageNum (from 1), pager.pageSize: data.dynamic (newest first, as item.DY parses them)
	 * and data.pageCount.
	 */
	private Object page(Map<String, String> p, Set<Long> userIds) {
		int pageNum = (int) Math.max(1, toLong(p.get("pager.pageNum")));
		int pageSize = (int) toLong(p.get("pager.pageSize"));
		if (pageSize <= 0) {
			pageSize = 10;
		}
		List<Store.Dynamic> all = new ArrayList<>();
		for (int i = store.dynamics.size() - 1; i >= 0; i--) {
			if (userIds.contains(store.dynamics.get(i).userId)) {
				all.add(store.dynamics.get(i));
			}
		}
		List<Object> list = new ArrayList<>();
		for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
			list.add(dy(all.get(i)));
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("dynamic", list);
		data.put("pageCount", (all.size() + pageSize - 1) / pageSize);
		return BackendServer.reply("", data);
	}

	private Object dy(Store.Dynamic d) {
		Map<String, Object> user = new LinkedHashMap<>();
		Store.User u = store.userById(d.userId);
		user.put("userID", d.userId);
		if (u != null) {
			user.put("nickName", u.nickName);
			user.put("headImg", u.headImg);
		}
		List<Object> images = new ArrayList<>();
		for (String key : d.imagePaths) {
			Map<String, Object> path = new LinkedHashMap<>();
			path.put("imagePath", key);
			images.add(path);
		}
		Map<String, Object> dy = new LinkedHashMap<>();
		dy.put("id", d.id);
		dy.put("user", user);
		dy.put("dynamicContent", d.content);
		dy.put("city", d.city);
		dy.put("createDate", d.createDate);
		dy.put("dynamicImage", images);
		dy.put("video", d.videoPath);
		return dy;
	}
}
