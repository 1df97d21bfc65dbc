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

	// ---- Nearby tab (NearEndpoints): where users are, their videos, the custom squares. ----

	/** Where a user was last seen. */
	public static class NearInfo {
		public double latitude;
		public double longitude;
	}

	/** A custom square: type 1 a request with a gift, type 2 an offer; struts is its status 1-7. */
	public static class Square {
		public String id;
		public long promoterId;
		public int type;
		public int customType;
		public int struts = 3;
		public String giftId;
		public String dream;
		public String performance;
		public String customDiscourse;
		public String address;
		public double latitude;
		public double longitude;
		public long createTime;
		/** Participants in the order they joined: user id and what they sent. */
		public final List<Participant> participants = new ArrayList<>();
	}

	public static class Participant {
		public long userId;
		public String wantToSay;
		public String referenceWorks;
	}

	/** A gift that can be chosen for a square. */
	public static class Gift {
		public String id;
		public String giftImg;
		public int price;
	}

	public final Map<Long, NearInfo> nearInfo = new LinkedHashMap<>();
	public final List<Square> squares = new ArrayList<>();
	public final Map<String, Gift> gifts = new LinkedHashMap<>();
	private long nextNearId = 1;

	public synchronized NearInfo nearInfo(long userId) {
		NearInfo info = nearInfo.get(userId);
		if (info == null) {
			info = new NearInfo();
			nearInfo.put(userId, info);
		}
		return info;
	}

	public synchronized List<User> users() {
		return new ArrayList<>(usersByMobile.values());
	}

	public synchronized Gift addGift(String giftImg, int price) {
		Gift gift = new Gift();
		gift.id = "g" + nextNearId++;
		gift.giftImg = giftImg;
		gift.price = price;
		gifts.put(gift.id, gift);
		return gift;
	}

	public synchronized Square addSquare(long promoterId, int type) {
		Square square = new Square();
		square.id = "s" + nextNearId++;
		square.promoterId = promoterId;
		square.type = type;
		square.createTime = System.currentTimeMillis();
		squares.add(square);
		return square;
	}

	// The Me tab (MeEndpoints): each user's profile pages, a page's fields by name.
	private final Map<Long, Map<String, Map<String, String>>> profilePages = new LinkedHashMap<>();

	public synchronized Map<String, String> profilePage(long userId, String page) {
		return profilePages.computeIfAbsent(userId, k -> new LinkedHashMap<>())
				.computeIfAbsent(page, k -> new LinkedHashMap<>());
	}

	/** A user's content type and person labels (attribute!choice). */
	public static class LabelChoice {
		public String attribute;
		public final List<String> labels = new ArrayList<>();
	}

	/** Each user's label choice, by user id. */
	public final Map<Long, LabelChoice> labelChoices = new LinkedHashMap<>();
}
