/*
 * Opens the picture viewer when one of a feed post's image slots is tapped. The tapped view's tag
 * holds the post's row position, and the index given at construction says which image was tapped.
 * It gathers the post's picture paths into a list, local ones as file URIs and remote ones as
 * original-size server URLs. It then passes that list and the tapped picture's index to
 * ShowPicListAcvitity.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.activity.common.ShowPicListAcvitity;
import com.telnevo.candybean.item.DY;
import com.telnevo.candybean.item.Paths;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;

class ImagePreviewListener implements View.OnClickListener {

	final DynamicListAdapter owner;

	public ImagePreviewListener(DynamicListAdapter dynamicListAdapter, int positionArg) {

		owner = dynamicListAdapter;
		position = 0;

		position = positionArg;

	}

	private Intent intent;
	private int position = 0;

	@Override
	public void onClick(View v) {

		String path = null;
		// The tag is the row position set by DynamicListAdapter, parsed back from its text form.
		DY data = (DY) owner.getItem(Integer.parseInt(v.getTag().toString()));
		ArrayList<Paths> images = data.getDynamicImage();

		if (data.getLocalDy() == 1) {
			path = images.get(position).getLocalPath();
		} else {
			path = images.get(position).getImagePath();
		}
		// Nothing opens when the tapped image has no path.
		if (path != null) {
			intent = new Intent();

			intent = new Intent(owner.activity, ShowPicListAcvitity.class);
			ArrayList<String> picList = new ArrayList<String>();
			String itemPath = null;
			int currentPosition = 0;
			for (int i = 0; i < images.size(); i++) {
				if (data.getLocalDy() == 1) {
					itemPath = images.get(i).getLocalPath();
				} else {
					itemPath = images.get(i).getImagePath();
				}
				// Paths without an extension after the last dot are skipped: "a.jpg" passes and
				// "a." does not. The extension must also be a picture format.
				if (itemPath != null && itemPath.length() > 0 && itemPath.lastIndexOf(".") < itemPath.length() - 1) {
					if (Utils.checkPicFormat(itemPath.substring(itemPath.lastIndexOf(".") + 1))) {
						picList.add(data.getLocalDy() == 1 ? "file://" + itemPath : "http://media.storage.example/"
								+ Utils.getOssPicOriginalPath(itemPath));
						// The matching path sets the starting picture. If nothing matches, the
						// viewer starts at 0.
						if (path.equals(itemPath) || path == itemPath)
							currentPosition = i;
					}
				}
			}

			intent.putStringArrayListExtra("piclist", picList);

			intent.putExtra("curposition", currentPosition);
			owner.activity.startActivity(intent);
		}
	}
}
