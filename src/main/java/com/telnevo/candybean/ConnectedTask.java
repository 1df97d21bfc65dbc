/*
 * Runs on the UI thread after a chat connection is made; it takes no action.
 */
package com.telnevo.candybean;

class ConnectedTask implements Runnable {
    final ConnectionListener owner;

    ConnectedTask(ConnectionListener owner) {
	this.owner = owner;
    }

    @Override
    public void run() {
    }
}
