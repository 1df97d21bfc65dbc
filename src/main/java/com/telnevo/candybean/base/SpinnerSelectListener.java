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
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
        // arg2 is the selected position and must index within Items.
        activity.spinner = Items[arg2];
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
