/*
 * Renders each question-and-answer row. It reads the current user's stored head image key,
 * inflates a new row view and fills the creation time, question, reply time and reply text from
 * the item at that position. It hides the reply block when there is no answer. Every row shows the
 * same head image, taken from user preferences rather than from the item.
 */
package com.telnevo.candybean.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.Bat;

public class BatAdapter<T> extends BaseListAdapter<T> {

    /**
     * Reread from preferences on each getItemView call, so a changed head image shows on the next
     * redraw; it is null when no "head" entry is stored.
     */
    private String headUrl;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private Context context;

    public BatAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View inflateView, ViewGroup parent, LayoutInflater inflater) {
        SharedPreferences userPrefs = InernationalApp.getInstance().getUserPrefs();
        headUrl = userPrefs.getString("head", null);

        View inflate = inflater.inflate(R.layout.item_bat, null);
        // The cast assumes every item is a Bat, whatever T is; any other type throws
        // ClassCastException here.
        Bat bat = (Bat) getItem(position);
        TextView mCreateTime = (TextView) inflate.findViewById(R.id.item_bat_first_time);
        TextView mQuestion = (TextView) inflate.findViewById(R.id.item_bat_question);
        TextView mReplyTime = (TextView) inflate.findViewById(R.id.item_bat_sec_time);
        TextView mBatReply = (TextView) inflate.findViewById(R.id.item_bat_reply);
        ImageView headImage = (ImageView) inflate.findViewById(R.id.item_bat_head);
        RelativeLayout layoutReply = (RelativeLayout) inflate.findViewById(R.id.layout_reply);
        imageLoader.displayImage("http://media-bucket.example/" + headUrl, headImage);

        mCreateTime.setText(bat.getCreateDate());
        mQuestion.setText(String.valueOf(bat.getProblemContent()));
        mReplyTime.setText(bat.getModifyDate());
        mBatReply.setText(String.valueOf(bat.getAnswerContent()));

        // TextUtils.isEmpty treats null and "" alike, and GONE removes the reply block from the
        // layout so it takes no space.
        if (TextUtils.isEmpty(bat.getAnswerContent())){
            layoutReply.setVisibility(View.GONE);
        }

        return inflate;
    }
}
