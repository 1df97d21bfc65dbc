package com.telnevo.candybean.CustomWheelWidget;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel adapter whose items are texts: each item view is the layout given (a plain TextView
 * when 0) with its text put into the view itemTextResource names (the item view itself when 0).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;
	private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		inflater = LayoutInflater.from(context);
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = newItemView(parent);
		}
		TextView text = itemTextResourceId == 0 ? (TextView) convertView
				: (TextView) convertView.findViewById(itemTextResourceId);
		text.setText(getItemText(index));
		return convertView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = newItemView(parent);
		}
		TextView text = itemTextResourceId == 0 ? (TextView) convertView
				: (TextView) convertView.findViewById(itemTextResourceId);
		text.setText("");
		return convertView;
	}

	private View newItemView(ViewGroup parent) {
		if (itemResourceId == 0) {
			TextView view = new TextView(context);
			view.setGravity(Gravity.CENTER);
			view.setTextSize(16);
			view.setPadding(0, 12, 0, 12);
			return view;
		}
		return inflater.inflate(itemResourceId, parent, false);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
