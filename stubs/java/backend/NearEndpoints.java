// Stand-in for the app's backend: the Nearby tab's endpoints (search!active, media!recommendVideo,
// square!nearbyScreen, square!nearbyShow, square!publish, square!participateIn).
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NearEndpoints {
	private static final int SQUARE_PAGE_SIZE = 10;
	private static final int VIDEO_PAGE_SIZE = 20;

	private final Store store;

	NearEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("search!active", this::active);
		endpoints.put("media!recommendVideo", this::recommendVideo);
		endpoints.put("square!nearbyScreen", this::nearbyScreen);
		endpoints.put("square!nearbyShow", this::nearbyShow);
		endpoints.put("square!publish", this::publish);
		endpoints.put("square!participateIn", this::participateIn);
	}

	/**
	 * Active users near the caller: myId, longitude, latitude (kept as the caller's position),
	 * gender ("1" men, "0" women, else all), userId (one user), city (part of the user's area),
	 * sortType ("1" nearest first, else latest active first), pager.pageNum, pager.pageSize.
	 */
	private Object active(Map<String, String> p) {
		long myId = toLong(p.get("myId"));
		double lat = toDouble(p.get("latitude"));
		double lng = toDouble(p.get("longitude"));
		if (myId > 0) {
			Store.NearInfo me = store.nearInfo(myId);
			me.latitude = lat;
			me.longitude = lng;
			Store.User user = store.userById(myId);
			if (user != null) {
				user.lastOperation = System.currentTimeMillis();
			}
		}
		String gender = value(p.get("gender"));
		String userId = value(p.get("userId"));
		String city = value(p.get("city"));
		List<Map<String, Object>> found = new ArrayList<>();
		for (Store.User user : store.users()) {
			if (user.id == myId || (!userId.isEmpty() && !userId.equals(String.valueOf(user.id)))
					|| ((gender.equals("1") || gender.equals("0"))
							&& !gender.equals(String.valueOf(genderOf(user))))
					|| (!city.isEmpty() && (user.area == null || !user.area.contains(city)))) {
				continue;
			}
			found.add(userInfo(user, lat, lng));
		}
		Comparator<Map<String, Object>> order = "1".equals(p.get("sortType"))
				? Comparator.comparingDouble(u -> (Double) u.get("distance"))
				: Comparator.comparingLong(u -> -(Long) u.get("lastOperation"));
		found.sort(order);
		int size = (int) Math.max(1, toLong(p.get("pager.pageSize")));
		Map<String, Object> data = page(found, (int) Math.max(1, toLong(p.get("pager.pageNum"))), size, "userList");
		data.put("loadMoreTimes", 1);
		return BackendServer.reply("", data);
	}

	/** Videos users published, newest first: userId (the caller), pager.pageNum. */
	private Object recommendVideo(Map<String, String> p) {
		Store.NearInfo me = store.nearInfo.get(toLong(p.get("userId")));
		List<Map<String, Object>> found = new ArrayList<>();
		for (int i = store.media.size() - 1; i >= 0; i--) {
			Store.Media video = store.media.get(i);
			Store.NearInfo owner = store.nearInfo.get(video.userId);
			Map<String, Object> v = new LinkedHashMap<>();
			v.put("id", video.id);
			v.put("title", video.title);
			v.put("mediaPath", video.mediaPath);
			v.put("playNum", video.playNum);
			v.put("gratis", video.gratis);
			v.put("praiseNum", video.praisers.size());
			v.put("distance", me == null || owner == null ? 0.0
					: distance(me.latitude, me.longitude, owner.latitude, owner.longitude));
			found.add(v);
		}
		Map<String, Object> data = page(found, (int) Math.max(1, toLong(p.get("pager.pageNum"))), VIDEO_PAGE_SIZE, "mrdia");
		return BackendServer.reply("", data);
	}

	/**
	 * Squares near the caller, newest first: longitude, latitude, userId, screenGender (the
	 * promoter's, "2" all), screenType ("0" all), screenStruts (-1 all; 1, 3 or 5 the statuses
	 * 1-2, 3-4 or 5-7), pager.pageNum.
	 */
	private Object nearbyScreen(Map<String, String> p) {
		double lat = toDouble(p.get("latitude"));
		double lng = toDouble(p.get("longitude"));
		String gender = value(p.get("screenGender"));
		String type = value(p.get("screenType"));
		int status = (int) toLong(p.get("screenStruts"));
		List<Map<String, Object>> found = new ArrayList<>();
		for (int i = store.squares.size() - 1; i >= 0; i--) {
			Store.Square square = store.squares.get(i);
			Store.User promoter = store.userById(square.promoterId);
			if (((gender.equals("1") || gender.equals("0")) && !gender.equals(String.valueOf(genderOf(promoter))))
					|| (!type.isEmpty() && !type.equals("0") && !type.equals(String.valueOf(square.type)))
					|| (status > 0 && statusGroup(square.struts) != status)) {
				continue;
			}
			found.add(square(square, lat, lng));
		}
		Map<String, Object> data = page(found, (int) Math.max(1, toLong(p.get("pager.pageNum"))), SQUARE_PAGE_SIZE, "customSquare");
		return BackendServer.reply("", data);
	}

	/** One square with its participants: id, latitude, longitude, userId. */
	private Object nearbyShow(Map<String, String> p) {
		Store.Square square = square(p.get("id"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (square == null) {
			data.put("result", -1);
			return BackendServer.reply("广场不存在", data);
		}
		Map<String, Object> s = square(square, toDouble(p.get("latitude")), toDouble(p.get("longitude")));
		List<Map<String, Object>> participants = new ArrayList<>();
		for (Store.Participant participant : square.participants) {
			Map<String, Object> u = userInfo(store.userById(participant.userId), 0, 0);
			u.put("wantToSay", participant.wantToSay);
			u.put("referenceWorks", participant.referenceWorks);
			participants.add(u);
		}
		s.put("participants", participants);
		data.put("customSquare", s);
		data.put("result", 1);
		return BackendServer.reply("", data);
	}

	/**
	 * Publishes a square: userId, giftId, customSquare.type (1 a request that pays the gift, 2 an
	 * offer), customSquare.customDiscourse/longitude/latitude/address, customDetails.customType/
	 * dream/performance. result: the new square's number, or 0 with totalprice (the balance) and
	 * giftPrice when the balance does not cover the gift, -1 for a missing user or gift.
	 */
	private Object publish(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		int type = (int) toLong(p.get("customSquare.type"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (store.userById(userId) == null) {
			data.put("result", -1);
			return BackendServer.reply("用户不存在", data);
		}
		Store.Gift gift = store.gift(value(p.get("giftId")));
		if (type == 1) {
			if (gift == null) {
				data.put("result", -1);
				return BackendServer.reply("请选择礼物", data);
			}
			Store.User user = store.userById(userId);
			double balance = user.balance;
			if (balance < gift.price) {
				data.put("result", 0);
				data.put("totalprice", balance);
				data.put("giftPrice", (double) gift.price);
				return BackendServer.reply("余额不足", data);
			}
			user.balance = balance - gift.price;
		}
		Store.Square square = store.addSquare(userId, type == 1 ? 1 : 2);
		square.giftId = gift == null ? null : gift.id;
		square.customType = (int) toLong(p.get("customDetails.customType"));
		square.dream = p.get("customDetails.dream");
		square.performance = p.get("customDetails.performance");
		square.customDiscourse = p.get("customSquare.customDiscourse");
		square.address = p.get("customSquare.address");
		square.latitude = toDouble(p.get("customSquare.latitude"));
		square.longitude = toDouble(p.get("customSquare.longitude"));
		data.put("result", store.squares.size());
		return BackendServer.reply("发布成功", data);
	}

	/**
	 * Joins a square: userId, id, customParticipants.wantToSay, customParticipants.referenceWorks
	 * (the uploaded file's key). result: the participant count, -1 already joined or the
	 * promoter's own, 0 no such square.
	 */
	private Object participateIn(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Square square = square(p.get("id"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (square == null) {
			data.put("result", 0);
			return BackendServer.reply("广场不存在", data);
		}
		boolean joined = square.promoterId == userId;
		for (Store.Participant participant : square.participants) {
			joined |= participant.userId == userId;
		}
		if (joined) {
			data.put("result", -1);
			return BackendServer.reply("已参与", data);
		}
		Store.Participant participant = new Store.Participant();
		participant.userId = userId;
		participant.wantToSay = p.get("customParticipants.wantToSay");
		participant.referenceWorks = p.get("customParticipants.referenceWorks");
		square.participants.add(participant);
		data.put("result", square.participants.size());
		return BackendServer.reply("参与成功", data);
	}

	private Store.Square square(String id) {
		for (Store.Square square : store.squares) {
			if (square.id.equals(id)) {
				return square;
			}
		}
		return null;
	}

	/** A square as entity.CustomSquare parses it. */
	private Map<String, Object> square(Store.Square square, double lat, double lng) {
		Map<String, Object> s = new LinkedHashMap<>();
		s.put("id", square.id);
		s.put("type", square.type);
		s.put("customType", square.customType);
		s.put("struts", square.struts);
		s.put("promoter", userInfo(store.userById(square.promoterId), lat, lng));
		Store.Gift gift = square.giftId == null ? null : store.gift(square.giftId);
		if (gift != null) {
			Map<String, Object> g = new LinkedHashMap<>();
			g.put("id", gift.id);
			g.put("giftImg", gift.giftImg);
			g.put("price", gift.price);
			s.put("gift", g);
		}
		s.put("dream", square.dream);
		s.put("performance", square.performance);
		s.put("customDiscourse", square.customDiscourse);
		s.put("address", square.address);
		s.put("distance", distance(lat, lng, square.latitude, square.longitude));
		s.put("timeDifference", square.createTime);
		s.put("createTime", String.valueOf(square.createTime));
		s.put("count", square.participants.size());
		return s;
	}

	/** A user as item.UserInfo parses it, with the distance from the given point. */
	private Map<String, Object> userInfo(Store.User user, double lat, double lng) {
		Store.NearInfo info = store.nearInfo(user.id);
		Map<String, Object> u = Helpers.userInfo(user);
		u.put("gender", genderOf(user));
		u.put("age", age(user.birthday));
		u.put("currentResidence", user.area);
		u.put("personalSignature", user.personalSignature);
		u.put("lastOperation", user.lastOperation);
		u.put("photoSize", store.photos.stream().filter(x -> x.userId == user.id).count());
		u.put("videoSize", store.media.stream().filter(x -> x.userId == user.id).count());
		u.put("distance", distance(lat, lng, info.latitude, info.longitude));
		return u;
	}

	private static int statusGroup(int struts) {
		return struts <= 2 ? 1 : struts <= 4 ? 3 : 5;
	}

	/** 1 for a man, 0 for a woman (the account keeps "1"/"0" or the words). */
	private static int genderOf(Store.User user) {
		return user != null && ("1".equals(user.gender) || "男".equals(user.gender)) ? 1 : 0;
	}

	private static String value(String s) {
		return s == null || s.equals("null") ? "" : s.trim();
	}
}
