/*
 * Builds each row of a feed of DY posts: nick name, date, city, text, avatar, up to six image
 * slots split over two rows, and one extra slot for an audio or video attachment. Posts with
 * getLocalDy() == 1 are on the device, so their media load from file paths and their rows show an
 * upload status with a retry action. Other posts load their media from the media server. Clicks go
 * to ImagePreviewListener, VoicePlayer, VideoClickListener and RetryUploadListener, which read
 * back through this adapter. removeLocalItems drops every on-device post from the shared items
 * list.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.upload.UploadTask.TaskStatus;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.activity.voice.VoicePlayer;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.item.Paths;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;

public class DynamicListAdapter<T> extends BaseListAdapter<T> {

	/**
	 * Held as an Activity so the click listeners can start activities and services from it.
	 */
	Activity activity;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	Bitmap defaultBitmap;
	BitmapDrawable defaultDrawable;
	/**
	 * Slot i of imageIds pairs with slot i of playIconIds. Both arrays hold six entries, matching
	 * the dynamicSize check below.
	 */
	private int[] imageIds = { R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6 };
	private int[] playIconIds = { R.id.play_icon1, R.id.play_icon2, R.id.play_icon3, R.id.play_icon4,
			R.id.play_icon5, R.id.play_icon6 };

	public DynamicListAdapter(Activity activity) {
		super(activity);
		this.activity = activity;
		defaultDrawable = (BitmapDrawable) this.activity.getResources()
				.getDrawable(R.drawable.default_pic);
		defaultBitmap = defaultDrawable.getBitmap();
	}

	/**
	 * Removing through the iterator lets the list change during the walk. No refresh is requested
	 * here, so the caller must notify the list afterwards.
	 */
	public synchronized void removeLocalItems() {

		Iterator local = items.iterator();
		while (local.hasNext())
			if (((DY) local.next()).getLocalDy() == 1)
				local.remove();

	}

	@Override
	protected View getItemView(final int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
		// A new row is inflated on every call, so each visibility change below starts from the
		// layout's defaults.
		View view = inflater.inflate(R.layout.dynamic_item, null);

		DY dynamic = (DY) getItem(position);

		TextView nicknameView = (TextView) view.findViewById(R.id.nickname);
		TextView dateView = (TextView) view.findViewById(R.id.date);
		TextView cityView = (TextView) view.findViewById(R.id.send_city);
		ImageView avatarView = (ImageView) view.findViewById(R.id.avartar_img);
		TextView contentView = (TextView) view.findViewById(R.id.content);
		LinearLayout firstRow = (LinearLayout) view.findViewById(R.id.img_frame_first);
		LinearLayout secondRow = (LinearLayout) view.findViewById(R.id.img_frame_second);
		ImageView locationIcon = (ImageView) view.findViewById(R.id.location_icon);
		TextView statusView = (TextView) view.findViewById(R.id.sending_status);

		// Both image rows start hidden and are shown only once the media count is known.
		firstRow.setVisibility(View.GONE);
		secondRow.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(dynamic.getCity())) {
			cityView.setText(dynamic.getCity());
			locationIcon.setVisibility(View.VISIBLE);
		}
		nicknameView.setText(dynamic.getUser().getNickName());
		dateView.setText(dynamic.getCreateDate());
		if (TextUtils.isEmpty(dynamic.getDynamicContent()))
			contentView.setVisibility(View.GONE);
		else
			contentView.setText(dynamic.getDynamicContent());
		ArrayList<Paths> paths = dynamic.getDynamicImage();
		if ("g".equals(dynamic.getDynamicContent()))
			Log.d("adapter", "task ");

		int dynamicSize = paths.size();
		// With more than six images, this whole block is skipped: the rows stay hidden, and the
		// avatar and upload status are not filled.
		if (dynamicSize <= 6) { // max for six imageview
			ImageView imgs[] = new ImageView[6];
			ImageView playIcons[] = new ImageView[6];
			for (int k = 0; k < dynamicSize; k++) {
				imgs[k] = (ImageView) view.findViewById(imageIds[k]);
				imgs[k].setVisibility(View.VISIBLE);
				playIcons[k] = (ImageView) view.findViewById(playIconIds[k]);
				// The row position goes into the tag so ImagePreviewListener can find the post. k
				// tells it which image was tapped.
				imgs[k].setTag(position);
				imgs[k].setOnClickListener(new ImagePreviewListener(this, k));
				if (dynamic.getLocalDy() == 1) {
					imageLoader.displayImage("file://" + paths.get(k).getLocalPath(), imgs[k]);
				} else {
					imageLoader.displayImage("http://media.storage.example/" + paths.get(k).getImagePath(), imgs[k]);
				}
			}

			// The attachment takes the slot right after the last image, and only when one is free,
			// so six images leave no room for it. Three images fill slots 0-2 and a video goes
			// into slot 3.
			if (!TextUtils.isEmpty(dynamic.getVideo()) && dynamicSize < 6) {
				imgs[dynamicSize] = (ImageView) view.findViewById(imageIds[dynamicSize]);
				imgs[dynamicSize].setVisibility(View.VISIBLE);
				playIcons[dynamicSize] = (ImageView) view.findViewById(playIconIds[dynamicSize]);
				// The file extension decides the handling. An audio format gets a sound icon and
				// plays through VoicePlayer. A video format shows the play icon and a thumbnail.
				// Any other extension leaves the slot visible with no image set.
				if (Utils.checkAudFormat(Utils.getFileFormat(dynamic.getVideo()))) {
					// audio
					imgs[dynamicSize].setImageResource(R.drawable.imageview_sound);
					imgs[dynamicSize]
							.setOnClickListener(new VoicePlayer(activity, imgs[dynamicSize],
									dynamic.getLocalDy() != 1 ? ("http://media.storage.example/" + dynamic.getVideo())
											: dynamic.getVideoLocalPath()));
				} else if (Utils.checkVidFormat(Utils.getFileFormat(dynamic.getVideo()))) {
					// video
					playIcons[dynamicSize].setVisibility(View.VISIBLE);
					imgs[dynamicSize].setOnClickListener(new VideoClickListener(this, dynamic));
					if (dynamic.getLocalDy() != 1) {
						imageLoader.displayImage(
								"http://media.storage.example/" + Utils.getOssVidThumbPath(dynamic.getVideo()),
								imgs[dynamicSize]);
					} else {
						imageLoader.displayImage("file://" + dynamic.getVideoLocalThumbPath(), imgs[dynamicSize]);
					}
				}
			}

			// Counts the attachment toward the rows. Three images plus a video gives 4, which
			// shows both rows. Two images and no video gives 2, which shows only the first row.
			dynamicSize += TextUtils.isEmpty(dynamic.getVideo()) ? 0 : 1;
			if (dynamicSize <= 3 && dynamicSize > 0) {
				firstRow.setVisibility(View.VISIBLE);
			} else if (dynamicSize > 3) {
				firstRow.setVisibility(View.VISIBLE);
				secondRow.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(dynamic.getUser().getHeadImg()))
				imageLoader.displayImage("http://media.storage.example/" + dynamic.getUser().getHeadImg(), avatarView);

			// On-device posts also get their avatar and name from UnreadManager and show their
			// upload state. Only the failed state gets a click action.
			if (dynamic.getLocalDy() == 1) {
				UnreadManager.getInstance().loadContactView(avatarView, nicknameView,
						String.valueOf(dynamic.getUser().getUserID()), activity);
				if (dynamic.getTaskStatus() == TaskStatus.uploading) {
					statusView.setText("正在上传…");
				} else if (dynamic.getTaskStatus() == TaskStatus.failed) {
					statusView.setText("重新发送");
					statusView.setOnClickListener(new RetryUploadListener(this, dynamic));
				} else if (dynamic.getTaskStatus() == TaskStatus.success) {
					statusView.setText("");
				}
			}
		}

		return view;
	}
}
