/*
 * An image loader listener for the video list thumbnails. Each of its four callbacks passes a tag
 * and the event name to com.yixia.camera.a.c.b.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class ImageLoadingLogger implements ImageLoadingListener {

	final VideoListAdapter adapter;

	ImageLoadingLogger(VideoListAdapter videoListAdapter) {
		this.adapter = videoListAdapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		com.yixia.camera.a.c.b("ImageLoadingListener", "onLoadingStarted");
		((ImageView) view).setImageBitmap(null);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		com.yixia.camera.a.c.b("ImageLoadingListener", "onLoadingFailed");
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		com.yixia.camera.a.c.b("ImageLoadingListener", "onLoadingComplete");

	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		com.yixia.camera.a.c.b("ImageLoadingListener", "onLoadingCancelled");
	}

}
