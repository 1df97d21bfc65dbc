// Stand-in for the app's backend: the data it keeps, in memory.
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
		/** Profile texts others see (show!otherData). */
		public String personalSignature;
		public int creditDegree = 60;
		public long lastOperation;
		/** item.BasicData fields by name (birthday, currentResidence, hobby, ...). */
		public final Map<String, String> basicData = new LinkedHashMap<>();
		/** Candies to pay with; only a test's own call gives an account a balance. */
		public double balance;
		/** Who invited this user (the id given at sign-up as 推广人), 0 for none. */
		public long inviterId;
	}

	/** An inviter's commission on a recharge of someone they invited (commission!*). */
	public static class Commission {
		public long inviterId;
		public long inviteeId;
		public double rechargePrice;
		public double commissionPrice;
		public String createDate;
	}

	/** A photo in a user's album (photo!*); imagePath is its object key in the "candybean" bucket. */
	public static class Photo {
		public String id;
		public long userId;
		public String imagePath;
	}

	/** A video or audio a user published (media!*); gratis 1 means it must be paid for. */
	public static class Media {
		public String id;
		public long userId;
		public String title;
		public String mediaPath;
		public int gratis;
		public double price;
		public int playNum;
		public final Set<Long> praisers = new HashSet<>();
		public final Set<Long> buyers = new HashSet<>();
		public final List<Comment> comments = new ArrayList<>();
	}

	/** A comment (type 1) or a reply (type 2, to beReplyUserId) on a media item. */
	public static class Comment {
		public int type;
		public long userId;
		public long beReplyUserId;
		public String content;
		public long time;
	}

	/** A user's report of another (report!accusation). */
	public static class Report {
		public long myId;
		public long userId;
		public String depict;
	}

	public final List<Photo> photos = new ArrayList<>();
	public final List<Media> media = new ArrayList<>();
	/** Who follows whom: a follower's id to the ids followed (relation!attention). */
	public final Map<Long, Set<Long>> follows = new LinkedHashMap<>();
	public final List<Report> reports = new ArrayList<>();
	public final List<Commission> commissions = new ArrayList<>();
	/** Friends (contact!*), kept both ways: a user's id to their friends' ids. */
	public final Map<Long, Set<Long>> friends = new LinkedHashMap<>();
	private long nextObjectId = 1;

	public synchronized String nextObjectId() {
		return String.valueOf(nextObjectId++);
	}

	public synchronized User userById(long id) {
		for (User user : usersByMobile.values()) {
			if (user.id == id) {
				return user;
			}
		}
		return null;
	}

	public synchronized Photo addPhoto(long userId, String imagePath) {
		Photo photo = new Photo();
		photo.id = nextObjectId();
		photo.userId = userId;
		photo.imagePath = imagePath;
		photos.add(photo);
		return photo;
	}

	public synchronized Media addMedia(long userId, String title, String mediaPath, double price) {
		Media m = new Media();
		m.id = nextObjectId();
		m.userId = userId;
		m.title = title;
		m.mediaPath = mediaPath;
		m.gratis = price > 0 ? 1 : 0;
		m.price = price;
		media.add(m);
		return m;
	}

	public synchronized boolean isFollowing(long followerId, long userId) {
		Set<Long> followed = follows.get(followerId);
		return followed != null && followed.contains(userId);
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

	/**
	 * A recharge of the user's account (a test's own call: billing never pays); the user's inviter
	 * earns 5% of it as commission.
	 */
	public synchronized Commission recharge(User user, double price, String createDate) {
		user.balance += price;
		if (user.inviterId == 0) {
			return null;
		}
		Commission c = new Commission();
		c.inviterId = user.inviterId;
		c.inviteeId = user.id;
		c.rechargePrice = price;
		c.commissionPrice = price * 0.05;
		c.createDate = createDate;
		commissions.add(c);
		return c;
	}

	/** How many users gave this one as their inviter. */
	public synchronized int countInvitedBy(long inviterId) {
		int n = 0;
		for (User user : usersByMobile.values()) {
			if (user.inviterId == inviterId) {
				n++;
			}
		}
		return n;
	}

	/** a and b become friends. */
	public synchronized void addFriends(long a, long b) {
		friends.computeIfAbsent(a, k -> new HashSet<>()).add(b);
		friends.computeIfAbsent(b, k -> new HashSet<>()).add(a);
	}

	/** The users followed by, or following, userId (fans when followers is true), in id order. */
	public synchronized List<User> relationOf(long userId, boolean followers) {
		List<User> list = new ArrayList<>();
		for (User user : usersByMobile.values()) {
			if (followers ? isFollowing(user.id, userId) : isFollowing(userId, user.id)) {
				list.add(user);
			}
		}
		return list;
	}
}
