// Stand-in for the app's backend: another user's profile and what hangs off it: the profile
// (show!otherData), following (relation!attention), reports (report!accusation), photos (photo!*),
// videos and audios (media!*) with praise and comments (comment_reply!*); the profile also counts
// the user's dynamics (dynamic!*, DynamicEndpoints).
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProfileEndpoints {
	private final Store store;

	ProfileEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("show!otherData", this::otherData);
		endpoints.put("relation!attention", this::attention);
		endpoints.put("report!accusation", this::accusation);
		endpoints.put("photo!show", this::photoShow);
		endpoints.put("photo!delete", this::photoDelete);
		endpoints.put("media!show", this::mediaShow);
		endpoints.put("media!media", this::mediaUpload);
		endpoints.put("media!otherVideo", this::otherVideo);
		endpoints.put("media!feeVideo", this::feeVideo);
		endpoints.put("media!delete", this::mediaDelete);
		endpoints.put("media!details", this::details);
		endpoints.put("media!praise", this::praise);
		endpoints.put("comment_reply!comment", this::comment);
		endpoints.put("comment_reply!reply", this::reply);
	}

	/**
	 * myId (the viewer, "0" for a guest), userId, longitude, latitude: data.otherUser as
	 * item.UserInfo with the wish gifts and the distance from that point, none if unknown.
	 */
	private Object otherData(Map<String, String> p) {
		Map<String, Object> data = new LinkedHashMap<>();
		Store.User user = store.userById(toLong(p.get("userId")));
		if (user != null) {
			Map<String, Object> u = userInfo(user, toLong(p.get("myId")));
			putWishGifts(store, u, user.id);
			Store.NearInfo info = store.nearInfo(user.id);
			u.put("distance", distance(toDouble(p.get("latitude")), toDouble(p.get("longitude")),
					info.latitude, info.longitude));
			data.put("otherUser", u);
		}
		return BackendServer.reply("", data);
	}

	/** myId follows userId, or stops following. result: 1 now following, 0 no longer, -3 oneself. */
	private Object attention(Map<String, String> p) {
		long myId = toLong(p.get("myId"));
		long userId = toLong(p.get("userId"));
		if (!isCaller(store, p, myId) || store.userById(userId) == null) {
			return result("操作失败", -4);
		}
		if (myId == userId) {
			return result("不能关注自己", -3);
		}
		if (store.isFollowing(myId, userId)) {
			store.follows.get(myId).remove(userId);
			return result("取消关注成功", 0);
		}
		store.follows.computeIfAbsent(myId, k -> new HashSet<>()).add(userId);
		return result("关注成功", 1);
	}

	/** report.depict, myId, userId. result: 1 kept, 0 no reason given. */
	private Object accusation(Map<String, String> p) {
		String depict = p.get("report.depict");
		long myId = toLong(p.get("myId"));
		if (depict == null || depict.trim().isEmpty() || !isCaller(store, p, myId)) {
			return result("举报原因不能为空", 0);
		}
		Store.Report report = new Store.Report();
		report.myId = myId;
		report.userId = toLong(p.get("userId"));
		report.depict = depict;
		store.reports.add(report);
		return result("举报成功", 1);
	}

	/** userId, pager.pageNum, pager.pageSize: data.photos (newest first), data.pageCount. */
	private Object photoShow(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		List<Object> all = new ArrayList<>();
		for (int i = store.photos.size() - 1; i >= 0; i--) {
			Store.Photo photo = store.photos.get(i);
			if (photo.userId == userId) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("id", photo.id);
				item.put("imagePath", photo.imagePath);
				all.add(item);
			}
		}
		return page(p, all, "photos");
	}

	/** id, userId (the owner, who must be the caller). result: 1 deleted, 0 not found or not yours. */
	private Object photoDelete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		for (Store.Photo photo : store.photos) {
			if (photo.id.equals(p.get("id")) && photo.userId == userId && isCaller(store, p, userId)) {
				store.photos.remove(photo);
				return result("删除成功", 1);
			}
		}
		return result("删除失败", 0);
	}

	/** One's own media: userId, pager.*: data.mrdia, data.pageCount. */
	private Object mediaShow(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		return page(p, mediaOf(userId, userId), "mrdia");
	}

	/**
	 * One's own upload (GetVVActivity, after the object storage took the file): userId (the caller),
	 * media.type (1 audio, 2 video), media.mediaPath (the object key), media.title, media.gratis (0
	 * public, 1 private). result: the new media's id, -1 refused (not the caller, no file or title).
	 */
	private Object mediaUpload(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		String path = p.get("media.mediaPath");
		String title = p.get("media.title");
		if (!isCaller(store, p, userId) || path == null || path.trim().isEmpty() || title == null
				|| title.trim().isEmpty()) {
			return result("上传失败", -1);
		}
		Store.Media m = store.addMedia(userId, title, path, 0);
		m.type = (int) toLong(p.get("media.type"));
		m.gratis = "1".equals(p.get("media.gratis")) ? 1 : 0;
		return result("上传成功", Integer.parseInt(m.id));
	}

	/** Someone else's media: userId, myId, pager.*: data.video, data.pageCount. */
	private Object otherVideo(Map<String, String> p) {
		return page(p, mediaOf(toLong(p.get("userId")), toLong(p.get("myId"))), "video");
	}

	/**
	 * userId (the buyer) pays for media id. result: 1 paid (or free, or bought before), 0 balance
	 * too low (data.totalprice = the balance), -1 no such media.
	 */
	private Object feeVideo(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Media m = media(p.get("id"));
		Store.User buyer = store.userById(userId);
		Map<String, Object> data = new LinkedHashMap<>();
		if (m == null || buyer == null || !isCaller(store, p, userId)) {
			data.put("result", -1);
			return BackendServer.reply("资源不存在", data);
		}
		if (m.gratis == 1 && m.userId != userId && !m.buyers.contains(userId)) {
			if (buyer.balance < m.price) {
				data.put("result", 0);
				data.put("totalprice", buyer.balance);
				return BackendServer.reply("余额不足", data);
			}
			buyer.balance -= m.price;
			m.buyers.add(userId);
			Store.User owner = store.userById(m.userId);
			if (owner != null) {
				owner.balance += m.price;
			}
		}
		data.put("result", 1);
		data.put("totalprice", buyer.balance);
		return BackendServer.reply("支付成功", data);
	}

	/** id, userId (the owner, who must be the caller). result: 1 deleted, 0 not found or not yours. */
	private Object mediaDelete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Media m = media(p.get("id"));
		if (m == null || m.userId != userId || !isCaller(store, p, userId)) {
			return result("删除失败", 0);
		}
		store.media.remove(m);
		return result("删除成功", 1);
	}

	/**
	 * userId (the viewer), id: data.video, data.user (the owner), data.commentReply (oldest first).
	 * Each look counts as a play. result: 1, or 0 when the media is gone.
	 */
	private Object details(Map<String, String> p) {
		long viewer = toLong(p.get("userId"));
		Store.Media m = media(p.get("id"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (m == null) {
			data.put("result", 0);
			return BackendServer.reply("资源不存在", data);
		}
		m.playNum++;
		data.put("result", 1);
		data.put("video", videosItem(m, viewer));
		Store.User owner = store.userById(m.userId);
		if (owner != null) {
			data.put("user", userInfo(owner, viewer));
		}
		List<Object> comments = new ArrayList<>();
		for (Store.Comment c : m.comments) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("type", c.type);
			item.put("content", c.content);
			item.put("time", String.valueOf(c.time));
			if (c.type == 1) {
				item.put("commentUser", commentUser(c.userId));
			} else {
				item.put("replayUser", commentUser(c.userId));
				item.put("beReplayUser", commentUser(c.beReplyUserId));
			}
			comments.add(item);
		}
		data.put("commentReply", comments);
		return BackendServer.reply("", data);
	}

	/** userId praises media id, or takes the praise back. result: 1 done, 0 no such media. */
	private Object praise(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Media m = media(p.get("id"));
		if (m == null || !isCaller(store, p, userId)) {
			return result("失败", 0);
		}
		if (!m.praisers.remove(userId)) {
			m.praisers.add(userId);
		}
		return result("成功", 1);
	}

	/** commentId (the commenter), id, content. result: 1 kept, 0 empty or no such media. */
	private Object comment(Map<String, String> p) {
		return addComment(p, 1, toLong(p.get("commentId")), 0);
	}

	/** replyId (the replier), id, content, beReplyId. result: 1 kept, 0 empty or no such media. */
	private Object reply(Map<String, String> p) {
		return addComment(p, 2, toLong(p.get("replyId")), toLong(p.get("beReplyId")));
	}

	private Object addComment(Map<String, String> p, int type, long userId, long beReplyUserId) {
		Store.Media m = media(p.get("id"));
		String content = p.get("content");
		if (m == null || content == null || content.trim().isEmpty() || !isCaller(store, p, userId)) {
			return result("失败", 0);
		}
		Store.Comment c = new Store.Comment();
		c.type = type;
		c.userId = userId;
		c.beReplyUserId = beReplyUserId;
		c.content = content;
		c.time = System.currentTimeMillis();
		m.comments.add(c);
		return result("成功", 1);
	}

	/** The media of owner as item.VideosItem, newest first, as viewer sees them. */
	private List<Object> mediaOf(long owner, long viewer) {
		List<Object> list = new ArrayList<>();
		for (int i = store.media.size() - 1; i >= 0; i--) {
			Store.Media m = store.media.get(i);
			if (m.userId == owner) {
				list.add(videosItem(m, viewer));
			}
		}
		return list;
	}

	private Map<String, Object> videosItem(Store.Media m, long viewer) {
		Map<String, Object> v = new LinkedHashMap<>();
		v.put("id", m.id);
		v.put("mediaPath", m.mediaPath);
		v.put("title", m.title);
		v.put("gratis", m.gratis);
		v.put("pay", m.buyers.contains(viewer) ? 1 : 0);
		v.put("playNum", m.playNum);
		v.put("praiseNum", m.praisers.size());
		v.put("praise", m.praisers.contains(viewer) ? 1 : 0);
		v.put("commentReplyNumber", m.comments.size());
		return v;
	}

	/** A user as item.UserInfo parses it, seen by viewer (relation 2: viewer follows them). */
	private Map<String, Object> userInfo(Store.User user, long viewer) {
		Map<String, Object> u = Helpers.userInfo(user);
		u.put("gender", "1".equals(user.gender) || "男".equals(user.gender) ? 1 : 0);
		u.put("birthday", user.birthday);
		u.put("creditDegree", user.creditDegree);
		u.put("personalSignature", user.personalSignature);
		u.put("signatureSize", user.personalSignature == null ? 0 : 1);
		u.put("lastOperation", user.lastOperation);
		u.put("relation", store.isFollowing(viewer, user.id) ? 2 : 0);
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
		List<Object> videos = mediaOf(user.id, viewer);
		u.put("videoSize", videos.size());
		u.put("video", videos.subList(0, Math.min(3, videos.size())));
		if (!user.basicData.isEmpty()) {
			u.put("basicData", user.basicData);
		}
		int dynamicSize = 0;
		for (Store.Dynamic d : store.dynamics) {
			if (d.userId == user.id) {
				dynamicSize++;
				u.put("dynamic", d.content);
			}
		}
		u.put("dynamicSize", dynamicSize);
		return u;
	}

	private Map<String, Object> commentUser(long userId) {
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("userID", userId);
		Store.User user = store.userById(userId);
		if (user != null) {
			u.put("nickName", user.nickName);
			u.put("headImg", user.headImg);
		}
		return u;
	}

	private Store.Media media(String id) {
		for (Store.Media m : store.media) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return null;
	}

	/** One page of list under key, with data.pageCount (pager.pageNum from 1). */
	private static Object page(Map<String, String> p, List<Object> list, String key) {
		int size = Math.max(1, (int) toLong(p.get("pager.pageSize")));
		int pageNum = Math.max(1, (int) toLong(p.get("pager.pageNum")));
		return BackendServer.reply("", Helpers.page(list, pageNum, size, key));
	}
}
