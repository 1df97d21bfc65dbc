/*
 * Renders one commission record per row: getItemView inflates a fresh row for each position and
 * fills it with the sender's nick name, the recharge price, the commission price and the creation
 * time from the Commission at that position. It also hides the divider on the last row. formatDate
 * turns the server's "yyyy-MM-dd HH:mm:ss" text into a two-line label of month-day over
 * hour:minute.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.Commission;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommissionListAdapter<T> extends BaseListAdapter<T> {

	public CommissionListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
		View currentView = inflater.inflate(R.layout.commission_listitem, null);

		TextView giftPriceView = (TextView) currentView.findViewById(R.id.item_gift_price);
		TextView nameView = (TextView) currentView.findViewById(R.id.item_from_who);
		TextView totalPriceView = (TextView) currentView.findViewById(R.id.item_total_price);
		TextView commissionPriceView = (TextView) currentView.findViewById(R.id.commission_price);
		TextView timeView = (TextView) currentView.findViewById(R.id.item_time);
		View divideLine = currentView.findViewById(R.id.divide_line);

		// Only the final row drops its divider, so the list ends without a trailing line. With 5
		// items, position 4 hides it.
		if (position == getCount() - 1)
			divideLine.setVisibility(View.GONE);

		Commission commission = (Commission) getItem(position);
		nameView.setText(commission.getNickName());
		totalPriceView.setText(commission.getRechargePrice() + "");
		// Always two decimals: a commission of 3.5 shows as "3.50" and 2 shows as "2.00".
		DecimalFormat fnum = new DecimalFormat("0.00");
		commissionPriceView.setText(fnum.format(commission.getCommissionPrice()) + "");
		try {
			timeView.setText(formatDate(commission.getCreateDate()));
		} catch (ParseException e) {
			e.printStackTrace();
			timeView.setText(commission.getCreateDate());
		} // yyyy-MM-dd HH:mm:ss
		return currentView;
	}

	/**
	 * Throws ParseException when the text does not begin with the parse pattern. The seconds are
	 * read but dropped from the output.
	 */
	public static String formatDate(String time) throws ParseException {
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat showFormat = new SimpleDateFormat("MM-dd\nHH:mm");
		Date date = parseFormat.parse(time);
		return showFormat.format(date);
	}
}
