/*
 * Builds the contact screen from a fixed list of five icon-and-text rows shown through
 * ContactAdapter. The chat button is handled by ContactChatClickListener.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.item.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactActivity extends BaseActivity implements View.OnClickListener{

	private ListView listView;
	
	/**
	 * Paired with contactTexts by index, so both arrays must keep the same length and order.
	 */
	private int[] iconResIds = new int[]{
		R.drawable.service1,R.drawable.service2,R.drawable.service3,
		R.drawable.service4,R.drawable.service5,
	};
	
	private String[] contactTexts = new String[]{
			"商务合作：office@mail.example",
			"业务建议：info@mail.example  ",
			"咨询热线：400-000-0000 咨询拨1；建议反馈拨2；商务合作拨9",
			"QQ交流群：100000000",
			"工作时间：8:30AM~5:30PM（节假日除外）",
	};
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_contact;
	}

	@Override
	protected void initView() {
		listView = (ListView) findViewById(R.id.listview);
		TextView titleText = (TextView) findViewById(R.id.head_text);
        titleText.setText(R.string.head_account_set6);
	}
	
	@Override
	protected void setListener() {
		findViewById(R.id.chat).setOnClickListener(new ContactChatClickListener(this));
	}

	@Override
	protected void initData() {
		List<Contact> list = new ArrayList<Contact>();
		// The loop bound comes from iconResIds, so a shorter contactTexts would throw
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<iconResIds.length;i++){
			Contact c = new Contact();
			c.setText(contactTexts[i]);
			c.setResId(iconResIds[i]);
			list.add(c);
		}
		listView.setAdapter(new ContactAdapter(this, list));
	}

	/**
	 * Left empty; the chat button uses its own listener, set in setListener.
	 */
	@Override
	public void onClick(View v) {
	}
}
