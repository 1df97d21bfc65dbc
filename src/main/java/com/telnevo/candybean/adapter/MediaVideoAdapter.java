/*
 * Drives a fixed five-cell media grid. Cells 0 to 2 show the first three items, cell 3 is a button
 * to the full list, and cell 4 is an upload button. Item cells open details on tap and delete on
 * long press, and the listener classes read the activity, videos and deleteListener fields
 * directly. The upload button opens a dialog that starts an audio or video picker.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.dialog.DialogCallback;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MediaVideoAdapter extends BaseAdapter {

	Activity activity;
	/**
	 * Replaced wholesale by setVideos and shrunk by the delete callback; indexes 0 to 2 map to the
	 * item cells.
	 */
	List<VideosItem> videos = new ArrayList<VideosItem>();
	DialogCallback deleteListener;
	/**
	 * Set apart from the list and compared only with 4 to decide whether cell 3 shows.
	 */
	private int videoCount;

	public void setDeleteListener(DialogCallback deleteListener) {
		this.deleteListener = deleteListener;
	}

	public MediaVideoAdapter(Activity context) {
		super();
		this.activity = context;

	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an empty list or a position past its end, which getView turns into an
		// invisible cell; with two items, position 2 gives null.
		return videos.size() > 0 && position < videos.size() ? videos
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The "more" button stays in its slot but is hidden while videoCount is below 4, keeping
		// the grid layout fixed.
		if (position == 3) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_media_btn, null);
			if(videoCount < 4){
			convertView.setVisibility(View.INVISIBLE);
			}
			TextView text = (TextView) convertView.findViewById(R.id.btn_video);
			text.setOnClickListener(new UserVideoClickListener(this));
		} else if (position == 4) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.user_video_add, null);
			ImageView uploadImg = (ImageView) convertView
					.findViewById(R.id.user_video_upload);
			uploadImg.setOnClickListener(new ShowUploadDialogListener(this));
		} else {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_mediaitem, null);
			ImageView overlayImage = (ImageView) convertView
					.findViewById(R.id.media_overlay);
			ImageView videoPayBadge = (ImageView) convertView
					.findViewById(R.id.gratis_img_video);
			ImageView videoIcon=(ImageView) convertView
					.findViewById(R.id.image_is_video);
			ImageView audioBadge=(ImageView) convertView
					.findViewById(R.id.gratis_img_audio);
			TextView playNumView = (TextView) convertView
					.findViewById(R.id.video_playnum);
			TextView praiseNumView = (TextView) convertView
					.findViewById(R.id.video_praisenum);
			TextView titleView = (TextView) convertView
					.findViewById(R.id.Video_title);
			ImageView videoThumb = (ImageView) convertView
					.findViewById(R.id.Video_thumb);
			VideosItem videosItem = (VideosItem) getItem(position);
			if(videosItem!=null){
				String path = videosItem.getMediaPath();
				// A null path hides the cell, just like a missing item.
				if (path != null) {
					ImageLoader.getInstance().displayImage(
							"http://media-bucket.example/" + Utils.getOssVidThumbPath(path),
							videoThumb);
					overlayImage.setVisibility(View.GONE);
					String format = Utils.getFileFormat(path);
					boolean isAudio = Utils.checkAudFormat(format);
					// The format from Utils.getFileFormat picks the styling. Audio hides the video
					// icon and replaces the thumbnail with a music background; video shows the
					// icon. A gratis value of 1 shows the badge for that kind.
					if(isAudio){ //判断是否为音频
						videoIcon.setVisibility(View.GONE);
						videoThumb.setImageResource(R.drawable.media_music_bg);
						if(videosItem.getGratis() == 1){
							audioBadge.setVisibility(View.VISIBLE);
						}
					}else{
						videoIcon.setVisibility(View.VISIBLE);
						if(videosItem.getGratis() == 1){
							videoPayBadge.setVisibility(View.VISIBLE);
						}
					}
					playNumView.setText(String.valueOf(videosItem.getPlayNum()));
					praiseNumView.setText(String.valueOf(videosItem
							.getPraiseNum()));
					titleView.setText(videosItem.getTitle());
					convertView.setOnClickListener(new MediaItemClickListener(this,
							videosItem));
					// The position passed here is the list index the delete callback later
					// removes.
					convertView.setOnLongClickListener(new MediaLongClickListener(
							this, videosItem, position));
				}else{
					convertView.setVisibility(View.INVISIBLE); 
				}
			}else{
				convertView.setVisibility(View.INVISIBLE); 
			}
		}

		return convertView;
	}

	/**
	 * Keeps the caller's list object itself, so removals after a delete also change the caller's
	 * list.
	 */
	public void setVideos(List<VideosItem> videos) {
		this.videos = videos;
		notifyDataSetChanged();
	}

	/**
	 * Clears in place, which also empties a list passed earlier to setVideos.
	 */
	public void clearVideos() {
		videos.clear();
		notifyDataSetChanged();
	}

	/**
	 * Shows the upload choice dialog at 60% of the screen width; a 1080-pixel display gives
	 * lp.width 648. Each button listener dismisses the dialog before starting the picker.
	 */
	public void showUploadDialog() {
		final Dialog dialog = new Dialog(activity,
				R.style.Dialog_alert);
		dialog.setContentView(R.layout.layout_uservideo_dialog);
		LinearLayout btn_uploadVideo = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.btn_media_upload);
		LinearLayout btn_uploadAudio = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.btn_media_upload_audio);
		Window dialogWindow = dialog.getWindow();
		Display disPlay = activity.getWindowManager()
				.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (disPlay.getWidth() * 0.6);
		dialogWindow.setAttributes(lp);
		dialog.show();
		/**
		 * 上传视频
		 */
		btn_uploadVideo
				.setOnClickListener(new UploadVideoClickListener(
						this, dialog));
		/**
		 * 上传音频
		 */
		btn_uploadAudio
				.setOnClickListener(new UploadAudioClickListener(
						this, dialog));
	}

	/**
	 * Setting this does not trigger a redraw, so cell 3 reflects it only on the next getView pass.
	 */
	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}
}
