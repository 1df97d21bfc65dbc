/*
 * Selection handler for the spinner in BaseActivity.dialog(): it copies the selected entry of
 * Items into the activity's public spinner field.
 */
package com.telnevo.candybean.base;

import android.view.View;
import android.widget.AdapterView;

    class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final BaseActivity activity;
    private final String[] Items;

        SpinnerSelectListener(BaseActivity base, String[] Items) {
        activity = base;
        this.Items = Items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
        // position must index within Items.
        activity.spinner = Items[position];
    }

    /**
     * No-op: clearing the selection keeps the last value in activity.spinner.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
