/*
 * Click handler holding three tab layouts. It sets the activity's shared mode field and then
 * changes the visibility of one layout according to that mode.
 */
package com.telnevo.candybean.activity.setactivity;

import android.view.View;
import android.widget.RelativeLayout;

/** Tab切换监听 */
class TabSwitchListener implements View.OnClickListener {

    final UserPersonalInformationActivity activity;
    private final RelativeLayout firstLayout, secondLayout, thirdLayout;

    TabSwitchListener(UserPersonalInformationActivity activity, RelativeLayout firstLayout,
                      RelativeLayout secondLayout, RelativeLayout thirdLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public void onClick(View v) {
        activity.mode = 3;

        switch (activity.mode) {
            case 1:
                // 部分显示
                this.firstLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.secondLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                // GONE removes the layout from layout measurement as well as from view, unlike
                // INVISIBLE, which keeps its space.
                this.thirdLayout.setVisibility(View.GONE);
                break;
            default:
        }
    }
}
