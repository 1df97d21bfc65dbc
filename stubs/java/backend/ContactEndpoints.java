// Stand-in for the app's backend: the contacts book (contact!*): friends, the users one follows
// (attention), one's fans and mutual fans (following each other, relation!attention keeps who
// follows whom), and deleting a friend.
package backend;

import static backend.Helpers.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ContactEndpoints {
	private final Store store;

	ContactEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("contact!numbers", this::numbers);
		endpoints.put("contact!friends", p -> users(friendsOf(toLong(p.get("userId")))));
		endpoints.put("contact!attention", p -> users(store.relationOf(toLong(p.get("userId")), false)));
		endpoints.put("contact!fans", p -> users(store.relationOf(toLong(p.get("userId")), true)));
		endpoints.put("contact!mutualFans", p -> users(mutualFans(toLong(p.get("userId")))));
		endpoints.put("contact!deleteFriend", this::deleteFriend);
	}

	/** userId: data.friends, data.attention, data.fans, data.mutualFans (how many of each). */
	private Object numbers(Map<String, String> p) {
		long userId = toLong(p.get("userId"));
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("friends", friendsOf(userId).size());
		data.put("attention", store.relationOf(userId, false).size());
		data.put("fans", store.relationOf(userId, true).size());
		data.put("mutualFans", mutualFans(userId).size());
		return BackendServer.reply("", data);
	}

	/** myId, userId: they are friends no more. result: 1 done, 0 they were not friends. */
	private Object deleteFriend(Map<String, String> p) {
		long myId = toLong(p.get("myId"));
		long userId = toLong(p.get("userId"));
		Store.User caller = store.userByMobile(p.get("verify.mobile"));
		Set<Long> mine = store.friends.get(myId);
		Map<String, Object> data = new LinkedHashMap<>();
		if (caller == null || caller.id != myId || mine == null || !mine.remove(userId)) {
			data.put("result", 0);
			return BackendServer.reply("删除失败", data);
		}
		Set<Long> theirs = store.friends.get(userId);
		if (theirs != null) {
			theirs.remove(myId);
		}
		data.put("result", 1);
		return BackendServer.reply("删除成功", data);
	}

	private List<Store.User> friendsOf(long userId) {
		List<Store.User> list = new ArrayList<>();
		Set<Long> ids = store.friends.get(userId);
		if (ids != null) {
			for (long id : ids) {
				Store.User user = store.userById(id);
				if (user != null) {
					list.add(user);
				}
			}
		}
		return list;
	}

	private List<Store.User> mutualFans(long userId) {
		List<Store.User> list = new ArrayList<>();
		for (Store.User user : store.relationOf(userId, true)) {
			if (store.isFollowing(userId, user.id)) {
				list.add(user);
			}
		}
		return list;
	}

	/** data.users as item.UserInfo parses them. */
	private static Object users(List<Store.User> users) {
		List<Object> list = new ArrayList<>();
		for (Store.User user : users) {
			Map<String, Object> u = userInfo(user);
			u.put("gender", "1".equals(user.gender) || "男".equals(user.gender) ? 0 : 1);
			u.put("birthday", user.birthday);
			u.put("age", age(user.birthday));
			u.put("personalSignature", user.personalSignature);
			list.add(u);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("users", list);
		return BackendServer.reply("", data);
	}
}
