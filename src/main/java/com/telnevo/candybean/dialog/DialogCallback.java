/*
 * Single no-argument callback; the implementer chooses what to refresh.
 */
package com.telnevo.candybean.dialog;

/**
 * Told by a profile grid after one of its items was deleted, so the host can reload.
 */
public interface DialogCallback {
	void onConfirm();
}
