/*
 * An ImageView whose two constructors both set FIT_CENTER, so the whole image fits the view with
 * its aspect ratio kept.
 */
package com.telnevo.candybean.chat.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 查看大图用的 ImageView：整张图片居中显示在视图内。
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
	}
}
