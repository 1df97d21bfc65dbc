package com.telnevo.candybean.chat;

import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseFragment;
import com.telnevo.candybean.chat.domain.PushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息：所有会话，最近的在前
 */
public class ChatAllHistoryFragment extends BaseFragment {
	public boolean hidden;
	final List<EMConversation> conversationList = new ArrayList<EMConversation>();
	private ListView listView;
	private ChatHistoryAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_conversation_history;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			refresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void initOptions() {
	}

	@Override
	public void initView() {
		listView = (ListView) getView().findViewById(R.id.list);
		adapter = new ChatHistoryAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(new ConversationClickListener(this));
	}

	@Override
	public void initData() {
		refresh();
	}

	/**
	 * 重新读取会话列表
	 */
	public void refresh() {
		if (adapter == null) {
			return;
		}
		conversationList.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (conversation.getMsgCount() > 0) {
				conversationList.add(conversation);
			}
		}
		Collections.sort(conversationList, new ConversationTimeComparator());
		adapter.notifyDataSetChanged();
	}

	/**
	 * @return the index of a system-message sender in PushMessage.FROM, or -1
	 */
	static int systemSenderIndex(String userName) {
		for (PushMessage.FROM from : PushMessage.FROM.values()) {
			if (from.toString().equals(userName)) {
				return from.ordinal();
			}
		}
		return -1;
	}
}
