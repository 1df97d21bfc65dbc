/*
 * Shows a pull-to-refresh list of users, loaded page by page using the search filters saved for
 * the current user. A header refresh resets page to 1, and loadData then starts a LocationHelper
 * request with a VipLocationListener callback instead of searching directly. Later pages go
 * straight to requestSearch, which reads the filters from SharedPreferences and sends a
 * LiveVipRequest2 through DataLoader. Footer loading advances page only while it is below
 * pageItem's page count. checkLocation hides the location tip when GPS or network location is
 * enabled; otherwise it shows the tip and a reusable settings dialog.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.UserListAdapter;
import com.telnevo.candybean.base.BaseFragment;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.LiveVipEntity;
import com.telnevo.candybean.item.LiveVipItem;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.service.LocationHelper;
import com.telnevo.candybean.view.PullToRefreshView;

import java.util.ArrayList;

public class LiveVipFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnLastItemVisibleListener {

    // for pulltorefresh
    PullToRefreshView pullToRefreshView;
    ListView listView;
    UserListAdapter<UserInfo> adapter;
    ArrayList<UserInfo> userList;
    /**
     * Paging info that loadMore checks; while it is null, a footer refresh just ends without
     * loading anything.
     */
    LiveVipItem pageItem;
    private TextView tipView;
    /**
     * Stays false until initView has found the views, so lazyLoad cannot touch pullToRefreshView
     * before it exists.
     */
    private boolean viewReady = false;
    private AlertDialog locationDialog;

    /**
     * Page numbers start at 1; page 1 is the only page that goes through the location request in
     * loadData.
     */
    int page = 1;

    /**
     * When true, initView and lazyLoad start a header refresh automatically.
     */
    boolean autoRefresh = true;

    String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tailor;
    }

    @Override
    public void initView() {
        pullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.mypulltorefresh);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        pullToRefreshView.setOnLastItemVisibleListener(this);
        tipView = (TextView) getView().findViewById(R.id.location_tip);
        listView = (ListView) getView().findViewById(R.id.listview_fragment_list);
        adapter = new UserListAdapter<UserInfo>(mContext);
        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.listview_selector);
        // Set only after the refresh view and adapter are wired, so any later lazyLoad can safely
        // restart a refresh.
        viewReady = true;
        tipView.setOnClickListener(new LiveVipClickListener(this));
        page = 1;
        // Loads automatically only if the fragment is currently user-visible, so a hidden page
        // builds its views without fetching.
        if (autoRefresh) {
            if (getUserVisibleHint()) {
                pullToRefreshView.headerRefreshing();
            }
        }
    }


    @Override
    protected void lazyLoad() {
        if (viewReady) {
            if (isVisible && autoRefresh) {
                // Ends any footer or header refresh still in progress before starting a new header
                // refresh, so the view is never left in both states.
                pullToRefreshView.onFooterRefreshComplete();
                pullToRefreshView.onHeaderRefreshComplete();
                pullToRefreshView.headerRefreshing();
            }
        }
    }


    final void checkLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // has location provider
            tipView.setVisibility(View.GONE);
        } else {
            // no location provider
            tipView.setVisibility(View.VISIBLE);
            showLocationDialog();
        }
    }

    private void loadData() {
        // Page 1 first obtains a location through the callback object, while any higher page
        // reuses the earlier request path without asking for location again.
        if (page == 1) {
            LocationHelper.getInstance().startWithCallback(new VipLocationListener(this));
            Log.e("livevip", "定位请求中");
        } else {
            requestSearch();
        }
    }

    final void showLocationDialog() {
        // The dialog is built once and kept; later calls only re-show it if it is hidden, so
        // repeated checks never stack several dialogs.
        if (locationDialog == null) {
            locationDialog = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("定位失败，请检查是否禁用获取位置信息权限,或未打开手机网络")
                    .setPositiveButton("去设置", new OpenLocationSettingsListener(this))
                    .setNegativeButton("取消", new DismissDialogListener2(this))
                    .show();
        } else if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setListener() {
        listView.setOnItemClickListener(new UserItemClickListener(this));
    }


    @Override
    public void initData() {}

    @Override
    public void initOptions() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from request code 1231 with result code 1 resets paging and starts a fresh
        // header refresh; other results pass straight to the superclass.
        if (requestCode == 1231 && resultCode == 1) {
            page = 1;
            pullToRefreshView.headerRefreshing();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    final void requestSearch() {

        // The file name is "search" plus the user id, so each user keeps separate filters; the
        // "search1" keys match what SearcherActivity writes when its searchType is 1 (e.g.
        // "search" + 1 + "sex" gives "search1sex"). Missing values default to empty strings and
        // sort "2".
        SharedPreferences sharedPreferences = InernationalApp.getInstance().getSharedPreferences("search" + InernationalApp.getInstance().getUserId(), Context.MODE_PRIVATE);
        String searchSex = sharedPreferences.getString("search1sex", "");
        String searchUserid = sharedPreferences.getString("search1userid", "");
        String searchCity = sharedPreferences.getString("search1city", "");
        String searchSort = sharedPreferences.getString("search1sort", "2");

        new DataLoader<LiveVipEntity>(mContext).requestAgain(new LiveVipRequest2(this, searchSex, searchUserid, searchCity, searchSort), LiveVipEntity.class);
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull on the header always restarts from the first page, discarding the current paging
        // position.
        page = 1;
        loadData();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        loadMore();
    }

    @Override
    public void OnLastItemVisible() {
        // Reaching the last visible item starts the footer refresh state, which leads to
        // onFooterRefresh and loadMore.
        pullToRefreshView.footerRefreshing();
    }

    private void loadMore() {
        // With pageCount 3: page 2 becomes 3 and loads, but at page 3 the footer simply completes
        // and no request is sent.
        if (pageItem != null) {
            if (page < pageItem.getPageCount()) {
                page += 1;
                loadData();
            } else {
                pullToRefreshView.onFooterRefreshComplete();
            }
        } else {
            pullToRefreshView.onFooterRefreshComplete();
        }
    }

}
