/*
 * Binds each custom order to a recycled row. The row shows the order's ID, a status label, the
 * other party's name and avatar, a title naming the promoter and the acceptor, the creation time
 * and an unread dot. The current user's ID is read once, at construction, and decides which party
 * counts as the other one. Tapping the avatar opens that party's profile through
 * UserAvatarClickListener, which reads the user ID stored in the avatar's tag.
 */
package com.telnevo.candybean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.Custom;
import com.telnevo.candybean.util.TimeUtils;

public class CustomOrderAdapter<T> extends BaseListAdapter<T> {
    private long currentUserId;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;

    public CustomOrderAdapter(Context ctx) {
        super(ctx);
        context = ctx;
        // Parsed once. Long.valueOf throws NumberFormatException if the stored user ID is not a
        // decimal number.
        currentUserId = Long.valueOf(InernationalApp.getInstance().getUserId());
    }

    @Override
    protected View getItemView(int position, View convertView,
                               ViewGroup parent, LayoutInflater layoutInflater) {
        ViewHolder holder;
        // A recycled view tagged with the string "empty" is not reused, and a fresh row is
        // inflated instead. Any other recycled view is expected to carry a ViewHolder as its tag.
        if ((convertView == null) || (convertView.getTag().equals("empty"))) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.list_item_custom,
                    null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.custom_item_icon);
            holder.idText = (TextView) convertView
                    .findViewById(R.id.custom_item_id);
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.custom_item_other_avatar);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.custom_item_other_name);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.custom_item_status);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.custom_item_title);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.custom_item_other_last_time);
            holder.unreadDot = (ImageView) convertView
                    .findViewById(R.id.item_unread_dot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Custom item = (Custom) getItem(position);
        if (item != null) {
            holder.idText.setText(item.getId());
            // Status codes 0 to 5 each map to a label. Any other code leaves whatever text the
            // recycled row held before.
            switch (item.getCustomStruts()) {
                case 0:
                    holder.statusText.setText("等待同意订制");
                    break;
                case 1:
                    holder.statusText.setText("订制成功");
                    break;
                case 2:
                    holder.statusText.setText("订制结束");
                    break;
                case 3:
                    holder.statusText.setText("等待发送订制");
                    break;
                case 4:
                    holder.statusText.setText("等待确认订制");
                    break;
                case 5:
                    holder.statusText.setText("订制争议中");
                    break;
                default:
                    break;
            }
            // Show the other party of the order, not the current user
            if (currentUserId == item.getPromoter().getUserID()) {
                holder.nameText.setText(item.getAccept().getNickName());
                imageLoader.displayImage("http://media.example/"
                        + item.getAccept().getHeadImg(), holder.avatar);
            } else {
                holder.nameText.setText(item.getPromoter().getNickName());
                imageLoader.displayImage("http://media.example/"
                        + item.getPromoter().getHeadImg(), holder.avatar);
            }
            holder.titleText.setText(item.getPromoter().getNickName() + "向"
                    + item.getAccept().getNickName() + "发起订制");
            // The tag holds the other party's user ID as a Long. For example, if current user 12
            // is the promoter and the acceptor is 34, the tag is 34.
            holder.avatar.setTag(Long.valueOf(currentUserId == item.getPromoter()
                    .getUserID() ? item.getAccept().getUserID() : item
                    .getPromoter().getUserID()));
            holder.avatar.setOnClickListener(new UserAvatarClickListener(this));
            holder.timeText.setText(TimeUtils
                    .getTimeStr(item.getCreateDate()));
            // Both branches set the visibility, so a recycled row never keeps a stale dot.
            if (UnreadManager.getInstance().getNodeUnreadCount(item.getId(), context)>0) {
                holder.unreadDot.setVisibility(View.VISIBLE);
            }else{
                holder.unreadDot.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

}
