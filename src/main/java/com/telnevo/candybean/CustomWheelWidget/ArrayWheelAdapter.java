package com.telnevo.candybean.CustomWheelWidget;

import android.content.Context;

/**
 * A wheel adapter over an array; each item shows its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, 0, 0);
		this.items = items;
	}

	@Override
	protected CharSequence getItemText(int index) {
		T item = items[index];
		return item == null ? "" : item.toString();
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}
}
