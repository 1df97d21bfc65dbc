/*
 * Shows the photos of the user named by the "pt_objid" extra as a paged, four-column grid with
 * pull-to-refresh. initView wires the refresh view to this activity for both header and footer
 * pulls and binds an adapter to the photos list. initData triggers a header refresh. A header pull
 * resets to page 1, and a footer pull asks for the next page until pageNo reaches photoItem's page
 * count. Requests go through DataLoader with a PhotoCallback built on this activity. photoItem is
 * not assigned in this class, so until something else sets it, footer pulls just end.
 */
package com.telnevo.candybean;

import android.widget.GridView;
import android.widget.TextView;

import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.PhotoEntity;
import com.telnevo.candybean.item.ImagesItem;
import com.telnevo.candybean.item.PhotoItem;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.view.PullToRefreshView;
import com.telnevo.candybean.view.PullToRefreshView.OnFooterRefreshListener;
import com.telnevo.candybean.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;

public class UserPhotoActivity extends BaseActivity implements
		OnFooterRefreshListener, OnHeaderRefreshListener {
	private GridView gridView;
	ArrayList<ImagesItem> photos;
	PhotoAdapter photoAdapter;
	private String myUid;
	String objId;
	boolean isSelf;
	/**
	 * One-based page number. It is reset on header refresh and incremented before loadPhotos, so
	 * it already holds the requested page when the request starts.
	 */
	int pageNo = 1;
	PhotoItem photoItem;
	PullToRefreshView refreshView;

	

	@Override
	protected int getLayoutId() {
		return R.layout.user_photo;
	}

	@Override
	protected void initView() {
		myUid = InernationalApp.getInstance().getUserId();
		gridView = (GridView) findViewById(R.id.grid_view);
		refreshView = (PullToRefreshView) findViewById(R.id.tailor_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		photos = new ArrayList<ImagesItem>();
		photoAdapter = new PhotoAdapter(this, this, photos);
		gridView.setNumColumns(4);
		gridView.setAdapter(photoAdapter);
		objId = getIntent().getStringExtra("pt_objid");
		// myUid must be non-null, because equals is called on it.
		isSelf = myUid.equals(objId);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(R.string.user_photo);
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

	public void loadPhotos() {
		new DataLoader<PhotoEntity>(this).requestJson(new PhotoCallback(this),PhotoEntity.class);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageNo = 1;
		loadPhotos();

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (photoItem != null) {
			// With a page count of 3, footer pulls request pages 2 and 3; the next pull only shows
			// the last-page toast.
			if (pageNo < photoItem.getPageCount()) {
				pageNo++;
				loadPhotos();
			} else {
				ShowUtil.showToast(this, "已经是最后一页");
				refreshView.onFooterRefreshComplete();
			}
		} else {
			refreshView.onFooterRefreshComplete();
		}

	}
}
