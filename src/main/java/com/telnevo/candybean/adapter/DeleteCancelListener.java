/*
 * Cancel action for the delete confirmation that UserListAdapter3 builds. It only dismisses the
 * dialog it was given and leaves the list and relation untouched.
 */
package com.telnevo.candybean.adapter;

import com.telnevo.candybean.dialog.ConfirmDialog;
import com.telnevo.candybean.dialog.OnCancelListener;

 class DeleteCancelListener implements OnCancelListener {
        final UserListAdapter3 adapter;
        private final ConfirmDialog dialog;

        DeleteCancelListener(UserListAdapter3 adapter, ConfirmDialog dialog) {
            this.adapter = adapter;
            this.dialog = dialog;
        }

        @Override
        public void cancel() {
            dialog.dismiss();
        }
    }
