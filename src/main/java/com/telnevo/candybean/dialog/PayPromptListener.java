/*
 * Takes no arguments and is called after the prompt has closed.
 */
package com.telnevo.candybean.dialog;

/**
 * Told when the user agrees to pay in a PayPromptDialog.
 */
public interface PayPromptListener {
	void onConfirm();
}
