/*
 * Marks the host as refreshing when an animation starts and fills its views when it ends. That
 * flag lets CustomDetailCallback skip its own updateView call.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {

    final TailorManagerActivity activity;
    
    ShowAnimationListener(TailorManagerActivity _host) {
        this.activity = _host;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.isRefreshing = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.updateView();
    }
}
