/*
 * A compound tab item that inflates minu_view into itself and offers setters for its icon, label,
 * text color, background and count badge.
 */
package com.telnevo.candybean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevo.candybean.R;

public class MinuView extends LinearLayout {
	ImageView imageView;
	TextView text;
	RelativeLayout main;
	TextView number;
	/**
	 * Sets the icon as the ImageView's background, not as its image source.
	 */
	public void setImageViewResource(int resId){
		imageView.setBackgroundResource(resId);
	}
	public void setText(int resId){
		text.setText(resId);
	}
	/**
	 * Sends the background to the inner RelativeLayout, so the MinuView's own background is left
	 * unchanged.
	 */
	@Override
	public void setBackgroundResource(int resId) {
		main.setBackgroundResource(resId);
	}
	public void setText(String str){
		text.setText(str);
	}
	public void setTextColor(int color){
		text.setTextColor(color);
	}
	public void setNumber(int num){
		// Counts above 99 show as 99+: for example, 150 shows 99+ and 7 shows 7. Zero or less
		// hides the badge but keeps its space.
		if(num>0){
			number.setVisibility(View.VISIBLE);
			number.setText(num>99?"99+":num+"");
		}else{
			number.setVisibility(View.INVISIBLE);
		}
	}
	public MinuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching to this makes the inflated views children of MinuView, which the lookups below
		// need; every setter relies on the fields filled here.
		LayoutInflater.from(context).inflate(R.layout.minu_view, this,true);
		imageView = (ImageView)findViewById(R.id.minu_view_imageView);
		text = (TextView)findViewById(R.id.minu_view_textView);
		main=(RelativeLayout)findViewById(R.id.main_relativelayout);
		number=(TextView)findViewById(R.id.minu_view_number);
	}
	

}
