/*
 * ReasonDialog passes the typed reason to this callback, even when it is empty.
 */
package com.telnevo.candybean.dialog;

/**
 * Gets the text the user chose or entered in a dialog.
 */
public interface OnDialogSelectedListener {
	void onDialogSelected(String text);
}
