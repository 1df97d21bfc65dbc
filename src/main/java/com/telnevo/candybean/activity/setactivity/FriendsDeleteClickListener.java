/*
 * Handles the confirm button of the delete dialog for one feed post, keeping the post and its list
 * position from when the dialog was built.
 */
package com.telnevo.candybean.activity.setactivity;

import android.content.DialogInterface;
import android.content.Intent;

import com.telnevo.candybean.activity.upload.UploadTaskService;
import com.telnevo.candybean.item.DY;

class FriendsDeleteClickListener implements DialogInterface.OnClickListener{

	final FriendsActivity activity;
	private final DY dy;
	private final int position;
	
	FriendsDeleteClickListener(FriendsActivity activity, DY dy, int position){
		this.activity = activity;
		this.dy = dy;
		this.position = position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A getLocalDy() of 1 marks a post that is still waiting to upload. Such a post is not
		// deleted on the server; it is sent to UploadTaskService as a canceled task, with its
		// position in the intent.
		if (dy.getLocalDy() != 1) {
			activity.deleteDynamic(position, dy);
		} else {
			Intent intent = new Intent(activity, UploadTaskService.class);
			intent.setAction("canceled");
			intent.putExtra("task", dy);
			intent.putExtra("position", position);
			activity.startService(intent);
		}
	}
}
