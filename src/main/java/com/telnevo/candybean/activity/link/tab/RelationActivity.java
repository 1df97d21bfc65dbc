/*
 * Lists the users in one relation of the current user, chosen by the relation extra, with
 * pull-to-refresh and name filtering. initView reads the extra and builds the views and adapter;
 * initData starts a header refresh, which calls back into loadContacts, and the list callback
 * fills the adapter. Clicking a row opens a chat with that user.
 */
package com.telnevo.candybean.activity.link.tab;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.UserListAdapter3;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.chat.ChatActivity;
import com.telnevo.candybean.entity.RelationEntity;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.view.PullToRefreshView;
import com.telnevo.candybean.view.PullToRefreshView.OnHeaderRefreshListener;

/**
 * 各种用户列表
 * 
 */
public class RelationActivity extends BaseActivity implements
		OnHeaderRefreshListener {
	
	String relation;
	PullToRefreshView refreshView;
	UserListAdapter3<UserInfo> adapter;
	private ListView listView;
	private EditText searchEdit;
	
	protected void initView() {
		relation = getIntent().getStringExtra("relation");
		// Each known relation gets its own title; any other value, including a missing extra,
		// falls back to the return label.
		String title = "friends".equals(relation) ? "好友"
				: "attention".equals(relation) ? "关注"
						: "fans".equals(relation) ? "粉丝"
								: "mutualFans".equals(relation) ? "互粉" : "返回";
		((TextView) findViewById(R.id.middle_title)).setText(title);
		listView = (ListView) findViewById(R.id.pull_refresh_list);
		searchEdit = (EditText) findViewById(R.id.et_serch);
		// 刷新控件
		refreshView = (PullToRefreshView) findViewById(R.id.rlv_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		// Only header refresh is used, so loading more at the bottom is turned off.
		refreshView.setEnablePullLoadMoreDataStatus(false);
		adapter = new UserListAdapter3<UserInfo>(this, relation);
		listView.setAdapter(adapter);
		listView.setSelector(R.drawable.list_style);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}
	
	protected int getLayoutId() {
		return R.layout.activity_relation;
	}
	
	protected void setListener() {
		listView.setOnItemClickListener(new RelationItemClickListener(this));
	}
	
	protected void initData() {
		// Without a relation no refresh starts and the list stays empty, since the request URL is
		// built from the relation.
		if (relation != null) {
			refreshView.headerRefreshing();
		}
	}
	
	public void onHeaderRefresh(PullToRefreshView view) {
		loadContacts();
	}
	
	private void loadContacts() {
		DataLoader<RelationEntity> loader = new DataLoader<RelationEntity>(this);
		loader.requestJson(new RelationListCallback(this), RelationEntity.class);
	}
	
	final void openChat(String cid) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("userId", cid);
		startActivity(intent);
	}
	
}
