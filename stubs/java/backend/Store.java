// Stand-in for the app's backend: the data it keeps, in memory.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

	/** Whether the token is the one this mobile's last login was given. */
	public synchronized boolean verify(String mobile, String token) {
		User user = usersByMobile.get(mobile);
		return user != null && user.token != null && user.token.equals(token);
	}

	// ---- Nearby tab (NearEndpoints): where users are, their videos, the custom squares. ----

	/** What the Nearby lists show of a user besides the account. */
	public static class NearInfo {
		public double latitude;
		public double longitude;
		/** Milliseconds since the epoch of the user's last action. */
		public long lastOperation;
		public String personalSignature;
		public int photoSize;
		public int videoSize;
	}

	/** A video a user published, as the recommended grid lists it. */
	public static class Video {
		public String id;
		public long userId;
		public String title;
		public String mediaPath;
		public int playNum;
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
	public final List<Video> videos = new ArrayList<>();
	public final List<Square> squares = new ArrayList<>();
	public final Map<String, Gift> gifts = new LinkedHashMap<>();
	/** Candies each account holds for paying square gifts; only a test's own call sets them. */
	public final Map<Long, Double> candies = new LinkedHashMap<>();
	private long nextNearId = 1;

	public synchronized NearInfo nearInfo(long userId) {
		NearInfo info = nearInfo.get(userId);
		if (info == null) {
			info = new NearInfo();
			nearInfo.put(userId, info);
		}
		return info;
	}

	public synchronized User nearUser(long id) {
		for (User user : usersByMobile.values()) {
			if (user.id == id) {
				return user;
			}
		}
		return null;
	}

	public synchronized List<User> users() {
		return new ArrayList<>(usersByMobile.values());
	}

	public synchronized Video addVideo(long userId, String title, String mediaPath) {
		Video video = new Video();
		video.id = "v" + nextNearId++;
		video.userId = userId;
		video.title = title;
		video.mediaPath = mediaPath;
		videos.add(video);
		return video;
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
}
