/*
 * Contacts home screen that shows counts of friends, fans, attention and mutual fans. On every
 * resume it fires a network request whose callback writes into the package-visible count fields.
 * Tapping the links container opens the add screen, and open launches the list for the relation
 * named by the tapped view's tag.
 */
package com.telnevo.candybean.activity.link.tab;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.entity.RelationEntity;

/**
 * 通讯录主页
 * 
 */
public class ContactActivity extends BaseActivity {

    private LinearLayout relationsContainer;
    TextView friendsCount;
    TextView fansCount;
    TextView attentionCount;
    TextView mutualFansCount;

    protected void initView() {
	((TextView) findViewById(R.id.middle_title)).setText(R.string.contact_title);
	relationsContainer = (LinearLayout) findViewById(R.id.ll_links);
	friendsCount = (TextView) findViewById(R.id.tv_friends);
	fansCount = (TextView) findViewById(R.id.tv_fans);
	attentionCount = (TextView) findViewById(R.id.tv_attention);
	mutualFansCount = (TextView) findViewById(R.id.tv_mutual_fans);
	relationsContainer.setOnClickListener(new OpenAddClickListener(this));
    }

    @Override
    protected int getLayoutId() {
	return R.layout.activity_contacts;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The tapped view must carry a tag, because its string, such as "fans", is passed on as the
     * relation extra.
     */
    public void open(View v) {
	Intent intent = new Intent(this, RelationActivity.class);
	intent.putExtra("relation", v.getTag().toString());
	startActivity(intent);
    }

    private void loadRelationCounts() {
	DataLoader<RelationEntity> loader = new DataLoader<RelationEntity>(this);
	loader.requestJson(new ContactNumbersCallback(this), RelationEntity.class);
    }

    @Override
    protected void onResume() {
	super.onResume();

	// Loading here rather than in initData refreshes the counts each time the screen comes back
	// into view.
	loadRelationCounts();
    }

}
