/*
 * Shows a pull-to-refresh list of posts in one of two modes. Type 1 is the general feed, with a
 * publish button and the user's own profile header. Any other type shows one user's posts with
 * both of those hidden. onFooterRefresh advances pageIndex against dynItem's page count and
 * onHeaderRefresh resets it, and each then calls loadDynamics. When the publish screen returns OK,
 * pending uploaded posts are merged in from the upload service. An upload broadcast receiver lives
 * from initData to onDestroy, and a long press on a post can lead to the delete confirmation.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.activity.upload.UploadTask;
import com.telnevo.candybean.activity.upload.UploadTask.TaskType;
import com.telnevo.candybean.activity.upload.UploadTaskService;
import com.telnevo.candybean.adapter.DynamicListAdapter;
import com.telnevo.candybean.activity.searchactivity.PubDynamicActivity;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.DynamicEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.item.DynItem;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.PullToRefreshView;
import com.telnevo.candybean.view.PullToRefreshView.OnFooterRefreshListener;
import com.telnevo.candybean.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * “唠叨小窝”界面
 * 
 */
public class FriendsActivity extends BaseActivity implements View.OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

	private ListView listView;
	DynamicListAdapter<DY> adapter;
	private ImageButton publishButton;
	private TextView nameText;
	private TextView idText;
	private ImageView headImage;
	PullToRefreshView refreshView;
	private LinearLayout personalLayout;
	DynItem dynItem;
	String targetUserId;// 目标用户的ID
	TextView emptyText;
	private UploadCancelReceiver receiver;
	int pageType = 1; // 1默认 2个人
	/**
	 * Numbering starts at 1. It is reset to 1 on header refresh and raised by one per footer
	 * refresh while it is below dynItem's page count.
	 */
	int pageIndex = 1;
	int pageSize = 10;
	SharedPreferences prefs;
	String userIdText;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected int getLayoutId() {
		return R.layout.layout_friends;
	}

	@Override
	protected void initView() {

		prefs = InernationalApp.getInstance().getUserPrefs();
		// A missing userId reads as 0, which gives the text "0".
		userIdText = prefs.getLong("userId", 0) + "";
		pageType = getIntent().getIntExtra("type", 1);
		// The extra key is spelled "uesrid" both here and in onClick, so sender and receiver
		// match.
		targetUserId = getIntent().getStringExtra("uesrid");
		listView = (ListView) findViewById(R.id.dynamic_list);
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		String title = getIntent().getStringExtra("title");

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		adapter = new DynamicListAdapter<DY>(this);
		listView.setAdapter(adapter);
		publishButton = (ImageButton) findViewById(R.id.pub_dynamic_button);

		((TextView) findViewById(R.id.title_view)).setText(title);
		nameText = (TextView) findViewById(R.id.name_text);
		idText = (TextView) findViewById(R.id.id_text);
		headImage = (ImageView) findViewById(R.id.personal_image);
		emptyText = (TextView) findViewById(R.id.empty_text);
		personalLayout = (LinearLayout) findViewById(R.id.personal_info_layout);

		// Any type other than 1 is treated as the personal page.
		if (pageType == 1) {
			publishButton.setVisibility(View.VISIBLE);
			personalLayout.setOnClickListener(this);
		} else {
			publishButton.setVisibility(View.GONE);
			personalLayout.setVisibility(View.GONE);
		}
		idText.setText("ID:" + userIdText);

		nameText.setText(prefs.getString("name", ""));
		// ImageOptions for image load
		initImageOptions();
		// The stored head path is appended to a fixed media host; the loader uses the options set
		// just above.
		imageLoader.displayImage("http://media.app-storage.example/" + prefs.getString("head", ""), headImage);
		refreshView.headerRefreshing();
		UnreadManager.getInstance().clearListUnread("7", InernationalApp.getInstance().getUserId(), context);
	}

	@Override
	protected void setListener() {
		publishButton.setOnClickListener(this);
		listView.setOnItemLongClickListener(new FriendsItemLongClickListener(this));
	}

	/**
	 * Only the confirm button carries the post and its list position on to
	 * FriendsDeleteClickListener.
	 */
	final void showDeleteDialog(int position, DY dy) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new FriendsDeleteClickListener(this, dy, position));
		builder.setNegativeButton("取消", new FriendsNoopDialogListener(this));
		builder.show();
	}

	@Override
	protected void initData() {
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		receiver = new UploadCancelReceiver(this);
		IntentFilter intentFilter = new IntentFilter(UploadTaskService.uploadReceiverAction);
		registerReceiver(receiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Sends the delete request. DynamicDeleteCallback is given this activity, the post and its
	 * list position.
	 */
	final void deleteDynamic(int position, DY dy) {
		DataLoader<AddBackEntity> dataLoader = new DataLoader<AddBackEntity>(context);
		DynamicDeleteCallback callback = new DynamicDeleteCallback(this, dy, position);
		dataLoader.requestJson(callback, AddBackEntity.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Request code 101 is the one onActivityResult checks before merging freshly published
		// posts.
		case R.id.pub_dynamic_button:
			Intent intent1 = new Intent(getBaseContext(), PubDynamicActivity.class);
			startActivityForResult(intent1, 101);
			break;
		// Opens another instance of this screen as the personal page (type 2) for the current user
		// id.
		case R.id.personal_info_layout:
			Intent intent2 = new Intent(this, FriendsActivity.class);
			intent2.putExtra("uesrid", userIdText);
			intent2.putExtra("type", 2);
			intent2.putExtra("title", "个人动态");
			startActivity(intent2);
			break;
		}
	}

	public void loadDynamics() {
		DataLoader<DynamicEntity> dataLoader = new DataLoader<DynamicEntity>(context);
		DynamicListCallback callback = new DynamicListCallback(this);
		dataLoader.requestJson(callback, DynamicEntity.class);
	}

	private void initImageOptions() {
		ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;

		final int imageForEmptyUri = R.drawable.icon_default;
		final int imageOnFail = R.drawable.icon_default;
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(imageForEmptyUri).showImageOnFail(imageOnFail).cacheInMemory()
			.cacheOnDisc().imageScaleType(imageScaleType).bitmapConfig(Bitmap.Config.RGB_565).build();
		InernationalApp.initImageLoader(this, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After a successful publish, the items removeLocalItems drops are cleared first. Every
		// pending upload task of type dy is then placed ahead of the adapter's remaining items.
		// For example, two pending posts and ten loaded ones give a list of twelve with the two
		// pending posts first. Any other result goes only to the superclass.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			adapter.removeLocalItems();
			UploadTaskService uploadTaskService = UploadTaskService.getInstance();
			List<UploadTask> list = uploadTaskService.getUserTasks();
			ArrayList<DY> dynamicItems = new ArrayList<DY>();

			Log.d("friendsActivity", adapter.getCount() + "");
			for (UploadTask task : list) {
				if (TaskType.dy == task.getTaskType()) {
					// The cast relies on dy-type tasks being DY objects.
					dynamicItems.add((DY) task);
					Log.d("friendsActivity", "add task");
				}
			}

			dynamicItems.addAll(adapter.getItems());

			Log.d("friendsActivity", list.toString() + adapter.getCount());
			adapter.setItems(dynamicItems);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * With no page info yet, the refresh simply ends. Otherwise pageIndex 2 of 3 loads page 3,
	 * while pageIndex 3 of 3 shows a last-page toast and ends the refresh.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (dynItem != null) {
			if (pageIndex < dynItem.getPageCount()) {
				pageIndex += 1;
				loadDynamics();
			} else {
				ShowUtil.showToast(this, "已经是最后一页");
				refreshView.onFooterRefreshComplete();
			}

		} else {
			refreshView.onFooterRefreshComplete();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pulling down always restarts from page 1.
		pageIndex = 1;
		loadDynamics();
	}
}
