/*
 * Opens the user details screen for the square's promoter when the bound view is tapped.
 */
package com.telnevo.candybean.activity.nearactivity.square;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.entity.CustomSquare;

class PromoterClickListener implements View.OnClickListener {

	final CustomSquareDetailActivity activity;
	private final CustomSquare square;

	PromoterClickListener(CustomSquareDetailActivity activity,
			CustomSquare square) {
		this.activity = activity;
		this.square = square;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				UserDetailsActivity.class);
		// Appending to an empty string stores the promoter's id as a String extra under uid.
		intent.putExtra("uid", square.getPromoter().getUserID() + "");
		activity.startActivity(intent);
	}
}
