/*
 * On a long press, offers deletion only while the finished tab is checked; otherwise a toast says
 * an order in progress cannot be deleted.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.util.ShowUtil;

class SquareItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final SquareActivity activity;
    
    SquareItemLongClickListener(SquareActivity _host) {
        this.activity = _host;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int which, long id) {
        if (activity.finishedTab.isChecked()) {
            activity.showDeleteConfirm(which, 
                    activity.adapter.getItems().get(which).getId());
        } else {
            ShowUtil.showToast(activity.context, "进行中的订制不能删除");
        }
        
        // Always consumes the press, so no item click follows, even when deletion is refused.
        return true;
    }
}
