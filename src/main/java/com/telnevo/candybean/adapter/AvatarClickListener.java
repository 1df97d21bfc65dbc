/*
 * Click handler that opens UserDetailsActivity for the user whose id is stored as the clicked
 * view's tag, using the owning GeneralListAdapter's context to build and start the intent.
 */
package com.telnevo.candybean.adapter;

import android.content.Intent;
import android.view.View;

import com.telnevo.candybean.UserDetailsActivity;

class AvatarClickListener implements View.OnClickListener{
    final GeneralListAdapter adapter;
    AvatarClickListener(GeneralListAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, UserDetailsActivity.class);
        // String.valueOf turns a missing tag into the text "null" under the "uid" extra rather
        // than omitting it.
        i.putExtra("uid",String.valueOf(v.getTag()));
        adapter.context.startActivity(i);
    }
}
