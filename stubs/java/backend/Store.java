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
		/** 1 audio, 2 video, as media!media was told; 0 when added otherwise. */
		public int type;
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
		/** The participant the promoter chose (square!choice), 0 before. */
		public long chosenId;
		/** The work the chosen participant sent (square!sendOut): object keys, oldest first. */
		public final List<String> workPaths = new ArrayList<>();
		/** What happened to the order after it was published (SquareOrderEndpoints). */
		public final List<Step> schedule = new ArrayList<>();
		/** When the current step's time runs out (choice: the work is due; sendOut: the check). */
		public long deadline;
		public String notFinishedReason;
		/** Users who took this finished square out of their list (square!delete). */
		public final Set<Long> deletedBy = new HashSet<>();

		/** 1 succeeded, 2 ended: finished; 3-7 still going. */
		public boolean isOpen() {
			return struts != 1 && struts != 2;
		}
	}

	public static class Participant {
		public long userId;
		public String wantToSay;
		public String referenceWorks;
	}

	public final Map<Long, NearInfo> nearInfo = new LinkedHashMap<>();
	public final List<Square> squares = new ArrayList<>();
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

	/**
	 * An invitation (general!saveGeneral): mode 1 wish (the promoter gives the gift), 2 gift (the
	 * invited user gives it); trusteeship 1 the gift is held. customStruts is its state as
	 * item.General has it: 3 waiting for the invited user, 4 waiting for the gift to be held, 5
	 * formed, 6 one side confirmed the meeting, 0 disputed (proofs), 1 succeeded, 2 ended
	 * (refused, cancelled or not met). GeneralEndpoints moves it on.
	 */
	public static class Invitation {
		public String id;
		public long promoter;
		public long accept;
		public String giftId;
		public int mode;
		public int trusteeship;
		public String contact;
		public int customStruts = 3;
		public long createTime;
		/** When it was formed (state 5), to count the 15 days down; 0 before. */
		public long formedTime;
		public int delays;
		public String refuseReason, cancelReason, notMetReason;
		/** meet per user: 1 met, 2 not met. */
		public final Map<Long, Integer> meet = new LinkedHashMap<>();
		public final List<Evidence> evidences = new ArrayList<>();
		/** The users who removed it from their completed list. */
		public final Set<Long> deletedBy = new HashSet<>();
		/** What happened, oldest first, after the invitation was sent. */
		public final List<Step> schedule = new ArrayList<>();

		public boolean isOpen() {
			return customStruts != 1 && customStruts != 2;
		}

		/** Who holds the gift's price: the promoter in mode 1, the invited user in mode 2. */
		public long payer() {
			return mode == 2 ? accept : promoter;
		}

		public long receiver() {
			return mode == 2 ? promoter : accept;
		}
	}

	/** One step of an invitation's progress (item.Schedule). */
	public static class Step {
		public long userId;
		public String content;
		public long time;
	}

	/** A proof of a disputed invitation (general!evidence); filePath: comma-joined object keys. */
	public static class Evidence {
		public long userId;
		public String filePath, supplement, meetTime, meetPlace;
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
		/**
		 * 0 waiting for the receiver to agree, 3 agreed (waiting for the work), 4 work sent (waiting
		 * for the promoter), 5 disputed (not finished), 1 finished and paid, 2 refused or cancelled.
		 */
		public int customStruts = 0;
		public long createTime;
		/** What the receiver sent (custom!send): object keys, oldest first. */
		public final List<String> customContent = new ArrayList<>();
		public final List<Step> schedule = new ArrayList<>();
		public final Set<Long> deletedBy = new HashSet<>();
		public String refuseReason, cancelReason, notFinishedReason;

		public boolean isOpen() {
			return customStruts != 1 && customStruts != 2;
		}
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

	// ---- Me tab, account and money (MoneyEndpoints) and settings (SettingEndpoints). ----

	/** A line of a user's account history; price is what it added to (or took from) the balance. */
	public static class AccountRecord {
		public long userId;
		public String content;
		public double price;
		public long time;
	}

	/** A charge order made through a payment service ("wx" or "ali"); the stand-ins never pay one. */
	public static class Order {
		public String id;
		public long userId;
		public String way;
		public double amount;
		public boolean paid;
	}

	/** Who a withdrawal is paid to (withdrawals!*); kept per user and way (1 Alipay, 2 bank). */
	public static class Payee {
		public String username;
		public String cardNumber;
		public String bankName;
		public String mobile;
	}

	/** A withdrawal applied for: integral points taken from the user's points. */
	public static class WithdrawalRequest {
		public long userId;
		public int way;
		public int integral;
		public Payee payee;
	}

	/** A help entry (help!help) in the group with the given id. */
	public static class HelpEntry {
		public String groupId;
		public String problem;
		public String center;
	}

	/** A user's feedback (help!addAdvice) and the time it was sent. */
	public static class Advice {
		public long userId;
		public String content;
		public long time;
	}

	public final List<AccountRecord> accountRecords = new ArrayList<>();
	public final List<Order> orders = new ArrayList<>();
	/** Points a user can withdraw (account!integral); only a test's own call gives any. */
	public final Map<Long, Integer> integral = new LinkedHashMap<>();
	public final Map<String, Payee> payees = new LinkedHashMap<>();
	public final List<WithdrawalRequest> withdrawalRequests = new ArrayList<>();
	public final List<HelpEntry> helpEntries = new ArrayList<>();
	public final List<Advice> advices = new ArrayList<>();

	/** A history line that changes the user's balance by price (a test's own call). */
	public synchronized AccountRecord addAccountRecord(long userId, double price, String content) {
		AccountRecord record = new AccountRecord();
		record.userId = userId;
		record.price = price;
		record.content = content;
		record.time = System.currentTimeMillis();
		accountRecords.add(record);
		User user = userById(userId);
		if (user != null) {
			user.balance += price;
		}
		return record;
	}

	public synchronized Order addOrder(long userId, String way, double amount) {
		Order order = new Order();
		order.id = "o" + nextObjectId();
		order.userId = userId;
		order.way = way;
		order.amount = amount;
		orders.add(order);
		return order;
	}

	public synchronized int integral(long userId) {
		Integer points = integral.get(userId);
		return points == null ? 0 : points;
	}

	public synchronized HelpEntry addHelp(String groupId, String problem, String center) {
		HelpEntry entry = new HelpEntry();
		entry.groupId = groupId;
		entry.problem = problem;
		entry.center = center;
		helpEntries.add(entry);
		return entry;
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

	/** A posted dynamic (dynamic!release): text, up to 3 image keys, one video or audio key. */
	public static class Dynamic {
		public String id;
		public long userId;
		public String content;
		public String city;
		public String createDate;
		public final List<String> imagePaths = new ArrayList<>();
		public String videoPath;
	}

	/** Dynamics, oldest first. */
	public final List<Dynamic> dynamics = new ArrayList<>();

	public synchronized Dynamic addDynamic(long userId, String content, String city, List<String> imagePaths,
			String videoPath) {
		Dynamic d = new Dynamic();
		d.id = nextObjectId();
		d.userId = userId;
		d.content = content;
		d.city = city;
		d.createDate = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
		d.imagePaths.addAll(imagePaths);
		d.videoPath = videoPath;
		dynamics.add(d);
		return d;
	}
}
