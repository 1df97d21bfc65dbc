/*
 * Builds a horizontal bottom tab bar of four equal-width tabs, each an inflated layout holding a
 * MinuView with an icon, a label and a count badge. init inflates each tab through
 * createIndicator, tags it with its index as a string and sends its clicks to onClick. onClick
 * parses that tag and asks the OnIndicateListener whether to switch; on true it calls
 * setIndicator, which restyles the old tab as unselected and the new one as selected. The tab
 * array and the current index are static, so all instances share them, and the last bar
 * constructed is the one that setIndicator and setNumber act on.
 */
package com.telnevo.candybean.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telnevo.candybean.R;

/**
 * 底部TabMenu栏
 */
public class FragmentIndicator extends LinearLayout implements View.OnClickListener {
	
	 /**
	  * Both constructors store this and also build the tabs.
	  */
	 private Context context;
	/**
	 * init reads indices 0 to 3 of the bottom_text string array, so the array needs at least four
	 * entries or init throws.
	 */
	private static String[] texts;// 文字内容

	/**
	 * While this is null, onClick ignores every click.
	 */
	private OnIndicateListener mOnIndicateListener;

	/**
	 * Starts at 0 as a static default, so before any setIndicator call onClick treats a click on
	 * tab 0 as already selected and ignores it.
	 */
	private static int mCurIndicator;// 当前被选中的按钮
	private static final int COLOR_UNSELECTED = Color.rgb(235, 224, 218);// 未被点击时的颜色
	private static final int COLOR_SELECTED = Color.rgb(19,192,255); //被点击后的颜色

	private static View[] mIndicators;// 增加一个按钮就要添加上

	public FragmentIndicator(Context context) {
		super(context);
		this.context=context;
		this.setOrientation(LinearLayout.HORIZONTAL);
		init();
	}

	public FragmentIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		this.setOrientation(LinearLayout.HORIZONTAL);
		init();
	}

	public void setOnIndicateListener(OnIndicateListener onIndicateListener) {
		mOnIndicateListener = onIndicateListener;
	}

	/**
	 * 创建一个自定义控件
	 * 
	 * @param background
	 *            背景图片
	 * @param img
	 *            图
	 * @param tag
	 *            标签
	 * @param text
	 *            文本
	 * @param textColor
	 *            字体颜色
	 * @return view
	 */
	private View createIndicator(int background, int img, String tag,String text, int textColor) {
		LinearLayout view = (LinearLayout) LinearLayout.inflate(context, R.layout.home_down_minu, null);
		// A width of 0 with weight 1 makes the horizontal bar split its width evenly among the
		// tabs.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 1);
		view.setLayoutParams(params);
		view.setBackgroundResource(background);
		MinuView minuView=(MinuView)view.findViewById(R.id.setring);
		// MinuView sends this to its inner layout, so the same background ends up on both the
		// wrapper and the inner layout.
		minuView.setBackgroundResource(background);
		minuView.setImageViewResource(img);
		minuView.setTextColor(textColor);
		minuView.setText(text);
		// setIndicator and setNumber later find this MinuView with findViewWithTag using this tag.
		minuView.setTag(tag);
		minuView.setNumber(0);
		return view;
	}
	/**
	 * 添加底部选项
	 */
	private void init() {
		mIndicators = new View[5];

		texts = getResources().getStringArray(R.array.bottom_text);

		mIndicators[0] = createIndicator(R.drawable.tabbar_item_bg_unselected,R.drawable.kuadiku, "text_tag_0", texts[0], COLOR_UNSELECTED);// 未被选中时的初始状态
		// The outer tag is the index as a string, which onClick parses back to an int.
		mIndicators[0].setTag("0");
		mIndicators[0].setOnClickListener(this);
		addView(mIndicators[0]);

		mIndicators[1] = createIndicator(R.drawable.tabbar_item_bg_unselected,R.drawable.kuadichu, "text_tag_1", texts[1],COLOR_UNSELECTED);
		mIndicators[1].setTag("1");
		mIndicators[1].setOnClickListener(this);
		addView(mIndicators[1]);

		mIndicators[2] = createIndicator(R.drawable.tabbar_item_bg_unselected,R.drawable.kefu, "text_tag_2", texts[2],COLOR_UNSELECTED);
		mIndicators[2].setTag("2");
		mIndicators[2].setOnClickListener(this);
		addView(mIndicators[2]);
		mIndicators[3] = createIndicator(R.drawable.tabbar_item_bg_unselected,R.drawable.wode, "text_tag_3", texts[3],COLOR_UNSELECTED);
		mIndicators[3].setTag("3");
		mIndicators[3].setOnClickListener(this);
		addView(mIndicators[3]);

	}

	/**
	 * 设置当前被选中的项目
	 * 
	 * @param which
	 *            第N个
	 */
	public static void setIndicator(int which) {
		// Clears the old tab wrapper's background color. The first switch resets the old tab to
		// its plain art and unselected color, and the second gives the new tab pressed art and the
		// selected color.
		mIndicators[mCurIndicator].setBackgroundColor(Color.TRANSPARENT);
		switch (mCurIndicator) {
		case 0:
			MinuView minuView0=((MinuView)mIndicators[mCurIndicator].findViewWithTag("text_tag_0"));
			minuView0.setBackgroundResource(R.drawable.tabbar_item_bg_unselected);
			minuView0.setImageViewResource(R.drawable.kuadiku);
			minuView0.setTextColor(COLOR_UNSELECTED);
			break;

		case 1:
			MinuView minuView1=((MinuView)mIndicators[mCurIndicator].findViewWithTag("text_tag_1"));
			minuView1.setBackgroundResource(R.drawable.tabbar_item_bg_unselected);
			minuView1.setImageViewResource(R.drawable.kuadichu);
			minuView1.setTextColor(COLOR_UNSELECTED);
			break;

		case 2:
			MinuView minuView2=((MinuView)mIndicators[mCurIndicator].findViewWithTag("text_tag_2"));
			minuView2.setBackgroundResource(R.drawable.tabbar_item_bg_unselected);
			minuView2.setImageViewResource(R.drawable.kefu);
			minuView2.setTextColor(COLOR_UNSELECTED);
			break;
		case 3:
			MinuView minuView3=((MinuView)mIndicators[mCurIndicator].findViewWithTag("text_tag_3"));
			minuView3.setBackgroundResource(R.drawable.tabbar_item_bg_unselected);
			minuView3.setImageViewResource(R.drawable.wode);
			minuView3.setTextColor(COLOR_UNSELECTED);
			break;
		}

		switch (which) {
		case 0:
			MinuView minuView0=((MinuView)mIndicators[which].findViewWithTag("text_tag_0"));
			minuView0.setBackgroundResource(R.drawable.tabbar_item_bg_selected);
			minuView0.setImageViewResource(R.drawable.kuadiku_press);
			minuView0.setTextColor(COLOR_SELECTED);
			break;
		case 1:
			MinuView minuView1=((MinuView)mIndicators[which].findViewWithTag("text_tag_1"));
			minuView1.setBackgroundResource(R.drawable.tabbar_item_bg_selected);
			minuView1.setImageViewResource(R.drawable.kuadichu_press);
			minuView1.setTextColor(COLOR_SELECTED);
			break;
		case 2:
			MinuView minuView2=((MinuView)mIndicators[which].findViewWithTag("text_tag_2"));
			minuView2.setBackgroundResource(R.drawable.tabbar_item_bg_selected);
			minuView2.setImageViewResource(R.drawable.kefu_press);
			minuView2.setTextColor(COLOR_SELECTED);
			break;
		case 3:
			MinuView minuView3=((MinuView)mIndicators[which].findViewWithTag("text_tag_3"));
			minuView3.setBackgroundResource(R.drawable.tabbar_item_bg_selected);
			minuView3.setImageViewResource(R.drawable.wode_press);
			minuView3.setTextColor(COLOR_SELECTED);
			break;
		}
		// This is set last so that the first switch still sees the previous index.
		mCurIndicator = which;
		
	}

	@Override
	public void onClick(View v) {
		if (mOnIndicateListener == null) {
			return;
		}
		
		// The tag is the index string set in init; for example, "2" gives 2.
		int which = Integer.parseInt((String) v.getTag());
		
		if (mCurIndicator == which) {
			return;
		}
		
		// If the listener returns false, the switch is refused and the highlight stays where it
		// was.
		if (mOnIndicateListener.onIndicate(v, which)) {
			setIndicator(which);
		}

	}

	public void setNumber(int index, int number) {
		String tag = null;
		// Counts of 100 or more are dropped, while zero or negative counts pass and hide the
		// badge. For example, setNumber(1, 5) picks text_tag_1 and shows 5.
		if (index >= 0 && index < 5 && number < 100) {
			switch (index) {
			case 0:
				tag = "text_tag_0";
				break;
			case 1:
				tag = "text_tag_1";
				break;
			case 2:
				tag = "text_tag_2";
				break;
			case 3:
				tag = "text_tag_3";
				break;
				
			}
			((MinuView)mIndicators[index].findViewWithTag(tag)).setNumber(number);
		}
	}

	/**
	 * Returning true from onIndicate lets the bar highlight the clicked tab.
	 */
	public interface OnIndicateListener {
		public boolean onIndicate(View v,int which);
	}
}
