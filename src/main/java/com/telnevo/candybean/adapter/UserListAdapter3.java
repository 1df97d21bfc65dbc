/*
 * Lists users for one relation type (friends, fans, attention or mutualFans), showing avatar,
 * name, gender badge, age, signature and an action button whose label depends on that type. An
 * empty list is drawn as a single centred no-data row tagged "empty", which the binding path
 * checks before reusing a view. Tapping the action opens a confirmation dialog whose confirm
 * listener receives this adapter, the user ID and the position. toggleFollow and deleteFriend send
 * a request through DataLoader with a callback carrying the same pair. The name filter is created
 * lazily over the current items.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.base.DataLoader;
import com.telnevo.candybean.dialog.ConfirmDialog;
import com.telnevo.candybean.entity.RegistEntity;
import com.telnevo.candybean.item.AddBackEntity;
import com.telnevo.candybean.item.UserInfo;

/**
 * 用户列表Adapter <br>
 * listType: friends 好友 <br>
 *           fans 粉丝 <br>
 *           attention 关注 <br>
 *           mutualFans 互相关注
 */
public class UserListAdapter3<T> extends BaseListAdapter<T>{

	Activity activity;
	private UserFilter userFilter;
    /**
     * Chooses the action label in getItemView, and only the four listed values set it.
     */
    String listType;

	public UserListAdapter3(Activity context , String listType) {
		super(context);
		activity = context;
        this.listType = listType;
	}

	@Override
	public int getCount() {
		// Reports one row when empty so the placeholder is drawn.
		return items.size() == 0 ? 1 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// No item exists behind the placeholder, so null is returned.
		return items.size() == 0 ? null : super.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return items.size() == 0?0:super.getItemId(position);
	}

	@Override
	protected View getItemView(int position, View convertView,
			ViewGroup parent, LayoutInflater inflater) {
		if(items.size() == 0){
			convertView = inflater.inflate(android.R.layout.simple_list_item_1,null);
			TextView tv = (TextView)convertView.findViewById(android.R.id.text1);
			tv.setGravity(Gravity.CENTER);
			tv.setText(R.string.no_data);
			convertView.setTag("empty");
		}else{
			DynamicViewHolder holder = null;
			// A null view or the "empty" placeholder must be replaced by a fresh user row;
			// otherwise the tag is a DynamicViewHolder.
			if(convertView==null || convertView.getTag().equals("empty")){
				holder = new DynamicViewHolder();
                convertView = inflater.inflate(R.layout.user_listitem,null);
                holder.nameText = (TextView)convertView.findViewById(R.id.user_name_text);
                holder.headImage = (ImageView)convertView.findViewById(R.id.user_head_image);
                holder.sexImage = (ImageView)convertView.findViewById(R.id.user_sex_img);
                holder.ageText = (TextView)convertView.findViewById(R.id.user_age_text);
                holder.signatureText = (TextView)convertView.findViewById(R.id.user_distance_text);
                holder.deleteText = (TextView)convertView.findViewById(R.id.delete_item_text);
                holder.deleteLayout = (LinearLayout)convertView.findViewById(R.id.delete_item_layout);
                holder.extraInfoText = (TextView)convertView.findViewById(R.id.user_signature);
                holder.sexLayout = (LinearLayout)convertView.findViewById(R.id.user_sex_layout);
                holder.vipImage = (ImageView)convertView.findViewById(R.id.vip_image);
				convertView.setTag(holder);
			}else{
				holder = (DynamicViewHolder) convertView.getTag();
			}

            UserInfo user = (UserInfo) getItem(position);

            ImageLoader.getInstance().displayImage("http://media.sweetshop.example/" + user.getHeadImg(), holder.headImage);

            // A new avatar listener on each bind keeps it pointing at this row's user after
            // recycling.
            holder.headImage.setOnClickListener(new UserListAvatarClickListener(this, user));

            // Friends rows get a delete label, fans rows a follow label, and attention and
            // mutualFans rows an unfollow label. Any other listType leaves the label as the layout
            // or recycled row had it.
            if ("friends" .equals(listType)){
                holder.deleteText.setText("删除");
            } else if ("fans" .equals(listType)){
                holder.deleteText.setText("关注");
            } else if ("attention" .equals(listType)){
                holder.deleteText.setText("取消关注");
            } else if ("mutualFans" .equals(listType)){
                holder.deleteText.setText("取消关注");
            }
            // Every list type routes the action click to showDeleteDialog.
            holder.deleteLayout.setOnClickListener(new DeleteItemClickListener(this, user, position));

            // Gender 0 gets the male badge and any other value gets the female badge.
            if (user.getGender() == 0) {
                holder.sexLayout.setBackgroundResource(R.drawable.sex_bg_2);
                holder.sexImage.setImageResource(R.drawable.man1);
            } else {
                holder.sexLayout.setBackgroundResource(R.drawable.sex_bg);
                holder.sexImage.setImageResource(R.drawable.girl1);
            }
            if (!TextUtils.isEmpty(user.getNickName())) {
                holder.nameText.setText(user.getNickName());
            } else {
                holder.nameText.setText("no name");
            }

            if (!TextUtils.isEmpty(user.getPersonalSignature())) {
                holder.signatureText.setText(user.getPersonalSignature());
            } else {
                // Cleared explicitly so a recycled row does not keep the previous user's
                // signature.
                holder.signatureText.setText("");
            }
            // Concatenating "" turns the age into a string, so setText does not take it as a
            // resource ID.
            holder.ageText.setText(user.getAge()+ "");
		}
		return convertView;
	}

    /**
     * Both dialog listeners hold the dialog so they can dismiss it, and the confirm side also gets
     * the user ID and position.
     */
    final void showDeleteDialog(long userId, int position) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setConfirmListener(new RelationDeleteConfirmListener(this, userId, position, dialog));
        dialog.setCancelListener(new DeleteCancelListener(this, dialog));
        dialog.show();
    }

    final void toggleFollow(long userId, int position) {
        // Each call uses a new loader, and FollowCallback gets the position and user ID, in that
        // order, to act on the result.
        DataLoader<RegistEntity> loader = new DataLoader<>(activity);
        FollowCallback callback = new FollowCallback(this,position,userId);
        loader.requestJson(callback, RegistEntity.class);
    }

    public void deleteFriend(long userId, int position) {
        DataLoader<AddBackEntity> loader = new DataLoader<>(activity);
        // Here the argument order is user ID then position, the reverse of FollowCallback.
        DeleteFriendCallback callback = new DeleteFriendCallback(this,userId,position);
        loader.requestJson(callback, AddBackEntity.class);
    }

	public Filter getNameFilter() {
		if (userFilter == null) {
			// Built over the items list on the first call; later calls return the same filter.
			userFilter = new UserFilter(this, items);
		}
		
		return userFilter;

	}

}
