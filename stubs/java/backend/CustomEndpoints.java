// Stand-in for the app's backend: the progress of custom orders (私人订制) that custom!launch
// (GiftEndpoints) stored: custom!conduct, complete, delete, show, agree, refuse, cancel, send and
// confirm. Each action checks that the user may take it in the order's state
// (Store.CustomOrder.customStruts) and moves the state on. The gift's price was taken from the
// promoter at launch: a refusal or cancellation gives it back, a finished order pays it to the
// receiver. Nothing here adds to a balance otherwise.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CustomEndpoints {
	/** The receiver may send the work twice (a second try after the first). */
	static final int MAX_SENDS = 2;

	private final Store store;

	CustomEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("custom!conduct", this::conduct);
		endpoints.put("custom!complete", this::complete);
		endpoints.put("custom!delete", this::delete);
		endpoints.put("custom!show", this::show);
		endpoints.put("custom!agree", this::agree);
		endpoints.put("custom!refuse", this::refuse);
		endpoints.put("custom!cancel", this::cancel);
		endpoints.put("custom!send", this::send);
		endpoints.put("custom!confirm", this::confirm);
	}

	/** userId: data.custom, that user's open orders, newest first. */
	private Object conduct(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		List<Object> list = new ArrayList<>();
		for (Store.CustomOrder order : newestFirst(userId)) {
			if (order.isOpen()) {
				list.add(custom(order));
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("custom", list);
		return BackendServer.reply("ok", data);
	}

	/**
	 * userId, pager.pageNum (from 1), pager.pageSize: data.custom, one page of the user's finished
	 * or ended orders (newest first, less those the user deleted); data.pageCount.
	 */
	private Object complete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		int page = Math.max(1, (int) toLong(p.get("pager.pageNum")));
		int size = Math.max(1, (int) toLong(p.get("pager.pageSize")));
		List<Store.CustomOrder> done = new ArrayList<>();
		for (Store.CustomOrder order : newestFirst(userId)) {
			if (!order.isOpen() && !order.deletedBy.contains(userId)) {
				done.add(order);
			}
		}
		List<Object> list = new ArrayList<>();
		for (int i = (page - 1) * size; i < Math.min(done.size(), page * size); i++) {
			list.add(custom(done.get(i)));
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("custom", list);
		data.put("pageCount", (done.size() + size - 1) / size);
		return BackendServer.reply("ok", data);
	}

	/** id, userId: a finished order leaves that user's list. result 1, -1 not allowed. */
	private Object delete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.CustomOrder order = partyOf(p.get("id"), userId);
		if (order == null || order.isOpen()) {
			return result("不能删除", -1);
		}
		order.deletedBy.add(userId);
		return result("删除成功", 1);
	}

	/** id, userId: data, the order (item.Custom) for one of its two users; none for others. */
	private Object show(Map<String, String> p) {
		Store.CustomOrder order = partyOf(p.get("id"), toLong(p.get("userId")));
		return BackendServer.reply(order == null ? "订制不存在" : "ok", order == null ? null : custom(order));
	}

	/** id, userId: the receiver agrees (state 0); it waits for the work (3). */
	private Object agree(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.CustomOrder order = partyOf(p.get("id"), userId);
		if (order == null || order.accept != userId || order.customStruts != 0) {
			return result("不能同意", -1);
		}
		order.customStruts = 3;
		step(order.schedule, userId, "同意订制");
		return result("同意成功", 1);
	}

	/** id, userId, privateCustom.refuseReason: the receiver refuses (state 0 or 3); it ends. */
	private Object refuse(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.CustomOrder order = partyOf(p.get("id"), userId);
		if (order == null || order.accept != userId || (order.customStruts != 0 && order.customStruts != 3)) {
			return result("不能拒绝", -1);
		}
		order.refuseReason = p.get("privateCustom.refuseReason");
		step(order.schedule, userId, "拒绝订制：" + order.refuseReason);
		end(order);
		return result("已拒绝", 1);
	}

	/** id, userId, privateCustom.cancelReason: the promoter cancels before an agreement (0). */
	private Object cancel(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.CustomOrder order = partyOf(p.get("id"), userId);
		if (order == null || order.promoter != userId || order.customStruts != 0) {
			return result("不能取消", -1);
		}
		order.cancelReason = p.get("privateCustom.cancelReason");
		step(order.schedule, userId, "取消订制：" + order.cancelReason);
		end(order);
		return result("已取消", 1);
	}

	/**
	 * id, userId, path (object key): the receiver sends the work (state 3, or 4 while sent fewer
	 * than twice); it waits for the promoter (4).
	 */
	private Object send(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.CustomOrder order = partyOf(p.get("id"), userId);
		String path = p.get("path");
		if (order == null || order.accept != userId || path == null || path.isEmpty()
				|| !(order.customStruts == 3 || (order.customStruts == 4 && order.customContent.size() < MAX_SENDS))) {
			return result("不能发送", -1);
		}
		order.customContent.add(path);
		order.customStruts = 4;
		step(order.schedule, userId, "发送订制");
		return result("发送成功", 1);
	}

	/**
	 * id, userId, privateCustom.start (1 finished, 2 not finished), privateCustom.notFinishedReason:
	 * the promoter answers the sent work (state 4). Finished: the receiver is paid (1). Not
	 * finished: disputed (5).
	 */
	private Object confirm(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.CustomOrder order = partyOf(p.get("id"), userId);
		int start = (int) toLong(p.get("privateCustom.start"));
		if (order == null || order.promoter != userId || order.customStruts != 4 || (start != 1 && start != 2)) {
			return result("不能确认", -1);
		}
		if (start == 1) {
			store.userById(order.accept).balance += store.gift(order.giftId).price;
			order.customStruts = 1;
			step(order.schedule, userId, "订制完成");
		} else {
			order.notFinishedReason = p.get("privateCustom.notFinishedReason");
			order.customStruts = 5;
			step(order.schedule, userId, "订制未完成：" + order.notFinishedReason);
		}
		return result("提交成功", 1);
	}

	/** Ends it; the price goes back to the promoter. */
	private void end(Store.CustomOrder order) {
		store.userById(order.promoter).balance += store.gift(order.giftId).price;
		order.customStruts = 2;
	}

	private Store.CustomOrder partyOf(String id, long userId) {
		for (Store.CustomOrder order : store.customOrders) {
			if (order.id.equals(id) && (order.promoter == userId || order.accept == userId)) {
				return order;
			}
		}
		return null;
	}

	private List<Store.CustomOrder> newestFirst(long userId) {
		List<Store.CustomOrder> list = new ArrayList<>();
		for (Store.CustomOrder order : store.customOrders) {
			if (order.promoter == userId || order.accept == userId) {
				list.add(order);
			}
		}
		Collections.reverse(list);
		return list;
	}

	/** item.Custom. */
	private Map<String, Object> custom(Store.CustomOrder order) {
		Map<String, Object> c = new LinkedHashMap<>();
		c.put("id", order.id);
		c.put("customId", toLong(order.id));
		c.put("customType", order.customType);
		c.put("customStruts", order.customStruts);
		c.put("number", order.customContent.size());
		c.put("promoter", userInfo(store.userById(order.promoter)));
		c.put("accept", userInfo(store.userById(order.accept)));
		c.put("createDate", String.valueOf(order.createTime));
		Store.Gift gift = store.gift(order.giftId);
		c.put("gift", giftInfo(gift));
		c.put("dream", order.dream);
		c.put("performance", order.performance);
		c.put("customContent", new ArrayList<>(order.customContent));
		c.put("duration", (int) toLong(order.duration));
		c.put("schedule", schedule(store, order.promoter, "发起订制", order.createTime, order.schedule));
		return c;
	}
}
