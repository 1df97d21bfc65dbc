package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.AccountDetails;

import java.text.DecimalFormat;

/**
 * 账户明细列表：每行一条记录，收入前加 "+"。
 */
public class AccountDetailsAdapter<T> extends BaseListAdapter<T> {

	public AccountDetailsAdapter(Activity activity) {
		super(activity);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
		View itemView = convertView != null ? convertView : inflater.inflate(R.layout.account_item, null);
		AccountDetails detail = (AccountDetails) getItem(position);
		((TextView) itemView.findViewById(R.id.account_content)).setText(detail.getContent());
		((TextView) itemView.findViewById(R.id.account_time)).setText(detail.getCreateTime());
		String price = new DecimalFormat("#0.00").format(detail.getPrice());
		((TextView) itemView.findViewById(R.id.account_price)).setText(
				(detail.getPrice() > 0 ? "+" : "") + price + "糖果");
		return itemView;
	}
}
