package com.telnevo.candybean.adapter;

import com.telnevo.candybean.dialog.ConfirmDialog;
import com.telnevo.candybean.dialog.OnConfirmListener;

/**
 * For "friends" it calls deleteFriend; for every other listType it calls toggleFollow. It then
 * dismisses the dialog.
 */
class RelationDeleteConfirmListener implements OnConfirmListener {
        final UserListAdapter3 adapter;
        private final long userId;
        private final int position;
        private final ConfirmDialog dialog;

        RelationDeleteConfirmListener(UserListAdapter3 adapter, long userId, int position, ConfirmDialog dialog) {
            this.adapter = adapter;
            this.userId = userId;
            this.position = position;
            this.dialog = dialog;
        }

        @Override
        public void onConfirm() {
            if ("friends" .equals(adapter.listType)){
                adapter.deleteFriend(userId, position);
            } else {
                adapter.toggleFollow(userId, position);
            }
            dialog.dismiss();
        }
    }
