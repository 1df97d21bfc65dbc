package com.telnevo.candybean.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.util.ShowUtil;
import com.telnevo.candybean.util.Utils;

/**
 * 显示大图
 */
public class ShowPicActivity extends BaseActivity implements View.OnClickListener {

	private ImageView picView;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_pic, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bigPic:
			// Tapping the picture acts like the back key, so the screen closes the same way the
			// system back action closes it.
			this.onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void initView() {
		final Intent intent = getIntent();
		picView = (ImageView) findViewById(R.id.bigPic);
		String pic = intent.getStringExtra("pic");

		if (null == pic) {
			ShowUtil.showToast(context, "文件路径不存在");
			finish();
		} else {
			if (pic.indexOf("http://") > -1) {
				imageLoader.displayImage(pic, picView);
			} else {
				picView.setImageBitmap(Utils.getBigBitmap(pic));
			}
			picView.setOnClickListener(this);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_show_pic;
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {

	}

}
