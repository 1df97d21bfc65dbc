package com.telnevo.candybean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.item.General;
import com.telnevo.candybean.util.TimeUtils;

import java.util.List;

/**
 * Adapter for the invitation list. Each row shows the other party relative to the current user.
 */
public class GeneralListAdapter extends BaseAdapter {
    Context context;
    private List<General> generals;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private long currentUserId;
    public GeneralListAdapter(Context context, List<General> generals) {
        this.context = context;
        this.generals = generals;
    }
    /**
     * 删除一项;
     * @param position
     */
    public void removeItem(int position) {
        generals.remove(position);
    }
    /**
     * 替换全部数据
     * @param gens
     */
    public void setItems(List<General> gens) {
        // Clears the adapter's own list in place because the constructor keeps the caller's list.
        // A null argument just empties the list.
        generals.clear();
        if (gens == null) {
            notifyDataSetChanged();
        } else {
            generals.addAll(gens);
            notifyDataSetChanged();
        }
    }
    /**
     * 添加数据
     * @param gens
     */
    public void appendItems(List<General> gens) {
        // Returns early on null or empty input to skip a redundant refresh.
        if (gens == null || gens.size() == 0) {
            return;
        }
        generals.addAll(gens);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return generals.size();
    }

    @Override
    public Object getItem(int position) {
        return generals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // The current user id is read once and cached. A value of 0 means it is not loaded yet, so
        // the lookup is retried on the next call. A non-numeric id throws NumberFormatException.
        if(currentUserId == 0){
            currentUserId = Long.valueOf(InernationalApp.getInstance().getUserId());
        }

        GeneralViewHolder holder;
        // Matches the "empty" tag convention of UserListAdapter. A recycled view with a null tag
        // would throw here.
        if (itemView == null || itemView.getTag().equals("empty")) {
            holder = new GeneralViewHolder();
            itemView= LayoutInflater.from(context).inflate(R.layout.general_list_item,null);
            holder.idText = (TextView) itemView.findViewById(R.id.tv_general_id);
            holder.avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            holder.nameText = (TextView) itemView.findViewById(R.id.tv_name);
            holder.statusText = (TextView) itemView.findViewById(R.id.tv_status);
            holder.contentText = (TextView) itemView.findViewById(R.id.tv_content);
            holder.trusteeshipText = (TextView) itemView.findViewById(R.id.tv_trusteeship_status);
            holder.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            holder.unreadIndicator = (ImageView)itemView.findViewById(R.id.unread_indicator);
            itemView.setTag(holder);
        } else {
            holder = (GeneralViewHolder) itemView.getTag();
        }

        General general=(General) getItem(position);
        if (general != null) {
            holder.idText.setText(String.valueOf(general.getId()));
            long friendId;
            // If the current user started the invitation, the row shows the accepting user,
            // otherwise the promoter. In both cases the row shows the other person.
            if(currentUserId==general.getPromoter().getUserID()){
                imageLoader.displayImage("http://media.example/" + general.getAccept().getHeadImg(),
                        holder.avatar);
                holder.nameText.setText(general.getAccept().getNickName());
                friendId = general.getAccept().getUserID();
            }else {
                imageLoader.displayImage("http://media.example/" + general.getPromoter().getHeadImg(),
                        holder.avatar);
                holder.nameText.setText(general.getPromoter().getNickName());
                friendId = general.getPromoter().getUserID();
            }
            // The friend id is stored on the avatar view so the shared click listener can read it
            // at click time.
            holder.avatar.setTag(friendId);
            holder.avatar.setOnClickListener(new AvatarClickListener(this));
            //  邀约状态
            switch (general.getCustomStruts()) {
                case 0:
                    holder.statusText.setText("邀约出现争议");
                    break;
                case 1:
                    holder.statusText.setText("邀约成功");
                    break;
                case 2:
                    holder.statusText.setText("邀约结束");
                    break;
                case 3:
                    holder.statusText.setText("等待同意邀约");
                    break;
                case 4:
                    holder.statusText.setText("等待送出礼物");
                    break;
                case 5:
                    holder.statusText.setText("形成邀约交流中");
                    break;
                case 6:
                    holder.statusText.setText("等待确认邀约");
                    break;
            }

            //  赠送类型, 1:发起人送礼物给接收人, 2接收人送礼物给发起人
            if (general.getMode() == 1) {
                holder.contentText.setText(general.getPromoter().getNickName() + "赠送"
                        + general.getAccept().getNickName());
            } else if (general.getMode() == 2) {
                holder.contentText.setText(general.getAccept().getNickName() + "赠送"
                        + general.getPromoter().getNickName());
            }
            //是否托管
            if (general.getTrusteeship() == 1) {
                holder.trusteeshipText.setText("已托管");
            } else if (general.getTrusteeship() == 0) {
                holder.trusteeshipText.setText("未托管");
            }
            holder.timeText.setText(TimeUtils.getTimeStr(general.getCreateDate()));
            // The unread dot appears only when the node for this invitation id has a positive
            // unread count.
            if(UnreadManager.getInstance().getNodeUnreadCount(general.getId(),context) > 0){
                holder.unreadIndicator.setVisibility(View.VISIBLE);
            }else {
                holder.unreadIndicator.setVisibility(View.INVISIBLE);
            }
        }
        return itemView;
    }
}
