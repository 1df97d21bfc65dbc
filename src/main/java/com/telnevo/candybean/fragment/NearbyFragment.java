/*
 * Builds the three page fragments and wires a ViewPager and three title views to them. current
 * holds the index of the page last marked by showTitle. The filter button and activity results
 * both use current, so the title, the filter screen and result routing agree only while showTitle
 * is called on every page change.
 */
package com.telnevo.candybean.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.nearactivity.LiveVipFragment;
import com.telnevo.candybean.activity.nearactivity.RecommendVideoFragment;
import com.telnevo.candybean.activity.nearactivity.SearchSquareActivity;
import com.telnevo.candybean.activity.nearactivity.SearcherActivity;
import com.telnevo.candybean.activity.nearactivity.TailorSquareFragment;
import com.telnevo.candybean.base.BaseFragment;

/**
 * The Nearby tab: three pages (active users, recommended videos, custom squares) under a title
 * with their names, and a filter button that opens the current page's filter screen.
 */
public class NearbyFragment extends BaseFragment {
	/**
	 * Mirrors the latest onHiddenChanged value; false until the fragment is first hidden.
	 */
	public boolean hidden;

	ViewPager pager;
	TextView[] pageTitles;
	Fragment[] pages;
	/** The page shown. */
	int current;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_nearby;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
	}

	@Override
	public void initOptions() {
		// The array order fixes the page indices used by showTitle, openFilter and
		// onActivityResult.
		pages = new Fragment[] { new LiveVipFragment(), new RecommendVideoFragment(), new TailorSquareFragment() };
	}

	@Override
	public void initView() {
		pager = (ViewPager) getView().findViewById(R.id.vPager);
		// The title order must match the pages order, since index i of both arrays refers to one
		// page and NearbyTitleClickListener is given i.
		pageTitles = new TextView[] { (TextView) getView().findViewById(R.id.ll_live),
				(TextView) getView().findViewById(R.id.ll_nearby),
				(TextView) getView().findViewById(R.id.ll_square) };
		pager.setAdapter(new NearbyPagerAdapter(this));
	}

	@Override
	public void setListener() {
		pager.setOnPageChangeListener(new NearbyPageChangeListener(this));
		for (int i = 0; i < pageTitles.length; i++) {
			pageTitles[i].setOnClickListener(new NearbyTitleClickListener(this, i));
		}
		getView().findViewById(R.id.choose).setOnClickListener(new NearbyFilterClickListener(this));
	}

	@Override
	public void initData() {
		showTitle(0);
	}

	/** Marks the title of the page shown. */
	final void showTitle(int page) {
		current = page;
		for (int i = 0; i < pageTitles.length; i++) {
			pageTitles[i].setSelected(i == page);
		}
	}

	/** The filter of the page shown: users and videos share SearcherActivity, squares have theirs. */
	final void openFilter() {
		// Index 2 is the squares page. Both screens use request code 1231, so the result cannot
		// tell them apart by its code.
		if (current == 2) {
			startActivityForResult(new Intent(mContext, SearchSquareActivity.class), 1231);
		} else {
			startActivityForResult(new Intent(mContext, SearcherActivity.class).putExtra("searchtype", 1),
					1231);
		}
	}

	/** A filter's result goes to the page shown, which reloads with it. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded whatever its request or result code, and the page decides
		// whether to use it. The bound check covers a current outside 0 to 2.
		if (current < pages.length) {
			pages[current].onActivityResult(requestCode, resultCode, data);
		}
	}
}
