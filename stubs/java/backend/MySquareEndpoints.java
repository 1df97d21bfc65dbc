// Stand-in for the app's backend: a user's own custom squares (我的订制广场), those published
// (NearEndpoints' square!publish) or joined (square!participateIn): square!explorationList lists
// them, still going (struts 1, all) or finished (struts 2, paged); square!delete takes a finished
// one out of that user's list.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MySquareEndpoints {
	private final Store store;

	MySquareEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("square!explorationList", this::explorationList);
		endpoints.put("square!delete", this::delete);
	}

	/**
	 * userId, struts (1: the user's squares still going, all; 2: finished ones less those the user
	 * deleted, one page of pager.pageNum (from 1) and pager.pageSize), newest first:
	 * data.customSquare, data.pageCount.
	 */
	private Object explorationList(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		boolean finished = toLong(p.get("struts")) == 2;
		List<Store.Square> mine = new ArrayList<>();
		for (int i = store.squares.size() - 1; i >= 0; i--) {
			Store.Square square = store.squares.get(i);
			if (isParty(square, userId) && square.isOpen() != finished
					&& !(finished && square.deletedBy.contains(userId))) {
				mine.add(square);
			}
		}
		int from = 0, to = mine.size(), pageCount = 1;
		if (finished) {
			int page = Math.max(1, (int) toLong(p.get("pager.pageNum")));
			int size = Math.max(1, (int) toLong(p.get("pager.pageSize")));
			from = Math.min(mine.size(), (page - 1) * size);
			to = Math.min(mine.size(), page * size);
			pageCount = (mine.size() + size - 1) / size;
		}
		List<Object> list = new ArrayList<>();
		for (Store.Square square : mine.subList(from, to)) {
			list.add(square(square));
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("customSquare", list);
		data.put("pageCount", pageCount);
		return BackendServer.reply("ok", data);
	}

	/** id, userId: a finished square of the user's leaves the user's list. result 1, -1 not allowed. */
	private Object delete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		for (Store.Square square : store.squares) {
			if (square.id.equals(p.get("id")) && isParty(square, userId) && !square.isOpen()) {
				square.deletedBy.add(userId);
				data.put("result", 1);
				return BackendServer.reply("删除成功", data);
			}
		}
		data.put("result", -1);
		return BackendServer.reply("不能删除", data);
	}

	private static boolean isParty(Store.Square square, long userId) {
		if (square.promoterId == userId) {
			return true;
		}
		for (Store.Participant participant : square.participants) {
			if (participant.userId == userId) {
				return true;
			}
		}
		return false;
	}

	/** entity.CustomSquare as the list row reads it. */
	private Map<String, Object> square(Store.Square square) {
		Map<String, Object> s = new LinkedHashMap<>();
		s.put("id", square.id);
		s.put("type", square.type);
		s.put("customType", square.customType);
		s.put("struts", square.struts);
		s.put("promoter", userInfo(store.userById(square.promoterId)));
		s.put("dream", square.dream);
		s.put("performance", square.performance);
		s.put("customDiscourse", square.customDiscourse);
		s.put("createTime", String.valueOf(square.createTime));
		s.put("count", square.participants.size());
		return s;
	}
}
