package com.telnevo.candybean.activity.unread;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.UserDetalEntity;
import com.telnevo.candybean.item.UserInfo;

import java.util.List;

/**
 * 未读标记管理
 */
public class UnreadManager {
	private static final UnreadManager instance = new UnreadManager();

	public static UnreadManager getInstance() {
		return instance;
	}

	/**
	 * Saves the unread marks of the "unreadsub" commands received while offline.
	 */
	public void handleOfflineMessages(List<EMMessage> messages, Context context) {
		UnreadStore store = new UnreadStore(context);
		for (EMMessage message : messages) {
			if (!(message.getBody() instanceof CmdMessageBody)
					|| !"unreadsub".equals(((CmdMessageBody) message.getBody()).action)) {
				continue;
			}
			String ext = message.getStringAttribute("unread", null);
			if (!TextUtils.isEmpty(ext)) {
				UnreadItem item = new Gson().fromJson(ext, UnreadItem.class);
				item.setUserId(Long.valueOf(InernationalApp.getInstance().getUserId()));
				item.setMsgId(message.getMsgId());
				store.saveItem(item);
			}
		}
	}


	/**
	 * Keeps a viewed user's nickname and head image, for the lists that show users by id.
	 */
	public void saveUserInfo(UserInfo userInfo, Context context) {
		if (userInfo == null) {
			return;
		}
		String id = String.valueOf(userInfo.getUserID());
		contacts(context).edit().putString("nick_" + id, userInfo.getNickName())
				.putString("head_" + id, userInfo.getHeadImg()).commit();
	}

	/**
	 * Shows a user's head image and nickname as kept by saveUserInfo; a user not kept yet shows the
	 * default head and the id until show!otherData.do answers. Either view may be null.
	 */
	public void loadContactView(ImageView headView, TextView nameView, String userId, Context context) {
		SharedPreferences contacts = contacts(context);
		if (!contacts.contains("nick_" + userId) && !contacts.contains("head_" + userId)) {
			new DataLoader<UserDetalEntity>(context).requestJson(
					new ContactInfoCallback(headView, nameView, userId, context), UserDetalEntity.class);
		}
		showContact(headView, nameView, userId, context);
	}

	void showContact(ImageView headView, TextView nameView, String userId, Context context) {
		SharedPreferences contacts = contacts(context);
		if (nameView != null) {
			nameView.setText(contacts.getString("nick_" + userId, userId));
		}
		if (headView != null) {
			String head = contacts.getString("head_" + userId, null);
			if (head == null) {
				headView.setImageResource(R.drawable.head_default);
			} else {
				ImageLoader.getInstance().displayImage("http://files.sweetshop.example/" + head, headView);
			}
		}
	}

	/**
	 * The item nodeId was seen (opened or deleted): its marks are cleared.
	 */
	public void clearItemUnread(String nodeId, String userId, Context context) {
		if (nodeId != null && userId != null) {
			new UnreadStore(context).delete("nodeid", nodeId, userId);
		}
	}

	/**
	 * The list parentId was seen: all its marks are cleared.
	 */
	public void clearListUnread(String parentId, String userId, Context context) {
		if (parentId != null && userId != null) {
			new UnreadStore(context).delete("parentid", parentId, userId);
		}
	}

	/**
	 * The current user's marks for a list (its parentid, e.g. "8") or for one item (its id).
	 */
	public int getNodeUnreadCount(String key, Context context) {
		String userId = InernationalApp.getInstance().getUserId();
		if (key == null || userId == null) {
			return 0;
		}
		return new UnreadStore(context).count(key, userId);
	}

	private static SharedPreferences contacts(Context context) {
		return context.getSharedPreferences("contacts", Context.MODE_PRIVATE);
	}
}
