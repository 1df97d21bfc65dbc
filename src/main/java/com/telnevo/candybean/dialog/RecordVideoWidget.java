/*
 * A FrameLayout that inflates its own layout and shows one VideosItem. Audio paths get an audio
 * icon; other paths get a thumbnail loaded by ImageLoader from the path. setUserInfo only stores
 * its four values in fields.
 */
package com.telnevo.candybean.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.item.VideosItem;
import com.telnevo.candybean.util.Utils;

/**
 * 个人主页上的一个视频或音频：缩略图（音频显示音频图标）和标题；setUserInfo 记下发布者的资料。
 */
public class RecordVideoWidget extends FrameLayout {
	private final ImageView thumbImage;
	private final ImageView audioIcon;
	private final TextView titleText;
	private VideosItem video;
	private String nickName;
	private String headImg;
	private double distance;
	private long lastOperation;

	public RecordVideoWidget(Context context) {
		this(context, null);
	}

	public RecordVideoWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot true makes the inflated views children of this layout, so the findViewById
		// calls below find them.
		LayoutInflater.from(context).inflate(R.layout.record_video_widget_layout, this, true);
		thumbImage = (ImageView) findViewById(R.id.widget_thumb);
		audioIcon = (ImageView) findViewById(R.id.widget_audio_icon);
		titleText = (TextView) findViewById(R.id.widget_title);
	}

	/**
	 * video must not be null, because its title is read before the path is checked.
	 */
	public void setVideo(VideosItem video) {
		this.video = video;
		titleText.setText(video.getTitle());
		String path = video.getMediaPath();
		// A null path counts as not audio: the icon is hidden and the thumbnail is left as it was.
		if (path != null && Utils.checkAudFormat(Utils.getFileFormat(path))) {
			audioIcon.setVisibility(View.VISIBLE);
			// Clearing the image keeps a thumbnail from an earlier video from showing behind the
			// audio icon.
			thumbImage.setImageDrawable(null);
		} else {
			audioIcon.setVisibility(View.GONE);
			if (path != null) {
				ImageLoader.getInstance().displayImage(
						"http://oss.example/" + Utils.getOssVidThumbPath(path), thumbImage);
			}
		}
	}

	public void setUserInfo(String nickName, String headImg, double distance, long lastOperation) {
		this.nickName = nickName;
		this.headImg = headImg;
		this.distance = distance;
		this.lastOperation = lastOperation;
	}
}
