// Stand-in for the app's backend: the gift catalogue and what is paid with candies to another user
// (gift!custgift, gift!setcustom, information!giveFree, general!saveGeneral, custom!launch).
// Paying takes the candies from the sender's balance in the Store; nothing here adds to a balance
// except a reward, which moves candies from the sender to the recipient.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class GiftEndpoints {
	private final Store store;

	GiftEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("gift!custgift", this::custgift);
		endpoints.put("gift!setcustom", this::setcustom);
		endpoints.put("information!giveFree", this::giveFree);
		endpoints.put("general!saveGeneral", this::saveGeneral);
		endpoints.put("custom!launch", this::launch);
	}

	/**
	 * classify (1 invitation gifts, 2 reward gifts; 0 or none: all): data.giftType lists that
	 * catalogue's categories, data.gift the gifts of those categories.
	 */
	private Object custgift(Map<String, String> p) {
		int classify = toInt(p.get("classify"), 0);
		List<Object> types = new ArrayList<>();
		Set<String> typeIds = new HashSet<>();
		for (Store.GiftType type : store.giftTypes) {
			if (classify == 0 || type.classify == classify) {
				Map<String, Object> t = new LinkedHashMap<>();
				t.put("id", type.id);
				t.put("typeImage", type.typeImage);
				types.add(t);
				typeIds.add(type.id);
			}
		}
		List<Object> gifts = new ArrayList<>();
		for (Store.Gift gift : store.gifts) {
			if (typeIds.contains(gift.typeId)) {
				gifts.add(gift(gift));
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("gift", gifts);
		data.put("giftType", types);
		return BackendServer.reply("ok", data);
	}

	/** userId: that user's wish gifts, data.appointmentGift and data.customGift (absent if unset). */
	private Object setcustom(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		if (user == null) {
			data.put("result", -1);
			return BackendServer.reply("用户不存在", data);
		}
		Store.WishGifts wish = store.wishGifts(user.id);
		data.put("result", 1);
		Store.Gift appointment = wish.appointmentGift == null ? null : store.gift(wish.appointmentGift);
		Store.Gift custom = wish.customGift == null ? null : store.gift(wish.customGift);
		if (appointment != null) {
			data.put("appointmentGift", gift(appointment));
		}
		if (custom != null) {
			data.put("customGift", gift(custom));
		}
		return BackendServer.reply("ok", data);
	}

	/**
	 * A reward: myId gives price candies to userId. result 1 given (the recipient's balance grows),
	 * 0 the sender's balance is below price, -1 the recipient is restricted (frozen) or unknown,
	 * -2 no sender or no positive price. totalprice: the sender's balance afterwards.
	 */
	private Object giveFree(Map<String, String> p) {
		Store.User me = store.userById(p.get("myId"));
		Store.User to = store.userById(p.get("userId"));
		double price = toDouble(p.get("price"));
		if (me == null || price <= 0) {
			return result("参数错误", -2, me);
		}
		if (to == null || to.frozenReason != null) {
			return result("该用户被限制", -1, me);
		}
		if (me.balance < price) {
			return result("余额不足", 0, me);
		}
		me.balance -= price;
		to.balance += price;
		Store.Reward reward = new Store.Reward();
		reward.myId = me.id;
		reward.userId = to.id;
		reward.price = price;
		store.rewards.add(reward);
		return result("赠送成功", 1, me);
	}

	/**
	 * An invitation from myId to userId with the gift giftId. general.trusteeship 1 holds the
	 * gift's price from the sender's balance; 0 holds nothing, and only one such open invitation
	 * may exist from one user to another. result 1 saved, 0 balance below the price, -1 an open
	 * invitation without a held gift exists, -2 the invited user is restricted or unknown, -3 no
	 * such gift or sender.
	 */
	private Object saveGeneral(Map<String, String> p) {
		Store.User me = store.userById(p.get("myId"));
		Store.User to = store.userById(p.get("userId"));
		Store.Gift gift = p.get("giftId") == null ? null : store.gift(p.get("giftId"));
		if (me == null || gift == null) {
			return result("礼物不存在", -3, me);
		}
		if (to == null || to.frozenReason != null) {
			return result("该用户被限制", -2, me);
		}
		int trusteeship = toInt(p.get("general.trusteeship"), 0);
		if (trusteeship == 0) {
			for (Store.Invitation open : store.invitations) {
				if (open.promoter == me.id && open.accept == to.id && open.trusteeship == 0
						&& open.isOpen()) {
					return result("存在未托管礼物的邀约", -1, me);
				}
			}
		} else if (me.balance < gift.price) {
			return result("余额不足", 0, me);
		} else {
			me.balance -= gift.price;
		}
		Store.Invitation invitation = new Store.Invitation();
		invitation.id = store.nextGiftObjectId();
		invitation.promoter = me.id;
		invitation.accept = to.id;
		invitation.giftId = gift.id;
		invitation.mode = toInt(p.get("general.mode"), 0);
		// The invited user answers a wish; a gift waits for them to hold it.
		invitation.customStruts = invitation.mode == 2 ? 4 : 3;
		invitation.trusteeship = trusteeship;
		invitation.contact = p.get("general.contact");
		invitation.createTime = System.currentTimeMillis();
		store.invitations.add(invitation);
		return result("邀约成功", 1, me);
	}

	/**
	 * A custom order from myId to userId, paid with the gift giftId, whose price is held from the
	 * sender's balance. privateCustom.customType (1 video, 2 audio, 3 text), .duration, .dream,
	 * .performance are kept as sent. result 1 sent, 0 balance below the price, -1 the user is
	 * restricted or unknown, -3 no such gift or sender.
	 */
	private Object launch(Map<String, String> p) {
		Store.User me = store.userById(p.get("myId"));
		Store.User to = store.userById(p.get("userId"));
		Store.Gift gift = p.get("giftId") == null ? null : store.gift(p.get("giftId"));
		if (me == null || gift == null) {
			return result("礼物不存在", -3, me);
		}
		if (to == null || to.frozenReason != null) {
			return result("该用户被限制", -1, me);
		}
		if (me.balance < gift.price) {
			return result("余额不足", 0, me);
		}
		me.balance -= gift.price;
		Store.CustomOrder order = new Store.CustomOrder();
		order.id = store.nextGiftObjectId();
		order.promoter = me.id;
		order.accept = to.id;
		order.giftId = gift.id;
		order.customType = toInt(p.get("privateCustom.customType"), 0);
		order.duration = p.get("privateCustom.duration");
		order.dream = p.get("privateCustom.dream");
		order.performance = p.get("privateCustom.performance");
		order.createTime = System.currentTimeMillis();
		store.customOrders.add(order);
		return result("发送成功", 1, me);
	}

	/** item.Gift. */
	private static Map<String, Object> gift(Store.Gift gift) {
		Map<String, Object> g = giftInfo(gift);
		g.put("description", gift.description);
		g.put("typeId", gift.typeId);
		return g;
	}
}
