/*
 * Row click handler for BaseActivity.showSudokuListDialog: it writes the picked string into tv,
 * records the index in the static dialog_pos and dismisses the activity's aler_Dialog.
 */
package com.telnevo.candybean.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

    class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseActivity activity;
    private final TextView tv;
    private final List items;

        ListItemClickListener(BaseActivity base, TextView tv, List items) {
        activity = base;
        this.tv = tv;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list passed in is built from a String array, so each element casts to CharSequence.
        tv.setText((CharSequence) items.get(position));
        BaseActivity.dialog_pos = position;
        activity.aler_Dialog.dismiss();
    }
}
