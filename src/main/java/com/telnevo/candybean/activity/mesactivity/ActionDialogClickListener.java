/*
 * Handles a button press in a confirmation dialog by dismissing the dialog and then running the
 * order step picked by the view id given at construction. That step is either confirmOrder with
 * status 1 or one of two server actions handed to requestOrderAction.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

import com.telnevo.candybean.R;

class ActionDialogClickListener implements DialogInterface.OnClickListener {

    final TailorManagerActivity activity;
    private final int action;
    
    ActionDialogClickListener(TailorManagerActivity _host, int acti) {
        this.activity = _host;
        action = acti;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Ids other than the three listed fall through, so the press only dismisses the dialog.
        switch (action) {
            case R.id.btn_refer_order_action_3:
            {
                activity.confirmOrder(1, null);
            }
                break;
            case R.id.btn_refer_order_action_2:
            {
                // 取消请求
                activity.requestOrderAction("http://203.0.113.10/friends//android/square!cancel.do");
            }
                break;
            case R.id.btn_refer_order_action_1:
            {
                activity.requestOrderAction("http://203.0.113.10/friends//android/square!signOut.do");
            }
                break;
        }
    }
}
