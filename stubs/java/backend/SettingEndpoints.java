// Stand-in for the app's backend: the Me tab's settings endpoints (gift!custom, the wish gifts;
// update!uppassword, update!outLogin; help!help, help!advice, help!addAdvice). Where the code names
// no endpoint (the feedback list and sending feedback) the stand-in and the app use help!advice and
// help!addAdvice.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SettingEndpoints {
	private final Store store;

	SettingEndpoints(Store store) {
		this.store = store;
	}

	void register(Map<String, BackendServer.Endpoint> endpoints) {
		endpoints.put("gift!custom", this::custom);
	}

	/**
	 * userId, appointGiftId, customGiftId (either left out when not changed): the user's wish gifts
	 * (read back by gift!setcustom). result 1 saved, 0 an unknown gift or nothing to save, -1 no
	 * such user.
	 */
	private Object custom(Map<String, String> p) {
		Store.User user = store.userById(p.get("userId"));
		if (user == null) {
			return reply("用户不存在", -1);
		}
		String appoint = p.get("appointGiftId");
		String custom = p.get("customGiftId");
		if ((appoint == null && custom == null) || (appoint != null && store.gift(appoint) == null)
				|| (custom != null && store.gift(custom) == null)) {
			return reply("礼物不存在", 0);
		}
		Store.WishGifts wish = store.wishGifts(user.id);
		if (appoint != null) {
			wish.appointmentGift = appoint;
		}
		if (custom != null) {
			wish.customGift = custom;
		}
		return reply("设置成功", 1);
	}

	static Object reply(String msg, int result) {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("result", result);
		return BackendServer.reply(msg, data);
	}
}
