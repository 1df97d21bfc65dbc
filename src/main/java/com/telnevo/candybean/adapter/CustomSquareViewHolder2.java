/*
 * Holds the views of one chat-style custom-square row, found once at inflation by
 * CustomSquareAdapter2 and reused across recycled rows.
 */
package com.telnevo.candybean.adapter;

import android.widget.ImageView;
import android.widget.TextView;

// 私人订制广场列表项，由CustomSquareAdapter2使用
class CustomSquareViewHolder2
{
	
	ImageView avatarImage;
	
	TextView idText;
	
	ImageView promoterAvatarImage;
	TextView promoterNameText; 
	TextView timeText;
	TextView statusText;
	
	ImageView unreadDotImage;
	ImageView typeIconImage; // 发起订制icon, 提供订制icon
	ImageView typeIconImage2; // 发起订制icon, 提供订制icon
	TextView descriptionText; // 描述文字
}
