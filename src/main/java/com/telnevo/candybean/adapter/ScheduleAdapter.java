/*
 * List adapter for an appointment's schedule, with one header row before the schedule entries.
 * Position 0 is built from the General set by setGeneral: trusteeship icon, gift price and image,
 * appointment id, who gives to whom, and an optional countdown. Every later position shows the
 * Schedule at items index position minus one. getCount and getItem shift by one to make room for
 * the header. A string tag on the header lets getItemView tell it apart from recycled entry rows,
 * which carry a ScheduleViewHolder tag.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.mesactivity.TimeTextView;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.General;
import com.telnevo.candybean.item.Schedule;

public class ScheduleAdapter<T> extends BaseListAdapter<T> {
    private Context context;
    /**
     * Null until setGeneral is called, and the header row stays hidden while it is null.
     * setGeneral does not redraw, so the header changes only when row 0 is next rebuilt.
     */
    private General general;

    public ScheduleAdapter(Activity activity) {
        super(activity);
        context = activity;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        // The header is inflated anew on every bind, so any recycled view passed in for row 0 is
        // discarded.
        if (position == 0) {
            convertView = inflater.inflate(R.layout.appointment_detail_header, null);
            TimeTextView tTime = (TimeTextView) convertView.findViewById(R.id.tTime);
            // The trusteeship icon is set only for values 1 and 0; any other value leaves the
            // layout's default image.
            ImageView ivTrusteeshipStatus = (ImageView) convertView.findViewById(R.id.iv_mode);
            // The tag "0" marks a header view so it is never reused as a schedule row.
            convertView.setTag("0");
            //刚开始无邀约数据时，隐藏头部
            if (general == null) {
                convertView.setVisibility(View.GONE);
            } else {
                //是否托管
                if (general.getTrusteeship() == 1) {
                    ivTrusteeshipStatus.setImageResource(R.drawable.ic_grant);
                } else if (general.getTrusteeship() == 0) {
                    ivTrusteeshipStatus.setImageResource(R.drawable.ic_opt);
                }
                ((TextView) convertView.findViewById(R.id.text_price)).setText(general.getGift().getPrice() + "糖果");
                ((TextView) convertView.findViewById(R.id.text_generalId)).setText("邀约ID:" + general.getAppointmentId());
                ImageView giftImage = (ImageView) convertView.findViewById(R.id.iv_gift);
                ImageLoader.getInstance().displayImage("http://www.gifts.example/"+general.getGift().getGiftImg(),
                        giftImage);

                // Mode 1 puts the promoter's name before the acceptor's. Any other mode lists the
                // acceptor's name first and the promoter's second.
                String content = "赠送对象   ";
                if (general.getMode() == 1) {

                    content += (general.getPromoter().getNickName() + "赠送"
                            + general.getAccept().getNickName());
                } else {
                    content += (general.getAccept().getNickName() + "赠送"
                            + general.getPromoter().getNickName());
                }
                ((TextView) convertView.findViewById(R.id.text_gift_content)).setText(content);
                //是否显示倒计时
                if (general.getIsCountdown() == 1) {
                    // The countdown starts from the General's time value as the remaining
                    // milliseconds. When the countdown is off, the timer view is removed from the
                    // layout instead.
                    tTime.setRemainingMillis(general.getTime());
                    tTime.startCountdown();
                } else {
                    tTime.setVisibility(View.GONE);
                }
            }
        } else {
            ScheduleViewHolder holder;
            // 第一次加载或者复用的是头部视图时，重新加载Item，否则复用缓存的Item
            if (convertView == null || "0".equals(convertView.getTag())) {
                // A header view's string tag would fail the holder cast below, which is why the
                // "0" check has to come before any reuse.
                holder = new ScheduleViewHolder(this);
                convertView = inflater.inflate(R.layout.schedule_item, null);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
                holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_schedule_time);
                convertView.setTag(holder);
            } else {
                holder = (ScheduleViewHolder) convertView.getTag();
            }

            //从 items 列表中抽出元素，用元素对象填充holder里边的组件数据
            Schedule schedule = (Schedule) getItem(position);
            // The avatar is reset to the default image first, so a recycled row does not keep the
            // previous user's picture while the new one loads.
            holder.avatar.setImageResource(R.drawable.avatar);
            if (TextUtils.isEmpty(schedule.getHeadImg())) {
                // Without a head image path, the avatar is loaded by the schedule's user id
                // through UnreadManager.
                UnreadManager.getInstance().loadContactView(holder.avatar, null, String.valueOf(schedule.getUserID()), context);
            } else {
                ImageLoader.getInstance().displayImage("http://media.example/" + schedule.getHeadImg(), holder.avatar);
            }
            holder.titleText.setText(schedule.getScheduleContent());
            holder.timeText.setText(schedule.getOperationDate());
        }
        return convertView;
    }

    //重写Adapter的getItem方法，第0项为头部
    @Override
    public Object getItem(int position) {
        // Maps list positions onto items shifted by one, so position 1 returns items index 0.
        // Position 0 would give index -1 and throw, and the header branch never calls this.
        return items.get(position - 1);
    }

    //重写Adapter的getCount方法
    @Override
    public int getCount() {
        // One extra row for the header, so an empty schedule still produces a single header row,
        // hidden while no General is set.
        return items.size() + 1;
    }

    public void setGeneral(General general) {
        this.general = general;
    }
}
