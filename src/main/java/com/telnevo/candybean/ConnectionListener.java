/*
 * Receives chat connection events and posts each one onto the activity's UI thread: ConnectedTask
 * on connect, and DisconnectTask with the error code on disconnect.
 */
package com.telnevo.candybean;

import com.easemob.EMConnectionListener;

class ConnectionListener implements EMConnectionListener {
    final HomePageActivity activity;

    ConnectionListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onConnected() {
	activity.runOnUiThread(new ConnectedTask(this));
    }

    @Override
    public void onDisconnected(int error) {
	activity.runOnUiThread(new DisconnectTask(this, error));
    }
}
