/*
 * Shows a row of four tappable title labels and reports which category was chosen. setData stores
 * the item list and writes fixed label texts. Each tap gives the tapped label the selected
 * background and all other labels the plain one. It then passes the item at that label's position
 * (0 to 3) to the listener. The listener must be set before any tap made after setData, since it
 * is called without a null check.
 */
package com.telnevo.candybean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.entity.LvTypeItem;

import java.util.ArrayList;

public class HerizontalTitleView extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private TextView text1, text2, text3, text4;
	/**
	 * Position i in this list belongs to label i+1, so text1 maps to index 0.
	 */
	public ArrayList<LvTypeItem> items;
	public OnTitlelinser onTitlelinser;

	public HerizontalTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflating with attachToRoot true adds the layout's children to this LinearLayout, which
		// lets the findViewById calls below find the four labels.
		LayoutInflater.from(context).inflate(R.layout.herizontal_title_view,
				this, true);
		this.text1 = (TextView) findViewById(R.id.page_channel1_text1);
		this.text2 = (TextView) findViewById(R.id.page_channel1_text2);
		this.text3 = (TextView) findViewById(R.id.page_channel1_text3);
		this.text4 = (TextView) findViewById(R.id.page_channel1_text4);

		this.text1.setOnClickListener(this);
		this.text2.setOnClickListener(this);
		this.text3.setOnClickListener(this);
		this.text4.setOnClickListener(this);
	}

	/**
	 * This constructor inflates the same layout as the attribute constructor.
	 */
	public HerizontalTitleView(Context context) {
		this(context, null);
	}

	@Override
	public void onClick(View v) {
		// Taps before setData do nothing: backgrounds stay unchanged and no callback fires.
		if (items != null) {
			int selectIndex = 0;
			switch (v.getId()) {
			case R.id.page_channel1_text1:
				selectIndex = 0;
				text1.setBackgroundResource(R.drawable.img_audiopiack);
				text2.setBackgroundResource(R.drawable.img_audio);
				text3.setBackgroundResource(R.drawable.img_audio);
				text4.setBackgroundResource(R.drawable.img_audio);
				break;
			case R.id.page_channel1_text2:
				selectIndex = 1;
				text1.setBackgroundResource(R.drawable.img_audio);
				text2.setBackgroundResource(R.drawable.img_audiopiack);
				text3.setBackgroundResource(R.drawable.img_audio);
				text4.setBackgroundResource(R.drawable.img_audio);
				break;
			case R.id.page_channel1_text3:
				selectIndex = 2;
				text1.setBackgroundResource(R.drawable.img_audio);
				text2.setBackgroundResource(R.drawable.img_audio);
				text3.setBackgroundResource(R.drawable.img_audiopiack);
				text4.setBackgroundResource(R.drawable.img_audio);
				break;
			case R.id.page_channel1_text4:
				selectIndex = 3;
				text1.setBackgroundResource(R.drawable.img_audio);
				text2.setBackgroundResource(R.drawable.img_audio);
				text3.setBackgroundResource(R.drawable.img_audio);
				text4.setBackgroundResource(R.drawable.img_audiopiack);
				break;
			default:
				break;
			}
			// The list needs at least four entries for every label to work; for example, tapping
			// the third label sends items.get(2).
			onTitlelinser.onTitleSelected(items.get(selectIndex));
		}
	}

	public void setOnTitlelinser(OnTitlelinser onTitlelinser) {
		this.onTitlelinser = onTitlelinser;
	}

	/**
	 * Label texts do not depend on the list contents; the list only supplies the items that taps
	 * report.
	 */
	public void setData(ArrayList<LvTypeItem> items) {
		this.items = items;

		this.text1.setText("玫瑰花");
		this.text2.setText("巧克力");
		this.text3.setText("毛绒公仔");
		this.text4.setText("更多");
	}

	/** Receives the item belonging to the tapped title. */
	public interface OnTitlelinser {

		void onTitleSelected(LvTypeItem item);
	}

}
