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
		/** Candies to pay with; only a test's own call gives an account a balance. */
		public double balance;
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

	// Gifts, rewards, invitations and custom orders (GiftEndpoints).

	/** A gift category; classify 1 lists it for invitations, 2 for rewards and custom orders. */
	public static class GiftType {
		public String id;
		public String typeImage;
		public int classify;
	}

	/** A gift of the catalogue (item.Gift). */
	public static class Gift {
		public String id;
		public int price;
		public String giftImg;
		public String description;
		public String typeId;
	}

	/** The gifts a user wishes to be given: for an invitation and for a custom order. */
	public static class WishGifts {
		public String appointmentGift;
		public String customGift;
	}

	/** A reward (information!giveFree): price candies from one user to another. */
	public static class Reward {
		public long myId;
		public long userId;
		public double price;
	}

	/** An invitation (general!saveGeneral): mode 1 wish, 2 gift; trusteeship 1 the gift is held. */
	public static class Invitation {
		public String id;
		public long promoter;
		public long accept;
		public String giftId;
		public int mode;
		public int trusteeship;
		public String contact;
		public int customStruts = 1;
		public long createTime;
	}

	/** A custom order (custom!launch): customType 1 video, 2 audio, 3 text. */
	public static class CustomOrder {
		public String id;
		public long promoter;
		public long accept;
		public String giftId;
		public int customType;
		public String duration;
		public String dream;
		public String performance;
		public int customStruts = 1;
		public long createTime;
	}

	public final List<GiftType> giftTypes = new ArrayList<>();
	public final List<Gift> gifts = new ArrayList<>();
	public final Map<Long, WishGifts> wishGifts = new LinkedHashMap<>();
	public final List<Reward> rewards = new ArrayList<>();
	public final List<Invitation> invitations = new ArrayList<>();
	public final List<CustomOrder> customOrders = new ArrayList<>();
	private long nextGiftObjectId = 1;

	public synchronized String nextGiftObjectId() {
		return String.valueOf(nextGiftObjectId++);
	}

	public synchronized GiftType addGiftType(String typeImage, int classify) {
		GiftType type = new GiftType();
		type.id = "t" + nextGiftObjectId();
		type.typeImage = typeImage;
		type.classify = classify;
		giftTypes.add(type);
		return type;
	}

	public synchronized Gift addGift(GiftType type, int price, String giftImg, String description) {
		Gift gift = new Gift();
		gift.id = "g" + nextGiftObjectId();
		gift.typeId = type.id;
		gift.price = price;
		gift.giftImg = giftImg;
		gift.description = description;
		gifts.add(gift);
		return gift;
	}

	public synchronized Gift gift(String id) {
		for (Gift gift : gifts) {
			if (gift.id.equals(id)) {
				return gift;
			}
		}
		return null;
	}

	/** A user's wish gifts, created empty on first use. */
	public synchronized WishGifts wishGifts(long userId) {
		return wishGifts.computeIfAbsent(userId, k -> new WishGifts());
	}

	/** The account with this id (a decimal string), or null. */
	public synchronized User account(String id) {
		for (User user : usersByMobile.values()) {
			if (String.valueOf(user.id).equals(id)) {
				return user;
			}
		}
		return null;
	}

	/** The invitations a user sent or received, oldest first. */
	public synchronized List<Invitation> invitationsOf(long userId) {
		List<Invitation> list = new ArrayList<>();
		for (Invitation invitation : invitations) {
			if (invitation.promoter == userId || invitation.accept == userId) {
				list.add(invitation);
			}
		}
		return list;
	}
}
