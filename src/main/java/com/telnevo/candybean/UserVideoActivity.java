/*
 * Shows the videos of the user named by the "pt_objid" extra in a paged grid with pull-to-refresh,
 * using the same layout as the photo screen. initView also reads the owner's nickname, head path,
 * distance, last-operation time and relation from extras that the profile screen sends, with
 * defaults of null or zero when they are absent. Header pulls reset pageNo to 1, and footer pulls
 * advance it while pageNo is below videoItem's page count. Loads go through DataLoader with a
 * UserVideoLoader built on this activity. videoItem is not assigned here, so until something else
 * sets it, footer pulls only end the refresh. onStop stops the shared voice player.
 */
package com.telnevo.candybean;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.VideoEntity;
import com.telnevo.candybean.item.VideoItem;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.PullToRefreshView;
import com.telnevo.candybean.view.PullToRefreshView.OnFooterRefreshListener;
import com.telnevo.candybean.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;

public class UserVideoActivity extends BaseActivity implements
		OnFooterRefreshListener, OnHeaderRefreshListener {
	private GridView gridView;
	ArrayList<VideosItem> videos;
	UserVideoAdapter videoAdapter;
	String myUid;
	String objId, nickname,headPath;
	boolean isSelf;
	int  relation;
	int pageNo = 1;
	VideoItem videoItem;
	PullToRefreshView refreshView;
	/**
	 * Boxed from the primitive extras, so when an extra is missing they hold 0.0 and 0 rather than
	 * null.
	 */
	Double  distance;
	Long  lastTime;

	@Override
	protected int getLayoutId() {
		// Shares the photo screen's layout, so the grid_view, tailor_refresh_view and title_text
		// ids are the same.
		return R.layout.user_photo;
	}

	@Override
	protected void initView() {
		myUid = InernationalApp.getInstance().getUserId();
		gridView = (GridView) findViewById(R.id.grid_view);
		refreshView = (PullToRefreshView) findViewById(R.id.tailor_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		videos = new ArrayList<VideosItem>();
		videoAdapter = new UserVideoAdapter(this, videos);
		gridView.setAdapter(videoAdapter);
		objId = getIntent().getStringExtra("pt_objid");
		isSelf = myUid.equals(objId);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(R.string.user_video);
		Intent intent=getIntent();
		nickname=intent.getStringExtra("nickname");
		headPath=intent.getStringExtra("headpath");
		distance=intent.getDoubleExtra("distance", 0.0);
		lastTime=intent.getLongExtra("lastTime", 0L);
		relation=intent.getIntExtra("relation", 0);
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		refreshView.headerRefreshing();
	}

	/**
	 * Stops the shared player before the activity stops. Any exception is swallowed, including one
	 * from a null current player, so leaving the screen never crashes here.
	 */
	@Override
	protected void onStop() {
		try{
			VoicePlayer.currentPlayer.stop();
		}catch(Exception e){
			
		}
		super.onStop();
		
	}
	private void loadVideos() {
		new DataLoader<VideoEntity>(this).requestJson(new UserVideoLoader(this), VideoEntity.class);

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageNo = 1;
		loadVideos();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (videoItem != null) {
			// With a page count of 2, one footer pull loads page 2; the next shows the last-page
			// toast and ends the refresh.
			if (pageNo < videoItem.getPageCount()) {
				pageNo++;
				loadVideos();
			} else {
				ShowUtil.showToast(this, "已经是最后一页");
				refreshView.onFooterRefreshComplete();
			}
		} else {
			refreshView.onFooterRefreshComplete();
		}

	}
}
