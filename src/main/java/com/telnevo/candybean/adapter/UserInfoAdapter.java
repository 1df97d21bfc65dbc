/*
 * Shows a plain list of users. Each row is a new copy of the search-history layout, holding the
 * user's head image and nickname; the image URL is a fixed prefix plus the head image key. It uses
 * the same layout and view IDs as CheckableUserAdapter, without the check mark or click handling.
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

public class UserInfoAdapter<T> extends BaseListAdapter<T>{

	public UserInfoAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getItemView(int position, View inflateView,
			ViewGroup parent, LayoutInflater inflater) {
		View inflate = inflater.inflate(R.layout.layout_search_history, null);
		ImageView imageHead=(ImageView)inflate.findViewById(R.id.image_reply_header);
		TextView nicknameText=(TextView)inflate.findViewById(R.id.tv_reply_content);
		UserInfo info=(UserInfo)getItem(position);
		ImageLoader.getInstance().displayImage("http://media-bucket.example/"+info.getHeadImg(), imageHead);
		nicknameText.setText(info.getNickName());
		return inflate;
	}

}
