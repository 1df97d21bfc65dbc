// Stand-in for the app's backend: the progress of invitations (一般邀约) that general!saveGeneral
// (GiftEndpoints) stored: general!conduct, complete, delete, show, agree, refuse, cancel, custody,
// delay, meet and evidence. Each action checks that the user may take it in the invitation's state
// (Store.Invitation.customStruts) and moves the state on. Holding the gift takes its price from
// the payer's balance; a refusal, cancellation or "not met" from the receiver gives it back; a
// meeting both confirm pays it to the receiver. Nothing here adds to a balance otherwise.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GeneralEndpoints {
	/** A formed invitation is confirmed 15 days on; a delay adds 3 days and costs 2 candies. */
	static final long CONFIRM_DAYS = 15, DELAY_DAYS = 3, DELAY_PRICE = 2;
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final Store store;

	GeneralEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("general!conduct", this::conduct);
		endpoints.put("general!complete", this::complete);
		endpoints.put("general!delete", this::delete);
		endpoints.put("general!show", this::show);
		endpoints.put("general!agree", this::agree);
		endpoints.put("general!refuse", this::refuse);
		endpoints.put("general!cancel", this::cancel);
		endpoints.put("general!custody", this::custody);
		endpoints.put("general!delay", this::delay);
		endpoints.put("general!meet", this::meet);
		endpoints.put("general!evidence", this::evidence);
	}

	/** userId: data.general, that user's open invitations, newest first. */
	private Object conduct(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		List<Object> list = new ArrayList<>();
		for (Store.Invitation invitation : newestFirst(userId)) {
			if (invitation.isOpen()) {
				list.add(general(invitation, userId));
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("general", list);
		return BackendServer.reply("ok", data);
	}

	/**
	 * userId, pager.pageNum (from 1), pager.pageSize: data.general, one page of the user's
	 * succeeded or ended invitations (newest first, less those the user deleted); data.pageCount.
	 */
	private Object complete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		int page = Math.max(1, (int) toLong(p.get("pager.pageNum")));
		int size = Math.max(1, (int) toLong(p.get("pager.pageSize")));
		List<Store.Invitation> done = new ArrayList<>();
		for (Store.Invitation invitation : newestFirst(userId)) {
			if (!invitation.isOpen() && !invitation.deletedBy.contains(userId)) {
				done.add(invitation);
			}
		}
		List<Object> list = new ArrayList<>();
		for (int i = (page - 1) * size; i < Math.min(done.size(), page * size); i++) {
			list.add(general(done.get(i), userId));
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("general", list);
		data.put("pageCount", (done.size() + size - 1) / size);
		return BackendServer.reply("ok", data);
	}

	/** id, userId: a completed invitation leaves that user's list. result 1, -1 not allowed. */
	private Object delete(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		if (invitation == null || invitation.isOpen()) {
			return result("不能删除", -1, null);
		}
		invitation.deletedBy.add(userId);
		return result("删除成功", 1, null);
	}

	/** id, userId: data.general as that party sees it (none for others). */
	private Object show(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		Map<String, Object> data = new LinkedHashMap<>();
		if (invitation != null) {
			data.put("general", general(invitation, userId));
		}
		return BackendServer.reply(invitation == null ? "邀约不存在" : "ok", data);
	}

	/**
	 * id, userId, general.contact: the invited user agrees to a wish (mode 1, state 3) and leaves a
	 * contact; formed (5) when the gift is held, else waiting for it (4). result 1, -1 not allowed.
	 */
	private Object agree(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		String contact = p.get("general.contact");
		if (invitation == null || invitation.accept != userId || invitation.mode != 1
				|| invitation.customStruts != 3 || contact == null || contact.isEmpty()) {
			return result("不能同意", -1, null);
		}
		invitation.contact = contact;
		step(invitation.schedule, userId, "同意邀约");
		if (invitation.trusteeship == 1) {
			form(invitation);
		} else {
			invitation.customStruts = 4;
		}
		return result("同意成功", 1, null);
	}

	/** id, userId, general.refuseReason: the invited user refuses (state 3 or 4); it ends. */
	private Object refuse(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		if (invitation == null || invitation.accept != userId
				|| (invitation.customStruts != 3 && invitation.customStruts != 4)) {
			return result("不能拒绝", -1, null);
		}
		invitation.refuseReason = p.get("general.refuseReason");
		step(invitation.schedule, userId, "拒绝邀约：" + invitation.refuseReason);
		end(invitation);
		return result("已拒绝", 1, null);
	}

	/** id, userId, general.cancelReason: the promoter cancels (state 3 or 4); it ends. */
	private Object cancel(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		if (invitation == null || invitation.promoter != userId
				|| (invitation.customStruts != 3 && invitation.customStruts != 4)) {
			return result("不能取消", -1, null);
		}
		invitation.cancelReason = p.get("general.cancelReason");
		step(invitation.schedule, userId, "取消邀约：" + invitation.cancelReason);
		end(invitation);
		return result("已取消", 1, null);
	}

	/**
	 * id, userId: the payer holds the gift's price (state 3 or 4, not yet held); in state 4 the
	 * invitation is formed. result 1, 0 balance below the price, -1 not allowed; totalprice.
	 */
	private Object custody(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		Store.User payer = store.userById(userId);
		if (invitation == null || invitation.payer() != userId || invitation.trusteeship == 1
				|| (invitation.customStruts != 3 && invitation.customStruts != 4)) {
			return result("不能托管", -1, payer);
		}
		int price = store.gift(invitation.giftId).price;
		if (payer.balance < price) {
			return result("余额不足", 0, payer);
		}
		payer.balance -= price;
		invitation.trusteeship = 1;
		step(invitation.schedule, userId, "托管礼物" + price + "糖果");
		if (invitation.customStruts == 4) {
			form(invitation);
		}
		return result("托管成功", 1, payer);
	}

	/**
	 * id, userId: the payer of a formed invitation (state 5) puts the confirmation off by 3 days
	 * for 2 candies. result 1, -1 balance too low, -2 not allowed; totalprice.
	 */
	private Object delay(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		Store.User payer = store.userById(userId);
		if (invitation == null || invitation.payer() != userId || invitation.customStruts != 5) {
			return result("不能延期", -2, payer);
		}
		if (payer.balance < DELAY_PRICE) {
			return result("余额不足", -1, payer);
		}
		payer.balance -= DELAY_PRICE;
		invitation.delays++;
		step(invitation.schedule, userId, "延期" + DELAY_DAYS + "天");
		return result("延期成功", 1, payer);
	}

	/**
	 * id, userId, meet (1 met, 2 not met), reason: in state 5 or 6, once per party. Both met: it
	 * succeeds and the receiver gets the price. The receiver not met: it ends and the price goes
	 * back. The payer not met: disputed (0), each side may send a proof. result 1, -1 not allowed.
	 */
	private Object meet(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		int meet = (int) toLong(p.get("meet"));
		if (invitation == null || (invitation.customStruts != 5 && invitation.customStruts != 6)
				|| invitation.meet.containsKey(userId) || (meet != 1 && meet != 2)) {
			return result("不能确认", -1, null);
		}
		invitation.meet.put(userId, meet);
		if (meet == 1) {
			step(invitation.schedule, userId, "确认见面");
			long other = userId == invitation.promoter ? invitation.accept : invitation.promoter;
			if (Integer.valueOf(1).equals(invitation.meet.get(other))) {
				store.userById(invitation.receiver()).balance += store.gift(invitation.giftId).price;
				invitation.customStruts = 1;
				step(invitation.schedule, userId, "邀约成功");
			} else {
				invitation.customStruts = 6;
			}
		} else {
			invitation.notMetReason = p.get("reason");
			step(invitation.schedule, userId, "未见面：" + invitation.notMetReason);
			if (userId == invitation.receiver()) {
				end(invitation);
			} else {
				invitation.customStruts = 0;
			}
		}
		return result("提交成功", 1, null);
	}

	/**
	 * id, userId, filePath, evidence.supplement, evidence.meetTime, evidence.meetPlace: one proof
	 * per party of a disputed invitation (state 0). result 1, -1 not allowed.
	 */
	private Object evidence(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Store.Invitation invitation = partyOf(p.get("id"), userId);
		if (invitation == null || invitation.customStruts != 0 || evidenceOf(invitation, userId) != null) {
			return result("不能提交", -1, null);
		}
		Store.Evidence evidence = new Store.Evidence();
		evidence.userId = userId;
		evidence.filePath = p.get("filePath");
		evidence.supplement = p.get("evidence.supplement");
		evidence.meetTime = p.get("evidence.meetTime");
		evidence.meetPlace = p.get("evidence.meetPlace");
		invitation.evidences.add(evidence);
		step(invitation.schedule, userId, "上传凭证");
		return result("提交成功", 1, null);
	}

	private static Store.Evidence evidenceOf(Store.Invitation invitation, long userId) {
		for (Store.Evidence evidence : invitation.evidences) {
			if (evidence.userId == userId) {
				return evidence;
			}
		}
		return null;
	}

	private static void form(Store.Invitation invitation) {
		invitation.customStruts = 5;
		invitation.formedTime = System.currentTimeMillis();
	}

	/** Ends it; a held price goes back to the payer. */
	private void end(Store.Invitation invitation) {
		if (invitation.trusteeship == 1) {
			store.userById(invitation.payer()).balance += store.gift(invitation.giftId).price;
		}
		invitation.customStruts = 2;
	}

	/** The invitation id if userId is one of its two users. */
	private Store.Invitation partyOf(String id, long userId) {
		for (Store.Invitation invitation : store.invitations) {
			if (invitation.id.equals(id) && (invitation.promoter == userId || invitation.accept == userId)) {
				return invitation;
			}
		}
		return null;
	}

	private List<Store.Invitation> newestFirst(long userId) {
		List<Store.Invitation> list = store.invitationsOf(userId);
		java.util.Collections.reverse(list);
		return list;
	}

	/** item.General as the user viewer sees it (meet and evidence are the viewer's own). */
	private Map<String, Object> general(Store.Invitation invitation, long viewer) {
		Map<String, Object> g = new LinkedHashMap<>();
		g.put("id", invitation.id);
		g.put("appointmentId", invitation.id);
		g.put("promoter", userInfo(store.userById(invitation.promoter)));
		g.put("accept", userInfo(store.userById(invitation.accept)));
		g.put("mode", invitation.mode);
		g.put("trusteeship", invitation.trusteeship);
		g.put("customStruts", invitation.customStruts);
		g.put("contact", invitation.contact);
		g.put("communication", invitation.formedTime > 0 ? 1 : 0);
		g.put("meet", invitation.meet.containsKey(viewer) ? 1 : 0);
		g.put("evidence", evidenceOf(invitation, viewer) == null ? 0 : 1);
		g.put("createDate", String.valueOf(invitation.createTime));
		Store.Gift gift = store.gift(invitation.giftId);
		g.put("gift", giftInfo(gift));
		if (invitation.customStruts == 5) {
			g.put("isCountdown", 1);
			g.put("time", Math.max(0, invitation.formedTime
					+ (CONFIRM_DAYS + DELAY_DAYS * invitation.delays) * DAY - System.currentTimeMillis()));
		}
		g.put("schedule", schedule(store, invitation.promoter, "发起邀约", invitation.createTime, invitation.schedule));
		return g;
	}
}
