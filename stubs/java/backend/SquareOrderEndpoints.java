// Stand-in for the app's backend: the order behind a custom square (订制广场) that square!publish and
// square!participateIn (NearEndpoints) stored: square!explorationShow, choice, cancel, signOut,
// sendOut and confirm. Status (Store.Square.struts): 3 recruiting, 5 the chosen participant owes
// the work, 6 the work was sent and the promoter checks it, 1 finished, 2 cancelled, 7 disputed.
// A request square paid its gift at publish: a cancellation gives the price back to the promoter,
// a finished order pays it to the chosen participant. Nothing here adds to a balance otherwise.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SquareOrderEndpoints {
	/** The chosen participant's time to send, and the promoter's time to check: 48 hours. */
	static final long STEP_MILLIS = 48L * 60 * 60 * 1000;
	/** The work may be sent twice (the two sample slots of the detail screen). */
	static final int MAX_WORKS = 2;

	private final Store store;

	SquareOrderEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("square!explorationShow", this::explorationShow);
		endpoints.put("square!choice", this::choice);
		endpoints.put("square!cancel", this::cancel);
		endpoints.put("square!signOut", this::signOut);
		endpoints.put("square!sendOut", this::sendOut);
		endpoints.put("square!confirm", this::confirm);
	}

	/** id, userId: data.customSquare (entity.CustomSquare) as that user sees it; result 1, -1 none. */
	private Object explorationShow(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Square square = square(p.get("id"));
		if (square == null) {
			return result("订制不存在", -1);
		}
		Map<String, Object> s = new LinkedHashMap<>();
		s.put("id", square.id);
		s.put("squareId", toLong(square.id.substring(1)));
		s.put("type", square.type);
		s.put("customType", square.customType);
		s.put("struts", square.struts);
		s.put("promoter", userInfo(store.userById(square.promoterId)));
		List<Object> participants = new ArrayList<>();
		boolean joined = false;
		for (Store.Participant participant : square.participants) {
			joined |= participant.userId == userId;
			if (square.chosenId == 0 || square.chosenId == participant.userId) {
				participants.add(userInfo(store.userById(participant.userId)));
			}
		}
		s.put("participants", participants);
		s.put("selectParticipants", square.chosenId == 0 ? 0 : 1);
		s.put("participantsOrEsc", joined ? 1 : 0);
		Store.Gift gift = square.giftId == null ? null : store.gift(square.giftId);
		if (gift != null) {
			s.put("giftImg", gift.giftImg);
			s.put("price", gift.price);
		}
		s.put("dream", square.dream);
		s.put("performance", square.performance);
		s.put("customDiscourse", square.customDiscourse);
		List<Object> paths = new ArrayList<>();
		for (String path : square.workPaths) {
			Map<String, Object> c = new LinkedHashMap<>();
			c.put("path", path);
			paths.add(c);
		}
		s.put("customPath", paths);
		boolean timed = square.struts == 5 || square.struts == 6;
		s.put("isCountdown", timed ? 1 : 0);
		s.put("time", timed ? Math.max(0, square.deadline - System.currentTimeMillis()) : 0);
		// Newest first: the screen shows the first step on top and the others in its list.
		List<Object> schedule = new ArrayList<>();
		for (int i = square.schedule.size() - 1; i >= 0; i--) {
			Store.Step step = square.schedule.get(i);
			schedule.add(schedule(store, step.userId, step.content, step.time));
		}
		schedule.add(schedule(store, square.promoterId, "发布订制", square.createTime));
		s.put("schedule", schedule);
		s.put("createTime", String.valueOf(square.createTime));
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("customSquare", s);
		data.put("result", 1);
		return BackendServer.reply("ok", data);
	}

	/** id, userId (the promoter), participantsId: while recruiting, that participant gets the order. */
	private Object choice(Map<String, String> p) {
		Store.Square square = square(p.get("id"));
		long chosen = toLong(p.get("participantsId"));
		if (square == null || square.promoterId != toLong(p.get("userId")) || !recruiting(square)
				|| participant(square, chosen) == null) {
			return result("无法选择", -1);
		}
		square.chosenId = chosen;
		square.struts = 5;
		square.deadline = System.currentTimeMillis() + STEP_MILLIS;
		step(square.schedule, square.promoterId, "选择了" + store.userById(chosen).nickName);
		return result("选择成功", 1);
	}

	/** id, userId (the promoter): while recruiting, ends the square; a paid gift goes back. */
	private Object cancel(Map<String, String> p) {
		Store.Square square = square(p.get("id"));
		if (square == null || square.promoterId != toLong(p.get("userId")) || !recruiting(square)) {
			return result("无法取消", -1);
		}
		Store.Gift gift = paidGift(square);
		if (gift != null) {
			store.userById(square.promoterId).balance += gift.price;
		}
		square.struts = 2;
		step(square.schedule, square.promoterId, "取消订制");
		return result("已取消", 1);
	}

	/** id, userId (a participant): while recruiting, leaves the square. */
	private Object signOut(Map<String, String> p) {
		Store.Square square = square(p.get("id"));
		Store.Participant participant = square == null ? null : participant(square, toLong(p.get("userId")));
		if (participant == null || !recruiting(square)) {
			return result("无法退出", -1);
		}
		square.participants.remove(participant);
		return result("已退出", 1);
	}

	/** id, path (the object key), userId (the chosen participant): sends the work, twice at most. */
	private Object sendOut(Map<String, String> p) {
		Store.Square square = square(p.get("id"));
		long userId = toLong(p.get("userId"));
		String path = p.get("path");
		if (square == null || square.chosenId == 0 || square.chosenId != userId
				|| (square.struts != 5 && square.struts != 6) || square.workPaths.size() >= MAX_WORKS
				|| path == null || path.isEmpty()) {
			return result("无法发送", -1);
		}
		square.workPaths.add(path);
		square.struts = 6;
		square.deadline = System.currentTimeMillis() + STEP_MILLIS;
		step(square.schedule, userId, "发送了订制");
		return result("发送成功", 1);
	}

	/**
	 * id, userId (the promoter), start (1 finished: a paid gift goes to the chosen participant; 2
	 * not finished, with notFinishedReason: disputed), once the work was sent.
	 */
	private Object confirm(Map<String, String> p) {
		Store.Square square = square(p.get("id"));
		long start = toLong(p.get("start"));
		if (square == null || square.promoterId != toLong(p.get("userId")) || square.struts != 6
				|| (start != 1 && start != 2)) {
			return result("无法确认", -1);
		}
		if (start == 1) {
			Store.Gift gift = paidGift(square);
			if (gift != null) {
				store.userById(square.chosenId).balance += gift.price;
			}
			square.struts = 1;
			step(square.schedule, square.promoterId, "确认订制完成");
		} else {
			square.notFinishedReason = p.get("notFinishedReason");
			square.struts = 7;
			step(square.schedule, square.promoterId, "订制未完成：" + square.notFinishedReason);
		}
		return result("提交成功", 1);
	}

	private static boolean recruiting(Store.Square square) {
		return square.struts == 3 || square.struts == 4;
	}

	/** The gift a request square (type 1) paid at publish. */
	private Store.Gift paidGift(Store.Square square) {
		return square.type == 1 && square.giftId != null ? store.gift(square.giftId) : null;
	}

	private static Store.Participant participant(Store.Square square, long userId) {
		for (Store.Participant participant : square.participants) {
			if (participant.userId == userId) {
				return participant;
			}
		}
		return null;
	}

	private Store.Square square(String id) {
		for (Store.Square square : store.squares) {
			if (square.id.equals(id)) {
				return square;
			}
		}
		return null;
	}
}
