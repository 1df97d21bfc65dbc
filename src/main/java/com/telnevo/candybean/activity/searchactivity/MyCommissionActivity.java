/*
 * Shows a titled list screen and, once its views are built, fetches the list data. initView binds
 * the ListView to an empty CommissionListAdapter, sets the title and only then calls
 * loadCommissions. loadCommissions shows the waiting indicator and sends a JSON request whose
 * parsed GongyinEntity result goes to a CommissionLoadCallback.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.annotation.SuppressLint;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.CommissionListAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.GongyinEntity;
import com.telnevo.candybean.item.Commission;

import java.util.ArrayList;

@SuppressLint({ "ResourceAsColor", "HandlerLeak" })
public class MyCommissionActivity extends BaseActivity {
    private ListView listView ;

    ArrayList<Commission> commissions;
    CommissionListAdapter<Commission> adapter;
    // The waiting indicator is raised before the request is sent, so it covers the whole request;
    // this method does nothing to hide it.
    public void loadCommissions() {
        showWaiting();
        DataLoader<GongyinEntity> commissionDataLoader = new DataLoader<GongyinEntity>(
                this);
        // The callback gets this activity, and GongyinEntity.class tells the loader which type to
        // parse the JSON response into.
        commissionDataLoader.requestJson(new CommissionLoadCallback(this),
                GongyinEntity.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycommission;
    }
    @Override
    protected void initView() {
        listView =(ListView)findViewById(R.id.lv_commission);
        commissions = new ArrayList<Commission>();
        adapter = new CommissionListAdapter<Commission> (MyCommissionActivity.this);
        this.listView.setAdapter(adapter);
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.mycommission_label);
        // Called last in initView, so the ListView already has its adapter when the request goes
        // out.
        loadCommissions();
    }
	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
	}

}
