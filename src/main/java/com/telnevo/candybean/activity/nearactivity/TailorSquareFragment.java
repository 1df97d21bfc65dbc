/*
 * Shows the nearby square list in a pull-to-refresh ListView and pages through it. A header pull
 * resets to page 1 and starts a LocationHelper request with LocationCallback2. A footer pull moves
 * up one page, up to liveVip's page count, and calls requestSquares directly; requestSquares sends
 * the user's saved filters through LiveVipRequest. LiveVipRequest and the click listeners of this
 * package read and write the package-visible fields. The loaded and needRefresh flags decide
 * whether becoming visible starts a refresh.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.CustomSquareAdapter;
import com.telnevo.candybean.base.BaseFragment;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.entity.LiveVipEntity;
import com.telnevo.candybean.item.LiveVipItem;
import com.telnevo.candybean.service.LocationHelper;
import com.telnevo.candybean.view.PullToRefreshView;

import java.util.ArrayList;

public class TailorSquareFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {


    /**
     * Payload of the last parsed page; its page count limits loadMore, and it stays null until a
     * response has data.
     */
    LiveVipItem liveVip;
    ListView squareList;
    /**
     * 正在刷新的页码
     */
    int pageNum = 1;

    /**
     * Set in the instance initializer and cleared by LiveVipRequest.onResult; while true, becoming
     * visible starts a header refresh.
     */
    boolean needRefresh;
    /**
     * Items of the most recent page only, while the adapter keeps every page.
     */
    ArrayList<CustomSquare> squareItems;
    /**
     * 自定义广场
     */
    CustomSquareAdapter<CustomSquare> adapter;
    PullToRefreshView refreshView;

    String areaName;

    private TextView tipText;
    private ImageView hintImage;

    private Animation animation;

    /**
     * A single slot shared by the location prompt and the publish menu, so neither is built while
     * the stored dialog is showing.
     */
    AlertDialog dialog;

    /**
     * Set by initView once the views exist; lazyLoad uses refreshView and hintImage only after
     * that.
     */
    private boolean loaded;

    {
        // Initial state: a refresh is pending and the views are not bound yet.
        needRefresh = true;
        loaded = false;
    }

    @Override
    public void initOptions() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_square_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 处理惰性加载
     */
    @Override
    protected void lazyLoad() {
        // Acts only once the views exist and the fragment is visible; any running header or footer
        // refresh is ended before a new header refresh starts, and the hint image spins on every
        // such call.
        if (loaded && isVisible) {
            if (needRefresh) {
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();
                refreshView.headerRefreshing();
            }
            hintImage.startAnimation(animation);
        }
    }


    @Override
    public void initView() {
        refreshView = (PullToRefreshView) getView().findViewById(R.id.fragment_main_view);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        tipText = (TextView) getView().findViewById(R.id.tips_view);
        hintImage = (ImageView) getView().findViewById(R.id.hint_image);
        squareList = (ListView) getView().findViewById(R.id.sl_square_fragment_main);
        adapter = new CustomSquareAdapter<CustomSquare>(mContext);
        squareList.setAdapter(adapter);
        squareList.setSelector(R.drawable.item_selected);
        tipText.setOnClickListener(new FragmentClickListener(this));

        animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);

        // From here on, lazyLoad is allowed to act.
        loaded = true;
        pageNum = 1;
        // If the fragment is already visible when its views are built, the first load starts here
        // instead of waiting for lazyLoad.
        if (needRefresh && getUserVisibleHint()) {
            refreshView.headerRefreshing();
        }
    }


    /**
     * 管理刷新定制量
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result code pair reloads from page 1; every result is still passed
        // to the superclass.
        if (requestCode == 1231 && resultCode == 4) {
            pageNum = 1;
            refreshView.headerRefreshing();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Hides the tip when GPS or network location is enabled; when both are off it shows the tip
     * and the location dialog.
     */
    final void checkLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status  
        boolean isGPSEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // getting network status only when GPS is off
        if (isGPSEnabled || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            tipText.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.VISIBLE);
            showLocationDialog();
        }
    }

    private void requestSquare() {
        // Page 1 first waits for a location fix; later pages go straight to the request.
        if (pageNum == 1) {
            LocationHelper.getInstance().startWithCallback(new LocationCallback2(this));
            Log.e("livevip", "定位请求中");
        } else
            requestSquares();
    }

    final void showLocationDialog() {
        // No new prompt is built while the stored dialog is showing, so repeated failures do not
        // stack dialogs.
        if (dialog == null || !dialog.isShowing())
            dialog = new AlertDialog.Builder(mContext).setTitle("提示").setMessage(
                    "定位失败，请检查是否禁用获取位置信息权限,或未打开手机网络")
                    .setPositiveButton("去设置", new LocationSettingsListener(this))
                    .setNegativeButton("取消", new DismissDialogListener(this)).show();
    }


    @Override
    public void setListener() {
        squareList.setOnItemClickListener(new SquareItemClickListener(this));
        hintImage.setOnClickListener(new SquareMoreClickListener(this));
    }

    @Override
    public void initData() {
    }

    final void requestSquares() {
        // The preferences file name includes the user id, so each account keeps its own filters;
        // the given defaults apply when nothing is saved.
        SharedPreferences preferences = InernationalApp.getInstance().getSharedPreferences(
                "search" + InernationalApp.getInstance().getUserId(), Context.MODE_PRIVATE);
        String sexPreference = preferences.getString("search4sex", "2");
        String typePreference = preferences.getString("search4type", "0");
        String statusPreference = preferences.getString("search4status", "-1");
        // Each call uses a new DataLoader; LiveVipRequest writes its result back into this
        // fragment.
        new DataLoader<LiveVipEntity>(mContext).requestAgain(new LiveVipRequest(this, sexPreference, statusPreference,
                typePreference), LiveVipEntity.class);
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull always starts over at page 1, even after several loads of more pages.
        pageNum = 1;
        requestSquare();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        loadMore();
    }

    private void loadMore() {
        // With no loaded page, or on the last page, only the footer spinner stops: with a page
        // count of 3 and pageNum at 3, no request is sent.
        if (liveVip != null) {
            if ((pageNum < liveVip.getPageCount())) {
                pageNum++;
                requestSquare();
            } else
                refreshView.onFooterRefreshComplete();
        } else
            refreshView.onFooterRefreshComplete();
    }

}
