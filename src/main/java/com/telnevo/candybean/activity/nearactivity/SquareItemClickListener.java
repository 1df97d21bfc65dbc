/*
 * Opens the detail screen for a tapped row of the square list. Rows of type 1 go to
 * CustomSquareDetailActivity with their id under "cid". Every other type opens the promoter's
 * UserDetailsActivity with the user id under "uid". Both ids are turned into strings.
 */
package com.telnevo.candybean.activity.nearactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnevo.candybean.UserDetailsActivity;
import com.telnevo.candybean.activity.nearactivity.square.CustomSquareDetailActivity;
import com.telnevo.candybean.entity.CustomSquare;

/**
 * Square的item的监听
 */
class SquareItemClickListener implements AdapterView.OnItemClickListener {
    final TailorSquareFragment squareFragment;

    SquareItemClickListener(TailorSquareFragment squareFragment) {
        this.squareFragment = squareFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the most recently fetched page is missing or empty.
        if (squareFragment.squareItems == null || squareFragment.squareItems.size() == 0) {
            return;
        }
        // The position indexes the adapter, which holds every page loaded so far, not only
        // squareItems.
        CustomSquare squareItem = (CustomSquare) squareFragment.adapter.getItem(position);
        if (squareItem.getType() == 1) {// 自定义广场
            Intent intent = new Intent(squareFragment.mContext, CustomSquareDetailActivity.class);
            intent.putExtra("cid",
                    squareItem.getId() + "");
            squareFragment.startActivity(intent);
        } else {// 用户主页
            squareFragment.startActivity(new Intent(squareFragment.mContext, UserDetailsActivity.class).putExtra(
                    "uid", squareItem.getPromoter().getUserID() + ""));
        }
    }
}
