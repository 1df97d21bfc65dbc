/*
 * Shows the complete-profile dialog and then records on the app that the alert has been shown.
 */
package com.telnevo.candybean;

class HomeInitTask implements Runnable {
    final HomePageActivity activity;

    HomeInitTask(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void run() {
	activity.showCompleteProfileDialog();
	InernationalApp.getInstance().markAlertShown();
    }
}
