/*
 * Starts the user details screen for the tapped avatar. It passes the ID that CustomSquareAdapter2
 * stored in the view's tag, as a string, in the "uid" extra.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;

class PromoterAvatarClickListener implements View.OnClickListener
{
	final CustomSquareAdapter2 adapter;

	PromoterAvatarClickListener(CustomSquareAdapter2 adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(adapter.context, UserDetailsActivity.class);
        intent.putExtra("uid", String.valueOf(view.getTag()));
        adapter.context.startActivity(intent);  
	}
}
