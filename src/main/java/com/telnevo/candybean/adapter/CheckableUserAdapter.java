/*
 * Shows a selectable list of users, each with a head image, a nickname and a check mark that
 * follows the item's checked flag. Tapping the head image flips that flag through
 * ToggleCheckListener, which redraws the list. getCheckedUserIds then gathers the selected users'
 * IDs into one comma-separated string.
 */
package com.telnevo.candybean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.UserInfo;

public class CheckableUserAdapter<T> extends BaseListAdapter<T> {

	public CheckableUserAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getItemView(int position, View inflateView,
			ViewGroup parent, LayoutInflater inflater) {
		View inflate = inflater.inflate(R.layout.layout_search_history, null);
		ImageView imageHead=(ImageView)inflate.findViewById(R.id.image_reply_header);
		ImageView checkMark=(ImageView)inflate.findViewById(R.id.image_userselect);
		TextView nicknameText=(TextView)inflate.findViewById(R.id.tv_reply_content);
		UserInfo info=(UserInfo)getItem(position);
		ImageLoader.getInstance().displayImage("http://media-bucket.example/"+info.getHeadImg(), imageHead);
		nicknameText.setText(info.getNickName());
		if(info.isChecked()){
			checkMark.setVisibility(View.VISIBLE);
		}else{
			checkMark.setVisibility(View.GONE);
		}
		
		imageHead.setOnClickListener(new ToggleCheckListener(this,info));
		return inflate;
	}

	/**
	 * Appends each checked user's ID plus a comma in list order, then drops the final comma;
	 * checked IDs 7 and 9 give "7,9". With none checked, lastIndexOf and length-1 are both -1, the
	 * substring call throws, and the catch leaves "" to be returned.
	 */
	public String getCheckedUserIds() {
		String userIds = "";
		for (T item : items) {
			// Every item must be a UserInfo or this cast throws.
			UserInfo user = (UserInfo)item;
			if (user.isChecked()) {
				userIds += user.getUserID()+",";
			}
		}
		try {
			if (userIds.lastIndexOf(",") == userIds.length()-1) {
				userIds = userIds.substring(0, userIds.lastIndexOf(","));
			}	
		} catch (Exception e) {
		}
		return userIds;
	}
}
