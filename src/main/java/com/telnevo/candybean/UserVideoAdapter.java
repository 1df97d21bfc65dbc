/*
 * Backs a list of one user's media items. getView fills recycled rows through VideoViewHolder,
 * hides rows that have no item or media path, and shows a lock badge on paid items. Click handling
 * depends on activity.isSelf: the owner's items open directly and offer deletion on a long press,
 * while other users' items go through onItemClick, which asks for payment when needed.
 * appendVideos, clearVideos and removeVideo change the list and refresh the view.
 */
package com.telnevo.candybean;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.activity.UserMediaDetailActivity;
import com.telnevo.candybean.dialog.PayPromptDialog;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;

public class UserVideoAdapter extends BaseAdapter {
    final UserVideoActivity activity;

    /**
     * Held by reference, so appendVideos, clearVideos and removeVideo change the caller's list;
     * getCount treats null as empty.
     */
    private ArrayList<VideosItem> videos;

    public UserVideoAdapter(UserVideoActivity activity,
	    ArrayList<VideosItem> videos) {
	this.activity = activity;
	this.videos = videos;
    }

    @Override
    public int getCount() {
	return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
	// There is no bounds check, so position must be below getCount.
	return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	VideosItem item = (VideosItem) getItem(position);
	View v = convertView;
	// Only a null convertView inflates a new row; recycled rows reuse their views and holder.
	if (convertView == null) {
	    v = LayoutInflater.from(activity.context).inflate(
		    R.layout.item_media_twocol, null);
	}
	// The holder is cached in the view tag so the findViewById lookups run once per inflated row.
	VideoViewHolder holder = (VideoViewHolder) v.getTag();
	if (holder == null) {
	    holder = new VideoViewHolder(this);
	    holder.thumbnail = (ImageView) v.findViewById(R.id.item_preview);
	    holder.typeIcon = (ImageView) v.findViewById(R.id.media_type);
	    holder.videoIcon = (ImageView) v.findViewById(R.id.icon_video);
	    holder.dateText = (TextView) v.findViewById(R.id.item_date);
	    holder.freeBadge = (ImageView) v.findViewById(R.id.badge_unlock);
	    holder.payBadge = (ImageView) v.findViewById(R.id.badge_lock);
	    holder.playNumText = (TextView) v.findViewById(R.id.num_play);
	    holder.praiseNumText = (TextView) v.findViewById(R.id.num_praise);
	    holder.titleText = (TextView) v.findViewById(R.id.media_title);
	    holder.itemLayout = (RelativeLayout) v.findViewById(R.id.item_wrap);
	    v.setTag(holder);
	}
	// Badges and visibility are reset first because a recycled row may still show another item's
	// state.
	holder.freeBadge.setVisibility(View.GONE);
	holder.payBadge.setVisibility(View.GONE);
	v.setVisibility(View.VISIBLE);

	// Rows for a null item or a null path keep their slot but are made invisible.
	if (item == null) {
	    v.setVisibility(View.INVISIBLE);
	    return v;
	}
	String path = item.getMediaPath();
	if (path == null) {
	    v.setVisibility(View.INVISIBLE);
	    return v;
	}

	// Audio files get a default picture and no video icon; both kinds show the lock badge when
	// gratis is 1.
	String extension = Utils.getFileFormat(path);
	boolean isAudio = Utils.checkAudFormat(extension);
	if (isAudio) {
	    holder.videoIcon.setVisibility(View.GONE);
	    holder.thumbnail.setImageResource(R.drawable.bg_default_audio);
	    if (item.getGratis() == 1) {
		holder.payBadge.setVisibility(View.VISIBLE);
	    }
	} else {
	    holder.videoIcon.setVisibility(View.VISIBLE);
	    if (item.getGratis() == 1) {
		holder.payBadge.setVisibility(View.VISIBLE);
	    }
	}

	ImageLoader.getInstance().displayImage(
		"http://oss.example/" + Utils.getOssVidThumbPath(path),
		holder.thumbnail);
	// Example: on the owner's own list, a tap opens the details at once and a long press offers
	// deletion; on another user's list, a tap goes through the payment check.
	if (activity.isSelf) {
	    holder.itemLayout.setOnClickListener(new VideoClickListener(this,
		    item));
	    holder.itemLayout
		    .setOnLongClickListener(new VideoLongClickListener(this,
			    item, position));
	} else {
	    holder.itemLayout.setOnClickListener(new VideoItemClickListener(
		    this, item));
	}
	// Counts above 99 show as 99+, so 150 gives "99+" and 42 gives "42".
	holder.playNumText.setText(item.getPlayNum() > 99 ? "99+"
		: ("" + item.getPlayNum()));
	holder.praiseNumText.setText(item.getPraiseNum() > 99 ? "99+" : ""
		+ item.getPraiseNum());
	holder.titleText.setText(item.getTitle());
	return v;
    }

    public void appendVideos(ArrayList<VideosItem> newVideos) {
	if (newVideos != null) {
	    this.videos.addAll(newVideos);
	    notifyDataSetChanged();
	}
    }

    public void clearVideos() {
	try {
	    this.videos.clear();
	    notifyDataSetChanged();
	} catch (Exception e) {
	}
    }

    public void removeVideo(int position) {
	// The index must still be valid; an out-of-range position makes remove throw.
	this.videos.remove(position);
	notifyDataSetChanged();
    }

    void onItemClick(VideosItem item) {
	// Free items (gratis 0) and already paid ones (pay 1) open directly; otherwise a pay prompt
	// appears, and PayConfirmListener continues after confirmation.
	if (item.getGratis() == 0 || item.getPay() == 1) {
	    openDetail(item);
	} else {
	    PayPromptDialog dialog = new PayPromptDialog(activity);
	    dialog.setListener(new PayConfirmListener(this, item));
	    dialog.show();
	}
    }

    final void openDetail(VideosItem item) {
	// 查看用户视频详情
	Intent intent = new Intent(activity, UserMediaDetailActivity.class);
	intent.putExtra("id", item.getId());
	intent.putExtra("uid", activity.objId);
	intent.putExtra("videoitem", item);
	intent.putExtra("nickname", activity.nickname);
	intent.putExtra("headpath", activity.headPath);
	intent.putExtra("distance", activity.distance);
	intent.putExtra("lastTime", activity.lastTime);
	intent.putExtra("relation", activity.relation);
	intent.putExtra("path", item.getMediaPath());
	activity.startActivity(intent);
    }
}
