/*
 * Opens the URL stored under the clicked row's "url" key in whatever app handles ACTION_VIEW.
 */
package com.telnevo.candybean.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	final ChannelActivity activity;

	ChannelItemClickListener(ChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any failure is swallowed, so the click does nothing. This covers a row that isn't a Map
		// and the absence of an app that can handle the URI.
		try {
			Map map = (Map) activity.adapter.getItem(position);
			String webUrl = String.valueOf(map.get("url"));
			Uri uri = Uri.parse(webUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} catch (Exception e) {
		}

	}

}
