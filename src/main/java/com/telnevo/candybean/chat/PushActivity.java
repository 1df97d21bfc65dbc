/*
 * Shows the stored push messages from one sender, named by the "userid" extra, as a list and keeps
 * that list current. initView builds the list, the adapter and the broadcast receiver. onResume
 * and each matching broadcast call loadlist, which queries PushMessageDao again and refreshes the
 * adapter; the adapter reads this activity's messages field. Tapping a row opens a screen chosen
 * by the sender kind, and a long press asks before deleting the row from both the list and the
 * database. The receiver registered in initView is unregistered in onDestroy.
 */
package com.telnevo.candybean.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.activity.EmailActivity;
import com.telnevo.candybean.activity.UserMediaDetailActivity;
import com.telnevo.candybean.activity.mesactivity.ProgressNodeActivity;
import com.telnevo.candybean.activity.mesactivity.TailorManagerActivity;
import com.telnevo.candybean.activity.mesactivity.TailorNodeActivity;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.chat.db.PushMessageDao;
import com.telnevo.candybean.chat.domain.PushMessage;

import java.util.ArrayList;

public class PushActivity extends BaseActivity{
	private NewMessageBroadcastReceiver receiver;
	private ListView listView;
	PushMesAdapter adapter;
	ArrayList<PushMessage> messages;
	/**
	 * Sender id of the open conversation. The adapter and the click handler compare it with the
	 * PushMessage.FROM names to pick the row layout and the tap target.
	 */
	String tousername;

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in initView, so the system stops delivering broadcasts to a
		// destroyed activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	/**
	 * Replaces messages with the sender's rows for the current user. It clears the chat SDK's
	 * unread count for this conversation only when the DAO reports that no unread rows remain.
	 */
	final void loadlist() {
		PushMessageDao dao = new PushMessageDao(context);
		messages = dao.queryMessage(tousername, InernationalApp.getInstance().getUserId());
		// The adapter reads messages directly, so the field must be reassigned before this
		// notify.
		adapter.notifyDataSetChanged();
		// Example: with two unread rows the count is 2, and the SDK counter is left unchanged.
		if(dao.queryunreadcount(tousername, InernationalApp.getInstance().getUserId()) == 0) {
			EMConversation conversation = EMChatManager.getInstance().getConversation(tousername);
			conversation.resetUnreadMsgCount();
		}
				
	}
	@Override
	protected void initView() {
		// Read first because the unread reset, the receiver's sender check and every row lookup
		// key on it.
		tousername = getIntent().getStringExtra("userid");
		listView = (ListView) findViewById(R.id.lv_list);
		// Starts empty so that getCount works before the first loadlist.
		messages = new ArrayList<PushMessage>();
		adapter = new PushMesAdapter(this);
		
		listView.setSelector(R.drawable.list_selector);
		listView.setAdapter(adapter);
		// For process-manager and comment senders the reset is left to loadlist, which clears the
		// count only once no unread rows remain. These are also the two sender kinds whose rows
		// show an unread dot.
		if(!PushMessage.FROM.admin_processmanager.toString().equals(tousername)&&!PushMessage.FROM.admin_comment.toString().equals(tousername)){
			EMConversation conversation = EMChatManager.getInstance().getConversation(tousername);
			conversation.resetUnreadMsgCount();
		}
		// Only broadcasts with this action reach the receiver, which then filters them by the
		// "from" extra.
		IntentFilter intentFilter = new IntentFilter("com.telnevo.candybean.service.MyPushMessageReceiver");
		intentFilter.setPriority(20);
		receiver = new NewMessageBroadcastReceiver(this);
		registerReceiver(receiver, intentFilter);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_push;
	}
	@Override
	protected void onResume() {
		// Reloading here picks up rows that arrived or changed while another screen was in front,
		// for example a detail screen opened by a tap.
		loadlist();
		super.onResume();
	}
	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position indexes messages directly because the adapter serves that same list in
				// the same order.
				if(messages!=null&&messages.size()!=0){
					PushMessage mes = messages.get(position);
					// Rows whose group id is "0" open nothing.
					if(mes!=null&&!"0".equals(mes.getGroupid())){
						if (PushMessage.FROM.admin_visited.toString().equals(tousername)) {
							Intent intent = new Intent(context, UserDetailsActivity.class);
							intent.putExtra("uid", mes.getGroupid());
							intent.putExtra("meid", InernationalApp.getInstance().getUserId());
							startActivity(intent);
						}else if (PushMessage.FROM.admin_received.toString().equals(tousername)) {
							// The target user is the body's userID rather than the group id, and
							// rows whose userID is "0" open nothing.
							if (!"0".equals(String.valueOf(mes.getBody().get("userID")))) {
								Intent intent = new Intent(context,
										UserDetailsActivity.class);
								intent.putExtra("uid", String.valueOf(mes.getBody().get("userID")));
								intent.putExtra("meid", InernationalApp.getInstance().getUserId());
								startActivity(intent);
							}
						} else if (PushMessage.FROM.admin_processmanager.toString().equals(tousername)) {
							// The body's type picks the screen: 1 is the progress node, 2 the
							// tailor node and 3 the tailor manager. Each receives the group id as
							// dateId, and any other type opens nothing.
							if (Integer.valueOf(mes.getBody().get("type")
									.toString()) == 1) {
								startActivity(new Intent(context,
										ProgressNodeActivity.class).putExtra(
										"dateId", mes.getGroupid()));
							} else if (Integer.valueOf(mes.getBody().get("type")
									.toString()) == 2) {
								startActivity(new Intent(context,
										TailorNodeActivity.class).putExtra(
										"dateId", mes.getGroupid()));
							} else if (Integer.valueOf(mes.getBody().get("type")
									.toString()) == 3) {
								startActivity(new Intent(context,
										TailorManagerActivity.class).putExtra(
										"dateId", mes.getGroupid()));
							}
						} else if (PushMessage.FROM.admin_system.toString().equals(tousername)) {
							// System messages pass their information text to the email screen.
							startActivity(new Intent(context,
									EmailActivity.class).putExtra("content", mes.getBody().get("information").toString()));
						}else if (PushMessage.FROM.admin_comment.toString().equals(tousername)) {
							// Comment messages pass the body's path and id, and both must be
							// present or toString throws.
							startActivity(new Intent(context,
									UserMediaDetailActivity.class).putExtra("path", mes.getBody().get("path").toString()).putExtra("id", mes.getBody().get("id").toString()));
						}
					}
					
				}		
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning true consumes the long press, so the item click listener does not also
				// fire.
				confirmDelete(position);
				return true;
			}
		});
	}
	/**
	 * Confirming removes the row from the in-memory list first and then deletes it by group id in
	 * the DAO, so the list updates without a reload. Cancel does nothing.
	 */
	private void confirmDelete(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				PushMessageDao dao = new PushMessageDao(context);
				// Position is the index captured at long-press time.
				PushMessage message = messages.remove(position);
				if (message != null) {
					dao.deleteMessage(message.getGroupid());
					adapter.notifyDataSetChanged();
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// 获取Dialog
		AlertDialog dialog = builder.create();
		// 展示
		dialog.show();
	}
	@Override
	protected void initData() {
		// The title shows the sender's display name, passed in the "nickname" extra.
		TextView tv = (TextView) findViewById(R.id.tv_title);
		tv.setText(getIntent().getStringExtra("nickname"));
	}
	

}
