/*
 * Plays a post's video when its slot is tapped by starting SystemMyVideoActivity with a "path1"
 * extra. That extra is the local file path for an on-device post (getLocalDy() == 1), or the
 * server URL built from getVideo() for any other post. The path is read at tap time from the DY
 * held here.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.nearactivity.SystemMyVideoActivity;
import com.telnevo.candybean.item.DY;

class VideoClickListener implements View.OnClickListener {
	final DynamicListAdapter owner;

	VideoClickListener(DynamicListAdapter dynamicListAdapter, DY dynamicArg) {
		owner = dynamicListAdapter;
		dynamic = dynamicArg;
	}

	private final DY dynamic;

	@Override
	public void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, SystemMyVideoActivity.class).putExtra(
				"path1",
				dynamic.getLocalDy() != 1 ? "http://media.storage.example/" + dynamic.getVideo() : dynamic
						.getVideoLocalPath()));
	}
}
