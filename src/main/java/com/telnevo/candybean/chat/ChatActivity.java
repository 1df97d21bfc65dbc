package com.telnevo.candybean.chat;

import android.content.IntentFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：和 "userId" 的会话
 */
public class ChatActivity extends BaseActivity {
	String toChatUsername;
	EMConversation conversation;
	List<EMMessage> messages = new ArrayList<EMMessage>();
	EditText inputText;
	/**
	 * 最近一次 "chattype" 通知给出的聊天状态，-1 表示还没有收到
	 */
	int chatType = -1;
	private ListView listView;
	private ChatMessageAdapter adapter;
	private ChatTypeReceiver chatTypeReceiver;
	private ChatMessageListener messageListener;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	protected void initView() {
		toChatUsername = getIntent().getStringExtra("userId");
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		listView = (ListView) findViewById(R.id.list);
		inputText = (EditText) findViewById(R.id.et_sendmessage);
		adapter = new ChatMessageAdapter(this);
		listView.setAdapter(adapter);
		UnreadManager.getInstance().loadContactView(null, (TextView) findViewById(R.id.tv_title),
				toChatUsername, context);
	}

	@Override
	protected void setListener() {
		((Button) findViewById(R.id.btn_send)).setOnClickListener(new SendClickListener(this));
		chatTypeReceiver = new ChatTypeReceiver(this);
		registerReceiver(chatTypeReceiver, new IntentFilter("chattype"));
		messageListener = new ChatMessageListener(this);
		EMChatManager.getInstance().registerEventListener(messageListener,
				new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
	}

	@Override
	protected void initData() {
		refresh();
	}

	/**
	 * 显示会话里的全部消息，并清掉未读数
	 */
	void refresh() {
		conversation.resetUnreadMsgCount();
		messages = conversation.getAllMessages();
		adapter.notifyDataSetChanged();
		listView.setSelection(messages.size() - 1);
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().unregisterEventListener(messageListener);
		unregisterReceiver(chatTypeReceiver);
		super.onDestroy();
	}
}
