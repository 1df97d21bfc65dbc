/*
 * Adapts PushActivity's messages list to list rows. It reads that field on every call, so when
 * loadlist reassigns it, the change shows at the next notify. Each row reuses a recycled view and
 * the holder tagged on it. It then fills the avatar, name, text, time and unread dot according to
 * the sender kind in activity.tousername.
 */
package com.telnevo.candybean.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.chat.domain.PushMessage;
import com.telnevo.candybean.util.TimeUtils;
import com.telnevo.candybean.util.Utils;

import java.util.Map;

class PushMesAdapter extends BaseAdapter {
	final PushActivity activity;
	PushMesAdapter(PushActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getCount() {
		// Counts the activity's current list, which must not be null; initView starts it empty.
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Always 0, because the click handlers work by position and no stable ids are needed.
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		PushMesViewHolder holder;
		PushMessage mes = (PushMessage) this.getItem(position);
		// Inflates a row only when the list offers no recycled view.
		if(v==null){
			v = LayoutInflater.from(activity.act).inflate(R.layout.item_list, null);
		}
		// A recycled view already carries the holder set below, so the findViewById lookups run
		// once for each inflated view.
		holder = (PushMesViewHolder) v.getTag();
		if(holder==null){
			holder = new PushMesViewHolder(this);
			holder.iv_head = (ImageView) v.findViewById(R.id.iv_head);
			holder.tv_name = (TextView) v.findViewById(R.id.tv_name);
			holder.tv_mes = (TextView) v.findViewById(R.id.tv_message);
			holder.tv_time = (TextView) v.findViewById(R.id.tv_time);
			holder.point = (ImageView) v.findViewById(R.id.point);
			v.setTag(holder);
		}
		Map<String, Object> map = mes.getBody();
		long mestime = mes.getTimestamp();
		if(mes!=null&&map!=null){
			// Placeholder name and avatar are set first because a recycled view may still show the
			// previous row; the branches below overwrite them.
			holder.tv_name.setText("name");
			holder.iv_head.setImageResource(R.drawable.head_default);
			if (PushMessage.FROM.admin_visited.toString().equals(activity.tousername)) {
				// Visited rows use the group id as the user id and fall back to the body's userID
				// when the group id is null.
				String userID = mes.getGroupid();
				if (userID==null) {
					userID = String.valueOf(map.get("userID"));
				}
				UnreadManager.getInstance().loadContactView(holder.iv_head, holder.tv_name, userID, activity.context);
				holder.tv_mes.setText(mes.getMessage());
				// Builds text such as "<distance>|<time>". The body must hold a numeric distance,
				// or Double.valueOf throws.
				holder.tv_time.setText(Utils.getFormatDistan(Double.valueOf(map.get("distance").toString()))+"|"+TimeUtils.getTime(mestime));
			}else if (PushMessage.FROM.admin_processmanager.toString().equals(activity.tousername)) {
				String userID = String.valueOf(map.get("userID"));
				UnreadManager.getInstance().loadContactView(holder.iv_head, holder.tv_name, userID, activity.context);
				holder.tv_mes.setText(map.get("information").toString());
				// An isread value of "0" shows the dot and any other value hides it, which also
				// clears a dot left on a recycled view.
				if (mes.getIsread().equals("0")) {
					holder.point.setVisibility(View.VISIBLE);
				}else {
					holder.point.setVisibility(View.INVISIBLE);
				}
				holder.tv_time.setText(TimeUtils.getTime(mestime));
			}else if (PushMessage.FROM.admin_received.toString().equals(activity.tousername)) {
				String userID = String.valueOf(map.get("userID"));
				UnreadManager.getInstance().loadContactView(holder.iv_head, holder.tv_name, userID, activity.context);
				holder.tv_mes.setText(map.get("information").toString());
				holder.tv_time.setText(TimeUtils.getTime(mestime));
			}else if (PushMessage.FROM.admin_system.toString().equals(activity.tousername)) {
				// System rows use a fixed icon and name instead of a contact lookup.
				// String.valueOf shows "null" rather than throwing when information is missing.
				holder.iv_head.setImageResource(R.drawable.systemclock);
				holder.tv_name.setText(R.string.systemclock);
				holder.tv_mes.setText(String.valueOf(map.get("information")));
				holder.tv_time.setText(TimeUtils.getTime(mestime));
			}else if (PushMessage.FROM.admin_comment.toString().equals(activity.tousername)) {
				String userID = String.valueOf(map.get("userID"));
				UnreadManager.getInstance().loadContactView(holder.iv_head, holder.tv_name, userID, activity.context);
				holder.tv_mes.setText(map.get("information").toString());

				holder.tv_time.setText(TimeUtils.getTime(mestime));
				// Uses the same unread-dot rule as the process-manager branch.
				if (mes.getIsread().equals("0")) {
					holder.point.setVisibility(View.VISIBLE);
				}else {
					holder.point.setVisibility(View.INVISIBLE);
				}
			}
		}
		
		
		return v;
	}

}
