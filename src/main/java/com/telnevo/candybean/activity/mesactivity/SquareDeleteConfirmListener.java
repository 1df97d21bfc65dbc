/*
 * Runs when a delete prompt is confirmed and asks the host to delete the square at the given list
 * position for the current user.
 */
package com.telnevo.candybean.activity.mesactivity;

import android.content.DialogInterface;

import com.telnevo.candybean.InernationalApp;

class SquareDeleteConfirmListener implements DialogInterface.OnClickListener {

    final SquareActivity activity;
    private final int position;
    private final String squareId;
    
    SquareDeleteConfirmListener(SquareActivity _host, int pos, String id) {
        this.activity = _host;
        position = pos;
        squareId = id;
    }

    /**
     * The user id is read when the button is pressed, not when the prompt was built.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 向服务器发送删除请求
        activity.deleteSquare(position, squareId, 
                InernationalApp.getInstance().getUserId());
    }
}
