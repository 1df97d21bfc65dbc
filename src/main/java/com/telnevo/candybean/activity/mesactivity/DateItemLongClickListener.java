package com.telnevo.candybean.activity.mesactivity;

import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.item.General;
import com.telnevo.candybean.util.ShowUtil;

/**
 * Long press deletes only on the other tab, and only when an item exists at that position.
 */
class DateItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final DateActivity activity;

    DateItemLongClickListener(DateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.otherTab.isChecked()) {
            if (activity.adapter.getItem(position) != null) {
                activity.confirmDelete(position, ((General) activity.adapter.getItem(position)).getId());
            }
        } else {
            ShowUtil.showToast(activity.context, "进行中的约会不能删除");
        }
        // Returning true consumes the long press so no ordinary click follows.
        return true;
    }
}
