/*
 * List adapter for user cards that falls back to a single centred "nobody here" row when the list
 * is empty. getCount, getItem and getItemId each check for the empty list first, reporting one row
 * with a null item and id 0. The base adapter is therefore consulted only when real items exist.
 * Card rows cache their child views in a UserViewHolder set as the view's tag. The placeholder row
 * carries the string tag "empty", so it is not mistaken for a card when recycled.
 */
package com.telnevo.candybean.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.UserInfo;
import com.telnevo.candybean.util.Utils;

public class UserListAdapter<T> extends BaseListAdapter<T> {
    /**
     * The loader singleton is fetched once per adapter and used for every avatar.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public UserListAdapter(Context context) {
        super(context);
    }

    //重写这个方法设置item样式
    @Override
    protected View getItemView(int position, View convertView,
                               ViewGroup parent, LayoutInflater inflater) {
        //如果列表为空，显示一个提示项
        if (items.size() == 0) {
            // The placeholder is inflated anew on each call; it is the only row while the list is
            // empty.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
            TextView text1 = (TextView) convertView.findViewById(android.R.id.text1);
            text1.setGravity(Gravity.CENTER);
            text1.setText(R.string.there_is_nobody);
            //标记一下这个视图为空位视图
            convertView.setTag("empty");
        } else {
            //从convtView获得的现成item视图的holder
            UserViewHolder holder;
            //如果convtView为空或者是空位视图，重新加载item视图
            if (convertView == null || convertView.getTag().equals("empty")) {
                // A recycled card keeps its holder. The placeholder's string tag would fail the
                // holder cast, which is why it forces a fresh card here.
                holder = new UserViewHolder();
                convertView = inflater.inflate(R.layout.card_view, null);
                holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                holder.nicknameText = (TextView) convertView.findViewById(R.id.nickname);
                holder.genderBackground = (LinearLayout) convertView.findViewById(R.id.gender_background);
                holder.ageText = (TextView) convertView.findViewById(R.id.age);
                holder.distanceTimeText = (TextView) convertView.findViewById(R.id.distance_time);
                holder.genderIcon = (ImageView) convertView.findViewById(R.id.gender_icon);
                //勾搭签名组件
                holder.signatureText = (TextView) convertView.findViewById(R.id.signature);
                //勾搭图片与视频标志组件
                holder.photoIndicator = (ImageView) convertView.findViewById(R.id.photo_indicator);
                holder.videoIndicator = (ImageView) convertView.findViewById(R.id.video_indicator);
                holder.residenceText = (TextView) convertView.findViewById(R.id.residence);
                convertView.setTag(holder);
            } else {
                holder = (UserViewHolder) convertView.getTag();
            }

            //从items列表中抽出元素，用元素对象填充holder里边的组件数据
            UserInfo userInfo = (UserInfo) getItem(position);
            // Every visible field below is set on each bind, in both branches, so a recycled card
            // shows nothing from the user it displayed before. Gender 0 selects the female
            // background and icon; any other value selects the male ones.
            holder.ageText.setText(String.valueOf(userInfo.getAge()));
            if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
                imageLoader.displayImage("http://media.example/" + userInfo.getHeadImg(), holder.avatar);
            } else {
                // Without a head image the default avatar is set explicitly, replacing any picture
                // left from the row's previous user.
                holder.avatar.setImageResource(R.drawable.avatar);
            }
            //根据性别，加图片背景
            if (userInfo.getGender() == 0) {
                //为性别背景设置背景框
                holder.genderBackground.setBackgroundResource(R.drawable.gender_female_bg);
                //为genderIcon组件设置图标
                holder.genderIcon.setImageResource(R.drawable.gender_female);
            } else {
                //为性别背景设置背景框
                holder.genderBackground.setBackgroundResource(R.drawable.gender_male_bg);
                //为genderIcon组件设置图标
                holder.genderIcon.setImageResource(R.drawable.gender_male);
            }
            //设置签名
            if (!TextUtils.isEmpty(userInfo.getPersonalSignature())) {
                holder.signatureText.setVisibility(View.VISIBLE);
                holder.signatureText.setText(userInfo.getPersonalSignature());
            } else {
                // INVISIBLE keeps the signature line's space in the layout; the text is left as it
                // was but is hidden.
                holder.signatureText.setVisibility(View.INVISIBLE);
            }
            if (userInfo.getPhotoSize() > 0) {
                holder.photoIndicator.setVisibility(View.VISIBLE);
            } else {
                // The photo and video indicators use GONE instead, which frees their space in the
                // layout.
                holder.photoIndicator.setVisibility(View.GONE);
            }
            if (userInfo.getVideoSize() > 0) {
                holder.videoIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.videoIndicator.setVisibility(View.GONE);
            }

            //用户上次操作时间
            long time = userInfo.getLastOperation();
            //距离格式化成字符串
            String distance = Utils.getFormatDistan(userInfo.getDistance());
            // Distance and time since the user's last operation are joined by a bar, as in
            // "distance|duration".
            holder.distanceTimeText.setText(new StringBuilder(String.valueOf(distance)).append("|").append(Utils.getFormatTimeDuration(time)).toString());
            //设置昵称
            holder.nicknameText.setText(userInfo.getNickName());
            holder.residenceText.setText(userInfo.getCurrentResidence());
        }
        return convertView;
    }
    @Override
    public int getCount() {
        // Returns 1 for an empty list so the placeholder row is drawn; for example, 0 items give 1
        // row and 3 items give 3 rows.
        return items.size() == 0 ? 1 : items.size();
    }
    @Override
    public Object getItem(int position) {
        // Null for the placeholder row; getItemView never reads an item in that case.
        return items.size() == 0 ? null : super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Id 0 for the placeholder row, so the base adapter is not asked about an item that does
        // not exist.
        return items.size() == 0 ? 0 : super.getItemId(position);
    }
}
