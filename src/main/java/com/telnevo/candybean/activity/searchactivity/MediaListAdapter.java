/*
 * Backs the attachment grid or list of a PubDynamicActivity. Count, items and ids come straight
 * from the activity's mediaList. getView reuses rows through a MediaViewHolder kept in the row's
 * tag, then fills the thumbnail by type. Pictures get a bitmap of the file. Videos get a bitmap of
 * their thumbnail path and a visible play icon. Audio gets a voice icon whose click plays the file
 * through a VoicePlayer.
 */
package com.telnevo.candybean.activity.searchactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.util.Utils;

public class MediaListAdapter extends BaseAdapter {
	final PubDynamicActivity activity;
	private Context context;

	public MediaListAdapter(PubDynamicActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.mediaList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.mediaList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// An id is the row's position, so ids shift when an earlier item is deleted.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MediaViewHolder holder;
		// A row is inflated only when no recycled view is offered; the holder keeps the looked-up
		// child views so that later binds skip findViewById.
		if (convertView == null) {
			holder = new MediaViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.media_list_item, null);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.image_media);
			holder.playIcon = (ImageView) convertView
					.findViewById(R.id.icon_play);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressbar_loading);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);

			convertView.setTag(holder);
		} else {
			holder = (MediaViewHolder) convertView.getTag();
		}

		MediaItem item = activity.mediaList.get(position);
		if (item != null) {
			// A recycled row may still carry an audio item's VoicePlayer listener. The listener is
			// therefore cleared and clicks are disabled before each bind, and only the audio
			// branch turns them back on.
			holder.thumbnail.setOnClickListener(null);
			holder.thumbnail.setClickable(false);
			if (Utils.checkPicFormat(item.getFileType())) {
				holder.thumbnail.setImageBitmap(Utils.getBitmap(item.getFilePath()));
				holder.playIcon.setVisibility(View.INVISIBLE);
			} else if (Utils.checkVidFormat(item.getFileType())) {
				// For a video, the bitmap comes from the separate thumbnail path, not from the
				// video file itself.
				holder.thumbnail.setImageBitmap(Utils.getBitmap(item.getThumbnailPath()));
				holder.playIcon.setVisibility(View.VISIBLE);
			} else if (Utils.checkAudFormat(item.getFileType())) {
				holder.thumbnail.setImageResource(R.drawable.ic_voice);
				holder.playIcon.setVisibility(View.INVISIBLE);
				// setOnClickListener also makes the thumbnail clickable again after the reset
				// above.
				holder.thumbnail.setOnClickListener(new VoicePlayer(context, holder.thumbnail, item.getFilePath()));
			}
		}
		return convertView;
	}
}
