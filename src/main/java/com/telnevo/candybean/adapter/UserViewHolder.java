/*
 * Holds the child views of one user card so that UserListAdapter can rebind a recycled card
 * without looking them up again. It is stored as the card view's tag.
 */
package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Item布局组件实例类
 */
public class UserViewHolder {
    ImageView avatar;
    TextView nicknameText;
    LinearLayout genderBackground;
    TextView ageText;
    TextView distanceTimeText;
    ImageView genderIcon;
    TextView signatureText;
    //是否含有照片或者视频
    ImageView photoIndicator;
    ImageView videoIndicator;
    TextView residenceText;
}
