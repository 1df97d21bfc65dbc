/*
 * Holds the image and text views of one custom-square card, so CustomSquareAdapter looks them up
 * once at inflation and reuses them when rows are recycled.
 */
package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// 私人订制广场列表项，由CustomSquareAdapter使用

public class CustomSquareViewHolder {
	
	ImageView headImage;
	ImageView giftImage; //礼物icon
	ImageView strutsImage; //状态icon
	ImageView customTypeImage; // 订制类型

	TextView nicknameText;
	TextView requestText;
	TextView distanceText; // 距离
	TextView addressText; // 地址
	TextView dreamText; // 梦想话语
	TextView performanceText; // 表现形式
	
	TextView priceText;
	TextView discourseText;
	
	LinearLayout discourseLayout; // 订制话语
	
}
