/*
 * Shows a swipeable full-screen list of images whose URLs arrive in the "piclist" extra, opening
 * at "curposition". MyAdapter inflates one page per URL and loads it with ImageLoader. indexText
 * shows the 1-based position out of the total.
 */
package com.telnevo.candybean.activity.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.chat.photoview.PhotoView;

import java.util.List;

public class ShowPicListAcvitity extends BaseActivity {
	private ViewPager pager;
	TextView indexText;
	List<String> picUrls;

	@Override
	protected void initView() {
		pager = (ViewPager) findViewById(R.id.show_image_viewpager);
		indexText = (TextView) findViewById(R.id.pic_list_index);
		picUrls = getIntent().getStringArrayListExtra("piclist");
		// With no URLs the pager gets no adapter and the index text stays unset; getCount reads
		// picUrls, so the adapter must not be set while it is null.
		if (picUrls == null || picUrls.size() == 0) {
			return;
		}
		pager.setAdapter(new MyAdapter(this, this));
		pager.setOnClickListener(new PicListCloseListener(this));
		pager.setOnPageChangeListener(new PageIndicatorListener(this));
		final int position = getIntent().getIntExtra("curposition", 0);
		pager.setCurrentItem(position);
		Log.d("piclist", "position" + position);
		// Position is 0-based, so "curposition" 2 in a list of 5 shows 3/5.
		indexText.setText((position + 1) + "/" + picUrls.size());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.photoview;
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void initData() {
	}

	/**
	 * 使用ViewPager展示图片的适配器
	 * 
	 */
	public class MyAdapter extends PagerAdapter {
		private LayoutInflater inflater;
		final ShowPicListAcvitity activity;

		public MyAdapter(ShowPicListAcvitity activity, Context ctx) {
			this.activity = activity;
			inflater = LayoutInflater.from(ctx);
		}

		@Override
		public int getCount() {
			return activity.picUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// Each page's key object is its root view, as returned by instantiateItem.
			return view.equals(o);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflated without attaching; addView below attaches it at index 0, and destroyItem
			// removes it again.
			View imageLayout = inflater.inflate(R.layout.item_pager_image,
					view, false);
			assert imageLayout != null;
			PhotoView imageView = (PhotoView) imageLayout
					.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.loading);

			imageView.setOnClickListener(new AdapterCloseListener(this));

			// Each page gets its own spinner, passed to the load listener.
			ImageLoader.getInstance().displayImage(activity.picUrls.get(position), imageView,
					new LoadingProgressListener(this,spinner));

			view.addView(imageLayout, 0);
			return imageLayout;
		}
	}
}
