/*
 * Shows a progress bar while an image loads through Universal Image Loader and hides it once
 * loading finishes or fails; on failure it also shows a toast with a Chinese message chosen by the
 * failure type.
 */
package com.telnevo.candybean.activity.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class LoadingProgressListener extends SimpleImageLoadingListener {
	
	final ShowPicListAcvitity.MyAdapter adapter;
	
	LoadingProgressListener(ShowPicListAcvitity.MyAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}
	
	private final ProgressBar progressBar;
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		String message = null;
		// Maps each failure type to a user-facing message; a type not listed here leaves message
		// null, and the toast below is still shown.
		switch (failReason.getType()) {
		case IO_ERROR:
			message = "无法读取图片";
			break;
		case DECODING_ERROR:
			message = "图片转码错误";
			break;
		case NETWORK_DENIED:
			message = "网络连接中断";
			break;
		case OUT_OF_MEMORY:
			message = "内存溢出";
			break;
		case UNKNOWN:
			message = "未知错误";
			break;
		}
		// The toast takes its context from the target view, so the view passed in must not be
		// null.
		Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
		
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
