/*
 * Image browser: a Gallery of eight drawables, alternating photo1 and photo2, drives an
 * ImageSwitcher that fades between images. It extends Activity directly, so onCreate sets the
 * layout and binds the views itself. The switcher gets its child views from makeView, touch on the
 * switcher goes to GalleryTouchListener, and Gallery selection changes go to
 * GallerySelectionListener.
 */
package com.telnevo.candybean.activity.setactivity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.telnevo.candybean.R;

import java.util.ArrayList;

public class MoreActivity extends Activity implements ViewSwitcher.ViewFactory {
	ImageSwitcher imageSwitcher;
	Gallery gallery;
	int downX;
	int upX;

	ArrayList<Integer> imageIds = new ArrayList<Integer>();
	/**
	 * Eight entries, alternating photo1 and photo2; copied in order into imageIds in onCreate.
	 */
	private int[] imageResources = { R.drawable.photo1, R.drawable.photo2,
			R.drawable.photo1, R.drawable.photo2, R.drawable.photo1,
			R.drawable.photo2, R.drawable.photo1, R.drawable.photo2 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);

		// Boxes each resource id into imageIds in the same order as the array.
		for (int i = 0; i < imageResources.length; i++) {
			imageIds.add(imageResources[i]);
		}
		imageSwitcher = (ImageSwitcher) findViewById(R.id.cyj_myData_show);
		// setFactory calls makeView to build the switcher's two children, so it must be set before
		// any image is shown.
		imageSwitcher.setFactory(this);
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));
		imageSwitcher.setOnTouchListener(new GalleryTouchListener(this));
		gallery = (Gallery) findViewById(R.id.cyj_mediaData_list);
		gallery.setAdapter(new GalleryAdapter(this, this));
		// Starts on the second item, index 1.
		gallery.setSelection(1);
		gallery.setOnItemSelectedListener(new GallerySelectionListener(this));

	}

	/**
	 * Builds one switcher child: a full-size ImageView with a black background that centres its
	 * image without scaling.
	 */
	@Override
	public View makeView() {
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return imageView;
	}

}
