/*
 * Shows the list of common help questions. initView sets up the list with HelpListAdapter and
 * HelpItemClickListener. setListener then reads the groupid extra and starts the load through
 * AnswerLoadCallback, whose result is parsed as an AddressEntity.
 */
package com.telnevo.candybean.activity.setactivity;

import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.adapter.HelpListAdapter;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.AddressEntity;
import com.telnevo.candybean.item.HelpsItem;

/**
 * 常见问题
 */
public class AnswerActivity extends BaseActivity {

    private ListView listView;

    HelpListAdapter<HelpsItem> helpAdapter;

    String groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_answers;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.help_listview);
        helpAdapter = new HelpListAdapter<HelpsItem>(this);
        listView.setAdapter(helpAdapter);
        listView.setOnItemClickListener(new HelpItemClickListener(this));
        TextView titleText = (TextView) findViewById(R.id.head_text);
        titleText.setText(R.string.head_account_answer);
    }

    @Override
    protected void setListener() {
        // groupId is read before loadHelps so the load can see it, and it stays null when the
        // intent has no groupid extra.
        groupId = getIntent().getStringExtra("groupid");
        loadHelps();
    }

    @Override
    protected void initData() {

    }

    private void loadHelps() {
        new DataLoader<AddressEntity>(context).requestJson(new AnswerLoadCallback(this),
                AddressEntity.class);
    }
}
