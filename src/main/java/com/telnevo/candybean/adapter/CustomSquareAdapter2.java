/*
 * Renders the custom-order square in a chat-list style. Each CustomSquare row shows the promoter's
 * avatar and name, a status phrase, the creation time, type icons, a description line and an
 * unread dot. There is no placeholder row here, and a null item leaves the bound views as they
 * were. Tapping the promoter avatar opens that user's details: the user ID is stored in the
 * avatar's tag at bind time and read back by a listener that uses this adapter's context.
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
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.util.TimeUtils;

/**
 * 私人订制广场
 * 
 * 私人订制广场的另一种样式, 类似chat list
 */
public class CustomSquareAdapter2<T> extends BaseListAdapter<T> {
	
	/**
	 * Package-visible so PromoterAvatarClickListener can start activities from it; it is also
	 * passed to the unread lookup.
	 */
	Context context;

	public CustomSquareAdapter2(Context context){
		super(context);
		
		this.context = context;
	}

	@Override
	protected View getItemView(int position, View convertView,
			ViewGroup parent, LayoutInflater inflater) {
			CustomSquareViewHolder2 holder = null;
			// The "empty" tag check means a placeholder view handed over by the list is never cast
			// to a holder.
			if(convertView == null || convertView.getTag().equals("empty")) {
				holder = new CustomSquareViewHolder2();
				convertView = inflater.inflate(R.layout.customsquare_listview_item2, null);
				holder.avatarImage = (ImageView) convertView.findViewById(R.id.chat_contact_image);		
				holder.idText = (TextView) convertView.findViewById(R.id.chat_item_lby);
				
				holder.promoterAvatarImage = (ImageView) convertView.findViewById(R.id.nickname_image);
				holder.promoterNameText = (TextView) convertView.findViewById(R.id.nickname_text);
				holder.timeText = (TextView) convertView.findViewById(R.id.chat_time_tv);
				holder.statusText = (TextView) convertView.findViewById(R.id.chat_msg_tv);
				
				holder.unreadDotImage = (ImageView) convertView.findViewById(R.id.chat_unred_img);
				holder.typeIconImage = (ImageView) convertView.findViewById(R.id.request_iocon);
				holder.typeIconImage2 = (ImageView) convertView.findViewById(R.id.provide_icon);
				holder.descriptionText = (TextView) convertView.findViewById(R.id.nickname_text1);
				
				convertView.setTag(holder);
				
			}else{
				holder = (CustomSquareViewHolder2) convertView.getTag();
			}
			
			CustomSquare customSquare = (CustomSquare) getItem(position);
			
			if (customSquare != null)
			{
				holder.idText.setText(customSquare.getId());
				
				switch (customSquare.getStruts()) // 状态 1：成功, 2：订制结束 ,3：订制招募中或等待他人参与,4：等待选择订制对象,5：等待发送订制,6：等待确认订制,7：订制争议中
				{
				case 1:
					holder.statusText.setText("订制成功");
					break;
				case 2:
					holder.statusText.setText("订制结束");
					break;
				case 3:
					// Status 3 reads as waiting for others to join on requests (type 1) and as
					// recruiting on offers.
					holder.statusText.setText(customSquare.getType() == 1 ? "等待他人参与" : "订制招募中");
					break;
				case 4:
					holder.statusText.setText("等待选择订制对象");
					break;
				case 5:
					holder.statusText.setText("等待发送订制");
					break;
				case 6:
					holder.statusText.setText("等待确认订制");
					break;
				case 7:
					holder.statusText.setText("订制争议中");
					break;
				// Any code outside 1 to 7 shows an error phrase, so the row never keeps a recycled
				// status.
				default:
					holder.statusText.setText("订制状态错误");
					break;
				}
				
				holder.promoterNameText.setText(customSquare.getPromoter().getNickName()); // 昵称
				
				ImageLoader .getInstance().displayImage(
						"http://media.sweetshop.example/" + customSquare.getPromoter().getHeadImg(),
						holder.promoterAvatarImage); // 头像
				
				// Both icons switch together on type: request drawables for type 1 and provide
				// drawables for anything else.
				holder.typeIconImage.setImageResource(customSquare.getType() == 1 ? R.drawable.custom_request
						: R.drawable.custom_provide);
				holder.typeIconImage2.setImageResource(customSquare.getType() == 1 ? R.drawable.custom_iocon_request
						: R.drawable.custom_iocon_provide); // 发起订制icon或者提供订制icon
				
				holder.descriptionText.setText(new StringBuilder(String.valueOf(customSquare.getPromoter().getNickName()))
						.append(customSquare.getType() == 1 ? "发起订制需求" : "提供订制服务").toString()); // 描述文字
				
				// The promoter's user ID is boxed into the avatar's tag, because one listener
				// class serves every row and reads the ID from the clicked view.
				holder.promoterAvatarImage.setTag(Long.valueOf(customSquare.getPromoter().getUserID()));
				holder.promoterAvatarImage.setOnClickListener(new PromoterAvatarClickListener(this));
				
				holder.timeText.setText(TimeUtils.getTimeStr(customSquare.getCreateTime())); // time
				
				// A zero or negative unread count hides the dot. INVISIBLE is used rather than
				// GONE so the dot keeps its space and the row layout does not shift.
				if(UnreadManager.getInstance().getNodeUnreadCount(customSquare.getId(), context) <= 0){
					holder.unreadDotImage.setVisibility(View.INVISIBLE);
				}else { 
					holder.unreadDotImage.setVisibility(View.VISIBLE);
				}
			}
		
		return convertView;
	}

}
