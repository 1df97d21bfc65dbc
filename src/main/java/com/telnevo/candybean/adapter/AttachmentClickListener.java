/*
 * Forwards a tap on an attachment preview to CustomDetailAdapter.openAttachment, passing the
 * tapped view as an ImageView and its tag as the stored path.
 */
package com.telnevo.candybean.adapter;

import android.view.View;
import android.widget.ImageView;

class AttachmentClickListener implements View.OnClickListener {
    final CustomDetailAdapter adapter;

    AttachmentClickListener(CustomDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = (ImageView) v;
        adapter.openAttachment(imageView, v.getTag().toString());
    }
}
