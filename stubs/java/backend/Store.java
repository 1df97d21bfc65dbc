// Stand-in for the app's backend: the data it keeps, in memory.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
	/** An account. Public fields: the backend's own code and the tests' setup read and write them. */
	public static class User {
		public long id;
		public String mobile;
		public String password;
		public String token;
		public String nickName;
		public String headImg;
		public String gender;
		public String birthday;
		public String area;
		public String hxPassword = UUID.randomUUID().toString();
		/** A frozen account may not log in; the reason is sent back. */
		public String frozenReason;
	}

	private final Map<String, User> usersByMobile = new LinkedHashMap<>();
	private long nextUserId = 10001;

	public synchronized User addUser(String mobile, String password) {
		User user = new User();
		user.id = nextUserId++;
		user.mobile = mobile;
		user.password = password;
		usersByMobile.put(mobile, user);
		return user;
	}

	public synchronized User userByMobile(String mobile) {
		return usersByMobile.get(mobile);
	}

	public synchronized User userById(String id) {
		for (User user : usersByMobile.values()) {
			if (String.valueOf(user.id).equals(id)) {
				return user;
			}
		}
		return null;
	}

	/** Whether the token is the one this mobile's last login was given. */
	public synchronized boolean verify(String mobile, String token) {
		User user = usersByMobile.get(mobile);
		return user != null && user.token != null && user.token.equals(token);
	}
}
