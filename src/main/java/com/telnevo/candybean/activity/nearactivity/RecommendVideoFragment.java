/*
 * Shows recommended videos in a pull-to-refresh grid. initView starts LocationHelper with no
 * callback, then triggers a header refresh if the fragment is visible. Header and footer refreshes
 * both end in requestVideos, which sends a RecommendVideoRequest built from this fragment through
 * DataLoader. Footer paging advances page only while it is below pageItem's page count. Tapping a
 * grid item opens UserMediaDetailActivity, and the action view's clicks go to
 * RecommendRefreshListener.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.UserMediaDetailActivity;
import com.telnevo.candybean.base.BaseFragment;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.LiveVipEntity;
import com.telnevo.candybean.item.LiveVipItem;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.service.LocationHelper;
import com.telnevo.candybean.view.PullToRefreshView;

import java.util.ArrayList;

public class RecommendVideoFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnLastItemVisibleListener {

    // for pulltorefresh
    PullToRefreshView pullToRefreshView;
    GridView gridView;
    VideoListAdapter<VideosItem> adapter;
    ArrayList<VideosItem> videoList;
    LiveVipItem pageItem;
    private boolean viewReady = false;
    View actionView;

    int page = 1;

    boolean autoRefresh = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommendvideo;
    }

    @Override
    public void initView() {
        // Location tracking starts as soon as the view is built, before any video request is made.
        LocationHelper.getInstance().start();
        pullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.mypulltorefresh);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnLastItemVisibleListener(this);
        actionView = getView().findViewById(R.id.moduletv);
        gridView = (GridView) getView().findViewById(R.id.listview_fragment_list);
        adapter = new VideoListAdapter<VideosItem>(mContext);
        gridView.setAdapter(adapter);
        gridView.setSelector(R.drawable.listview_selector);
        // Marks the views as found, so lazyLoad can safely restart a refresh from now on.
        viewReady = true;
        page = 1;
        if (autoRefresh) {
            if (getUserVisibleHint()) {
                pullToRefreshView.headerRefreshing();
            }
        }
    }


    @Override
    protected void lazyLoad() {
        if (viewReady) {
            // Clears any unfinished footer or header state first, so a new header refresh always
            // starts from a settled view.
            if (isVisible && autoRefresh) {
                pullToRefreshView.onFooterRefreshComplete();
                pullToRefreshView.onHeaderRefreshComplete();
                pullToRefreshView.headerRefreshing();
            }
        }
    }


    /**
     * Every load, first page or later, goes through here; page itself is not passed, only this
     * fragment is handed to the request object.
     */
    final void refresh() {
        requestVideos();
    }


    @Override
    public void setListener() {
        gridView.setOnItemClickListener(new RecommendItemClickListener(this));
        actionView.setOnClickListener(new RecommendRefreshListener(this));
    }

    /**
     * Sends the item's id, the item itself under "videoitem", and its media path under "path";
     * putting the item as an extra requires VideosItem to be Parcelable or Serializable.
     */
    final void openDetail(VideosItem item) {
        Intent intent = new Intent(mContext, UserMediaDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("videoitem", item);
        intent.putExtra("path", item.getMediaPath());
        startActivity(intent);
    }


    @Override
    public void initData() {}

    @Override
    public void initOptions() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return from request code 1231 with result code 1 resets paging to the first page and
        // refreshes; other results are only forwarded.
        if (requestCode == 1231 && resultCode == 1) {
            page = 1;
            pullToRefreshView.headerRefreshing();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void requestVideos() {
        new DataLoader<LiveVipEntity>(mContext).requestAgain(new RecommendVideoRequest(this), LiveVipEntity.class);
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull always discards paging progress and starts again from page 1.
        page = 1;
        refresh();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        loadMore();
    }

    @Override
    public void OnLastItemVisible() {
        pullToRefreshView.footerRefreshing();
    }

    private void loadMore() {
        if (pageItem != null) {
            // With pageCount 2: page 1 becomes 2 and loads, while at page 2 the footer completes
            // without a request; a null pageItem also just completes.
            if (page < pageItem.getPageCount()) {
                page += 1;
                refresh();
            } else {
                pullToRefreshView.onFooterRefreshComplete();
            }
        } else {
            pullToRefreshView.onFooterRefreshComplete();
        }
    }
}
