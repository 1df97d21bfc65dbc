package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.item.UserInfo;

import java.util.ArrayList;

/**
 * The participants of a custom square: head image and nickname, a "选择" button while the publisher
 * may choose one, and "已选中" once one is chosen.
 */
public class UserWorkAdapter<T> extends BaseAdapter {
	final Activity activity;
	private ArrayList<T> list = new ArrayList<T>();
	private boolean chooseEnabled;
	private boolean showStatus;

	public UserWorkAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setChooseEnabled(boolean chooseEnabled) {
		this.chooseEnabled = chooseEnabled;
	}

	public void setShowStatus(boolean showStatus) {
		this.showStatus = showStatus;
	}

	public void setList(ArrayList<T> list) {
		this.list = list == null ? new ArrayList<T>() : list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(activity).inflate(R.layout.user_work_item, parent, false);
		ImageView headImage = (ImageView) view.findViewById(R.id.iv_work_head);
		TextView nameText = (TextView) view.findViewById(R.id.tv_work_name);
		TextView statusText = (TextView) view.findViewById(R.id.tv_work_status);
		Button chooseButton = (Button) view.findViewById(R.id.btn_work_choose);
		UserInfo info = (UserInfo) getItem(position);
		ImageLoader.getInstance().displayImage("http://files.appsite.example/" + info.getHeadImg(), headImage);
		nameText.setText(info.getNickName());
		statusText.setVisibility(showStatus ? View.VISIBLE : View.GONE);
		chooseButton.setVisibility(chooseEnabled ? View.VISIBLE : View.GONE);
		chooseButton.setOnClickListener(new ChooseWorkerClickListener(this, info.getUserID()));
		return view;
	}
}
