/*
 * No arguments are passed, so the implementer must keep its own reference to the dialog.
 */
package com.telnevo.candybean.dialog;

/**
 * ConfirmDialog's cancel button.
 */
public interface OnCancelListener {
	void cancel();
}
