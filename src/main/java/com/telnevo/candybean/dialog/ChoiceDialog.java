/*
 * Wraps a Dialog holding a single-choice ListView over the given strings. The caller shows it,
 * hooks the confirm view, reads the checked text and dismisses it.
 */
package com.telnevo.candybean.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telnevo.candybean.R;

/**
 * A dialog listing choices, one of them checked (the first to begin with), and a confirm button
 * whose click the caller handles.
 */
public class ChoiceDialog {
	private final Dialog dialog;
	private final ListView listView;
	/**
	 * Kept so the checked position can be mapped back to its text.
	 */
	private final String[] choices;

	public ChoiceDialog(Context context, String[] choices) {
		this.choices = choices;
		dialog = new Dialog(context, R.style.CommonDialog);
		dialog.setContentView(R.layout.dialog_choice);
		dialog.setCanceledOnTouchOutside(true);
		listView = (ListView) dialog.findViewById(R.id.choice_list);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_list_item_single_choice, choices));
		// The check is skipped for an empty array because there is no row to check.
		// getSelectedText then returns null.
		if (choices.length > 0) {
			listView.setItemChecked(0, true);
		}
	}

	public void showDialog() {
		dialog.show();
	}

	public View getConfirmButton() {
		// Looked up on each call. The caller must set the click listener, since this class sets
		// none.
		return dialog.findViewById(R.id.choice_confirm);
	}

	/** The same as showDialog, under the name the filter screens use. */
	public void showChoices() {
		showDialog();
	}

	/** The same as getConfirmButton, under the name the filter screens use. */
	public View getConfirmView() {
		return getConfirmButton();
	}

	/** The checked choice, or null when there are none. */
	public CharSequence getSelectedText() {
		int position = listView.getCheckedItemPosition();
		// getCheckedItemPosition gives -1 when nothing is checked, so both bounds are tested
		// before indexing.
		if (position < 0 || position >= choices.length) {
			return null;
		}
		return choices[position];
	}

	public void dismissDialog() {
		dialog.dismiss();
	}
}
