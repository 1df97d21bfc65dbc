/*
 * Renders the custom-order square list, drawing each CustomSquare as a card with the promoter's
 * avatar, name, distance and time, address, and fields that differ by order type. When the backing
 * list is empty, getCount reports one row and getItemView draws a centred no-data row tagged
 * "empty". The tag check in the normal path then forces a new card to be inflated instead of
 * casting that string to a holder. Because cards are recycled, each view that one branch hides is
 * reset to a known visibility before or inside each branch.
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
import com.telnevo.candybean.entity.CustomSquare;
import com.telnevo.candybean.util.Utils;

/**
 * 私人订制广场
 */
public class CustomSquareAdapter<T> extends BaseListAdapter<T> {
	
	/**
	 * Kept to look up colour resources for the request label.
	 */
	private Context context;

	public CustomSquareAdapter(Context context){
		super(context);
		this.context = context;
	}

	@Override
	protected View getItemView(int position, View convertView,
			ViewGroup parent, LayoutInflater inflater) {
		// 如果是没有的数据则用一个item显示“没有数据”
		if(items.size() == 0){
			// The placeholder replaces whatever convertView was passed, so a recycled card is
			// never shown as the no-data row.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
			TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
			tv.setGravity(Gravity.CENTER);
			tv.setText(R.string.no_data);
			convertView.setTag("empty");
		}else{
			CustomSquareViewHolder holder = null;
			// A null view or the "empty" placeholder both need a fresh card. Any other convertView
			// came from this branch and carries a CustomSquareViewHolder in its tag.
			if(convertView==null || convertView.getTag().equals("empty")) {
				holder = new CustomSquareViewHolder();
				convertView = inflater.inflate(R.layout.customsquare_listview_item, null);
				holder.headImage = (ImageView) convertView.findViewById(R.id.customsquare_headimage);
				holder.giftImage = (ImageView) convertView.findViewById(R.id.customsquare_giftimage);
				holder.strutsImage = (ImageView) convertView.findViewById(R.id.customsquare_strutsimage);
				holder.customTypeImage = (ImageView) convertView.findViewById(R.id.customsquare_customtype);
				
				holder.nicknameText = (TextView) convertView.findViewById(R.id.customsquare_nickname);
				holder.requestText = (TextView) convertView.findViewById(R.id.customsquare_request_info);
				holder.distanceText = (TextView) convertView.findViewById(R.id.customsquare_distance); // 距离
				holder.addressText = (TextView) convertView.findViewById(R.id.customsquare_address); // 地址
				holder.dreamText = (TextView) convertView.findViewById(R.id.customsquare_require_item); // 梦想话语
				holder.performanceText = (TextView) convertView.findViewById(R.id.customsquare_require_item2); // 表现形式
				holder.priceText = (TextView) convertView.findViewById(R.id.customsquare_price);
				holder.discourseText = (TextView) convertView.findViewById(R.id.customsquare_adddisicurse_item);
				
				holder.discourseLayout = (LinearLayout) convertView.findViewById(R.id.customsquare_discourse_layout);
				convertView.setTag(holder);
			}else{
				holder = (CustomSquareViewHolder) convertView.getTag();
			}
			
			// The empty-list null from getItem cannot reach here, because this branch runs only
			// when items is non-empty.
			CustomSquare customSquare = (CustomSquare) getItem(position);
			
			// The avatar URL is a fixed media host prefix followed by the promoter's image path.
			ImageLoader.getInstance().displayImage(
					"http://media.sweetshop.example/" + customSquare.getPromoter().getHeadImg(),
					holder.headImage); // 头像
			
			holder.nicknameText.setText(customSquare.getPromoter().getNickName()); // 昵称
			// Builds "<distance>|<duration>" from the Utils-formatted distance and time
			// difference.
			holder.distanceText.setText(new StringBuilder(String.valueOf(Utils.getFormatDistan(customSquare.getDistance()))).append("|")
					.append(Utils.getFormatTimeDuration(customSquare.getTimeDifference())).toString()); // 距离 + "|" + 时间
            // A null address becomes empty text, and every "null" substring is stripped, so "Room
            // 5null" shows as "Room 5".
            holder.addressText.setText(customSquare.getAddress() == null ? "" : customSquare.getAddress().replace("null", "")); // 地址
            // Dream and performance lines start hidden and the type icon starts visible, so the
            // branches below only switch on what applies. Without this reset, a recycled card
            // would keep the previous item's state.
            holder.dreamText.setVisibility(View.GONE); // 梦想话语
            holder.performanceText.setVisibility(View.GONE); // 表现形式
            holder.customTypeImage.setVisibility(View.VISIBLE);
			
            // Type 1 is a request for a custom order. Every other type is drawn as an offer, with
            // no gift, price, status or type icon.
            if(customSquare.getType() == 1) // 订制需求
            {
				holder.requestText.setText("我想要订制哦");
				holder.requestText.setTextColor(context.getResources().getColor(
						R.color.text_green));
				
				// Custom types 1 to 3 each pick an icon, and any other value hides the icon made
				// visible above.
				if(customSquare.getCustomType() == 1)
				{
					holder.customTypeImage.setImageResource(R.drawable.bu);
				}
				else if(customSquare.getCustomType() == 2)
				{
					holder.customTypeImage.setImageResource(R.drawable.rou);
				}
				else if(customSquare.getCustomType() == 3)
				{
					holder.customTypeImage.setImageResource(R.drawable.shu);
				}
				else
				{
					holder.customTypeImage.setVisibility(View.GONE);
				}
				
				// Re-shown here because the offer branch hides them on cards that may be recycled
				// into this one.
				holder.giftImage.setVisibility(View.VISIBLE);
				holder.priceText.setVisibility(View.VISIBLE);
				
				ImageLoader
				.getInstance()
				.displayImage("http://www.sweetshop.example/"+customSquare.getGift().getGiftImg(),
						holder.giftImage);
				// Shows the gift price followed by the candy unit label.
				holder.priceText.setText(new StringBuilder(String.valueOf(customSquare.getGift().getPrice())).append("糖果").toString());
				
				// Dream text shows for every custom type except 3, and performance text for every
				// type except 2. So type 1 shows both, type 2 only the dream and type 3 only the
				// performance.
				if(customSquare.getCustomType() != 3)
				{
					holder.dreamText.setVisibility(View.VISIBLE);
					holder.dreamText.setText("梦想话语:" + customSquare.getDream());
				}
				
				if(customSquare.getCustomType() != 2)
				{
					holder.performanceText.setText("表现形式:" + customSquare.getPerformance());
					holder.performanceText.setVisibility(View.VISIBLE);
				}
				
				// 状态图标
                if (customSquare.getStruts() == 1 || customSquare.getStruts() == 2) {
                	// Status codes map to icons in groups: 1 or 2 get one icon, 3 or 4 another,
                	// and 5 to 7 a third. Any other code hides the status icon.
                	holder.strutsImage.setVisibility(View.VISIBLE);
                    holder.strutsImage.setImageResource(R.drawable.gou);
                } else if (customSquare.getStruts() == 3 || customSquare.getStruts() == 4) {
                	holder.strutsImage.setVisibility(View.VISIBLE);
                    holder.strutsImage.setImageResource(R.drawable.dou);
                } else if (customSquare.getStruts() == 5 || customSquare.getStruts() == 6 ||
                        customSquare.getStruts() == 7) {
                	holder.strutsImage.setVisibility(View.VISIBLE);
                	holder.strutsImage.setImageResource(R.drawable.danger);
                } else {
                	holder.strutsImage.setVisibility(View.GONE);
                	}
                
                // Request cards keep the discourse text to one line, while offer cards let it
                // wrap.
                holder.discourseText.setSingleLine(true);
				
			}
			else
			{
				holder.discourseText.setSingleLine(false);	
				
				holder.strutsImage.setVisibility(View.GONE);
				holder.giftImage.setVisibility(View.GONE);
				holder.priceText.setVisibility(View.GONE);
				// Offer cards use the orange invitation wording and hide the status icon, gift
				// image, price and type icon that request cards show.
				holder.requestText.setText("来找我订制吧");
				holder.requestText.setTextColor(context.getResources().getColor(
						R.color.text_orange));
				holder.customTypeImage.setVisibility(View.GONE);
			}
			
			// TextUtils.isEmpty treats null and "" alike, so either one hides the whole discourse
			// block.
			if(TextUtils.isEmpty(customSquare.getCustomDiscourse())){
				holder.discourseLayout.setVisibility(View.GONE);
			}else {
				holder.discourseLayout.setVisibility(View.VISIBLE);
				// The label prefix depends on type: a supplementary-note label for requests and a
				// custom-wording label for offers.
				holder.discourseText.setText(new StringBuilder(customSquare.getType() == 1 ? "补充说明:" : "订制话语:") 
						.append(customSquare.getCustomDiscourse()).toString());
			}
		}
		
		return convertView;
	}

	@Override
	public int getCount() {
		// An empty list still reports one row so the no-data placeholder is drawn; otherwise the
		// count is the list size.
		return items.size() == 0 ? 1 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// No item stands behind the placeholder row, so null is returned instead of reading the
		// empty list.
		return items.size() == 0 ? null : super.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The placeholder row takes ID 0.
		return items.size() == 0?0:super.getItemId(position);
	}

}
