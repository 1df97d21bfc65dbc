// Stand-in for the app's backend: the invite screen's commissions (commission!*): whom a user
// invited and what they earned on those users' recharges.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommissionEndpoints {
	private final Store store;

	CommissionEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("commission!commis", this::commis);
		endpoints.put("commission!commisList", this::commisList);
	}

	/** userId: data.users (how many they invited), data.commission, data.count (its size). */
	private Object commis(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		List<Object> list = commissionsOf(userId);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("count", list.size());
		data.put("users", userId == 0 ? 0 : store.countInvitedBy(userId));
		data.put("commission", list);
		return BackendServer.reply("", data);
	}

	/** userId: data.commission, newest first. */
	private Object commisList(Map<String, String> p) {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("commission", commissionsOf(toLong(p.get("userId"))));
		return BackendServer.reply("", data);
	}

	/** The inviter's commissions as item.Commission parses them, newest first. */
	private List<Object> commissionsOf(long inviterId) {
		List<Object> list = new ArrayList<>();
		for (int i = store.commissions.size() - 1; i >= 0; i--) {
			Store.Commission c = store.commissions.get(i);
			if (c.inviterId != inviterId) {
				continue;
			}
			Map<String, Object> item = new LinkedHashMap<>();
			Store.User invitee = store.userById(c.inviteeId);
			item.put("nickName", invitee == null ? null : invitee.nickName);
			item.put("rechargePrice", c.rechargePrice);
			item.put("commissionPrice", c.commissionPrice);
			item.put("createDate", c.createDate);
			list.add(item);
		}
		return list;
	}
}
