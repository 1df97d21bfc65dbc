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
		DY data = (DY) owner.getItem(Integer.parseInt(v.getTag().toString()));
		ArrayList<Paths> images = data.getDynamicImage();

		if (data.getLocalDy() == 1) {
			path = images.get(position).getLocalPath();
		} else {
			path = images.get(position).getImagePath();
		}
		if (path != null) {
			intent = new Intent();

			intent = new Intent(owner.activity, ShowPicListAcvitity.class);
			ArrayList<String> picList = new ArrayList<String>();
			String _path = null;
			int currentPosition = 0;
			for (int i = 0; i < images.size(); i++) {
				if (data.getLocalDy() == 1) {
					_path = images.get(i).getLocalPath();
				} else {
					_path = images.get(i).getImagePath();
				}
				if (_path != null && _path.length() > 0 && _path.lastIndexOf(".") < _path.length() - 1) {
					if (Utils.checkPicFormat(_path.substring(_path.lastIndexOf(".") + 1))) {
						picList.add(data.getLocalDy() == 1 ? "file://" + _path : "http://media.storage.example/"
								+ Utils.getOssPicOriginalPath(_path));
						if (path.equals(_path) || path == _path)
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
