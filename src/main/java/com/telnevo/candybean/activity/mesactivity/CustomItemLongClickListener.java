package com.telnevo.candybean.activity.mesactivity;

import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.util.ShowUtil;

/**
 * Long press deletes only on the secondary tab; the other tab only shows a toast.
 */
class CustomItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final CustomActivity activity;

    CustomItemLongClickListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.secondaryTab.isChecked()) {
            activity.confirmDelete(position, activity.customAdapter.getItems().get(position).getId());
        } else {
            ShowUtil.showToast(activity.context, "进行中的订制不能删除");
        }
        // Returning true consumes the long press, so no ordinary click fires afterwards.
        return true;
    }
}
