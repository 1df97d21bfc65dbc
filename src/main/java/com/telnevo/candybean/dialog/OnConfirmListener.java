/*
 * Takes no arguments; ConfirmDialog calls it only when one has been set.
 */
package com.telnevo.candybean.dialog;

/**
 * ConfirmDialog's OK button.
 */
public interface OnConfirmListener {
	void onConfirm();
}
