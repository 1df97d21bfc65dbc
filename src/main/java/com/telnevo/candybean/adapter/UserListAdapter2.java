/*
 * Lists users to invite, each row showing a nickname, a mobile number and an SMS button. The
 * button's click goes to InviteSmsClickListener with that row's user. The current user ID is
 * reread from preferences into userId for every row and defaults to 0 when none is stored.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.User;

public class UserListAdapter2<T> extends BaseListAdapter<T> {

	SharedPreferences preferences;
	Activity activity;
	long userId;
	public UserListAdapter2(Activity context) 
	{
		super(context);
		activity=context;
		// The preferences object is fetched once here; getItemView reads from it on every call.
		preferences=InernationalApp.getInstance().getUserPrefs();
		
	}

	@Override
	protected View getItemView(int position, View inflateView,
			ViewGroup parent, LayoutInflater inflater) {
		userId=preferences.getLong("userId", 0L);
		View view=inflater.inflate(R.layout.layout_invite_item,null,false);
		User user=(User)getItem(position);
		TextView nickname=(TextView)view.findViewById(R.id.textview_user_nickname);
		TextView mobile=(TextView)view.findViewById(R.id.textview_user_mobile);
		LinearLayout smsButton=(LinearLayout)view.findViewById(R.id.btn_userlist_sms);
		nickname.setText(user.getNickname());
		mobile.setText(user.getMobile());
		smsButton.setOnClickListener(new InviteSmsClickListener(this,user));
		
		return view;
	}

}
