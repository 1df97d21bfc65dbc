/*
 * A Dialog without a title that shows a given text in its layout's text view.
 */
package com.telnevo.candybean.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.telnevo.candybean.R;

/**
 * Shows one item's whole text; a tap outside or back closes it.
 */
public class ItemTextDialog extends Dialog {

	public ItemTextDialog(Activity activity, String text) {
		super(activity);
		// requestWindowFeature has to come before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_item_text);
		((TextView) findViewById(R.id.item_text)).setText(text);
		setCanceledOnTouchOutside(true);
	}
}
