/*
 * Builds the cells of a video grid from VideosItem entries. It reuses row views through
 * VideoItemViewHolder tags and loads each thumbnail with the shared ImageLoader. The type
 * parameter is not checked: getItemView casts every item to VideosItem.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.Utils;

/**
 * 视频列表的adapter
 */
public class VideoListAdapter<T> extends BaseListAdapter<T> {
	/**
	 * One listener instance is shared by all rows.
	 */
	private final ImageLoadingListener imageLoadingListener = new ImageLoadingLogger(
			this);
	private ImageLoader imageLoader;

	public VideoListAdapter(Context context) {
		super(context);
		imageLoader = ImageLoader.getInstance();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected View getItemView(int position, View convertView,
			ViewGroup parent, LayoutInflater mInflater) {
		VideoItemViewHolder viewHolder;
		// A recycled view whose tag equals the string empty is treated like a missing view and
		// replaced by a fresh inflate.
		if ((convertView == null || convertView.getTag().equals("empty"))) {
			viewHolder = new VideoItemViewHolder();
			convertView = mInflater.inflate(R.layout.video_thumb_item, null);
			viewHolder.thumbnail = (ImageView) convertView
					.findViewById(R.id.VideoItemThumb);
			viewHolder.playCount = (TextView) convertView
					.findViewById(R.id.VideoItemPlayCount);
			viewHolder.distanceText = (TextView) convertView
					.findViewById(R.id.VideoItemDistance);
			viewHolder.titleText = (TextView) convertView
					.findViewById(R.id.VideoItemTitle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VideoItemViewHolder) convertView.getTag();
		}
		VideosItem item = (VideosItem) getItem(position);
		// The thumbnail address is the fixed storage host followed by the path that
		// Utils.getOssVidThumbPath derives from the media path.
		String imageUri = "http://media-storage.example/"
				+ Utils.getOssVidThumbPath(item.getMediaPath());
		// displayImage runs on every bind, so ImageLoadingLogger clears the old bitmap before the
		// new thumbnail loads.
		imageLoader.displayImage(imageUri, viewHolder.thumbnail,
				imageLoadingListener);
		viewHolder.playCount.setText(item.getPlayNum() + "");
		// The distance is formatted by Utils.getFormatDistan and joined to an empty string to make
		// it text.
		viewHolder.distanceText.setText(Utils.getFormatDistan(item
				.getDistance())
				+ "");
		viewHolder.titleText.setText(item.getTitle());
		return convertView;
	}
}
