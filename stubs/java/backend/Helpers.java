// The backend stand-in's shared helpers (the endpoint files import them statically): reading
// form parameters, and the JSON pieces that several endpoints send alike.
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Helpers {
	private Helpers() {
	}

	/** item.BackItem: result. */
	static Object result(String msg, int result) {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("result", result);
		return BackendServer.reply(msg, data);
	}

	/** item.BackItem / item.DataItem: result, and the user's balance as totalprice (0 without one). */
	static Object result(String msg, int result, Store.User user) {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("result", result);
		data.put("totalprice", user == null ? 0d : user.balance);
		return BackendServer.reply(msg, data);
	}

	static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}

	/** The number, 0 when missing or not a number. */
	static long toLong(String s) {
		try {
			return s == null ? 0 : Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static int toInt(String s, int otherwise) {
		try {
			return s == null ? otherwise : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	static double toDouble(String s) {
		try {
			return s == null ? 0 : Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Whole years since a "yyyy-MM-dd" birthday, 0 when unknown. */
	static int age(String birthday) {
		try {
			return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Whether userId is the account the request was verified as. */
	static boolean isCaller(Store store, Map<String, String> p, long userId) {
		Store.User caller = store.userByMobile(p.get("verify.mobile"));
		return caller != null && caller.id == userId;
	}

	/** One page (from 1) of all under key, after data.pageCount. */
	static Map<String, Object> page(List<?> all, int page, int size, String key) {
		int from = Math.min(all.size(), (page - 1) * size);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("pageCount", (all.size() + size - 1) / size);
		data.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
		return data;
	}

	/** item.UserInfo: userID, nickName, headImg. */
	static Map<String, Object> userInfo(Store.User user) {
		Map<String, Object> u = new LinkedHashMap<>();
		u.put("userID", user.id);
		u.put("nickName", user.nickName);
		u.put("headImg", user.headImg);
		return u;
	}

	/** The user's wish gifts (gift!custom) as appointmentGift and customGift, each an item.Gift. */
	static void putWishGifts(Store store, Map<String, Object> u, long userId) {
		Store.WishGifts wish = store.wishGifts(userId);
		putGift(store, u, "appointmentGift", wish.appointmentGift);
		putGift(store, u, "customGift", wish.customGift);
	}

	private static void putGift(Store store, Map<String, Object> u, String key, String giftId) {
		Store.Gift gift = giftId == null ? null : store.gift(giftId);
		if (gift != null) {
			u.put(key, giftInfo(gift));
		}
	}

	/** Kilometres between two points (haversine). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** item.Gift: id, price, giftImg. */
	static Map<String, Object> giftInfo(Store.Gift gift) {
		Map<String, Object> g = new LinkedHashMap<>();
		g.put("id", gift.id);
		g.put("price", gift.price);
		g.put("giftImg", gift.giftImg);
		return g;
	}

	/** Adds a step, taken now, to an order's schedule. */
	static void step(List<Store.Step> schedule, long userId, String content) {
		Store.Step step = new Store.Step();
		step.userId = userId;
		step.content = content;
		step.time = System.currentTimeMillis();
		schedule.add(step);
	}

	/** item.Schedule. */
	static Map<String, Object> schedule(Store store, long userId, String content, long time) {
		Map<String, Object> s = new LinkedHashMap<>();
		s.put("userID", userId);
		s.put("headImg", store.userById(userId).headImg);
		s.put("scheduleContent", content);
		s.put("operationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
		return s;
	}

	/** The promoter's first step, then the steps in order, each an item.Schedule. */
	static List<Object> schedule(Store store, long promoter, String first, long createTime, List<Store.Step> steps) {
		List<Object> schedule = new ArrayList<>();
		schedule.add(schedule(store, promoter, first, createTime));
		for (Store.Step step : steps) {
			schedule.add(schedule(store, step.userId, step.content, step.time));
		}
		return schedule;
	}
}
