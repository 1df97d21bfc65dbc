/*
 * Image-loading listener that makes TailorManagerActivity's giftImage visible only after a
 * successful load. Start, failure and cancellation all leave it invisible.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * The square order's gift picture: shown once loaded, hidden while loading or when it cannot be
 * loaded.
 */
class GiftImageLoadListener implements ImageLoadingListener {
	final TailorManagerActivity activity;

	GiftImageLoadListener(TailorManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// INVISIBLE rather than GONE keeps the image's space in the layout, so the surrounding
		// views do not shift when the picture arrives.
		activity.giftImage.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.giftImage.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Only this callback reveals the view, so a broken or missing picture never shows a stale
		// image.
		activity.giftImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		activity.giftImage.setVisibility(View.INVISIBLE);
	}
}
