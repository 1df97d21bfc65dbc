package com.telnevo.candybean;

class UnreadRefreshTask implements Runnable {
    final HomePageActivity activity;

    UnreadRefreshTask(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void run() {
	activity.updateUnreadLabel();
    }
}
