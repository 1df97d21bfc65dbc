/*
 * Reacts on the UI thread to a chat disconnect, based on the error code passed from
 * ConnectionListener.
 */
package com.telnevo.candybean;

import com.easemob.util.NetUtils;
import com.telnevo.candybean.util.ShowUtil;

class DisconnectTask implements Runnable {
    final ConnectionListener owner;
    private final int        errorCode;

    DisconnectTask(ConnectionListener owner, int errorCode) {
	this.owner = owner;
	this.errorCode = errorCode;
    }

    @Override
    public void run() {
	// Code -1014 shows the conflict dialog; any other code only produces a toast, and only when no
	// network is available.
	if (errorCode == -1014) {
	    owner.activity.showConflictDialog();
	} else if (!NetUtils.hasNetwork(owner.activity)) {
	    ShowUtil.showToast(owner.activity.appContext, "当前网络不可用，请检查网络设置");
	}
    }
}
