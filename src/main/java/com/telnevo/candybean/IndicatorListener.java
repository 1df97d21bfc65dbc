/*
 * Decides whether a bottom-indicator tab may be selected. Tab 0 is always open, and the other tabs
 * need a logged-in user; otherwise PassportActivity is started in place of the tab.
 */
package com.telnevo.candybean;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.telnevo.candybean.activity.PassportActivity;
import com.telnevo.candybean.chat.ChatAllHistoryFragment;
import com.telnevo.candybean.fragment.NearbyFragment;
import com.telnevo.candybean.fragment.SearchFragment;
import com.telnevo.candybean.fragment.SettingFragment;
import com.telnevo.candybean.view.FragmentIndicator;

class IndicatorListener implements FragmentIndicator.OnIndicateListener {
    final HomePageActivity activity;

    IndicatorListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public boolean onIndicate(View v, int which) {
	// Example: which = 2 while logged out skips showFragment, starts PassportActivity and returns
	// false. The log below casts fragments[0..3] to fixed types, so it depends on that order of
	// the four fragments.
	if (which == 0 || InernationalApp.getInstance().isLoggedIn()) {
	    activity.showFragment(which);
	    // 测试 输出Fragment的状态
	    Log.e("showFragment",
		    ((NearbyFragment) activity.fragments[0]).hidden + "------"
			    + ((ChatAllHistoryFragment) activity.fragments[1]).hidden + "------"
			    + ((SearchFragment) activity.fragments[2]).hidden + "-----"
			    + ((SettingFragment) activity.fragments[3]).hidden);
	    return true;
	} else {
	    activity.startActivity(new Intent(activity, PassportActivity.class));
	    return false;
	}
    }
}
