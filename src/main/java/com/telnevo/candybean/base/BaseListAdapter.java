/*
 * Generic BaseAdapter backed by the items list. getCount, getItem and getView read that list, and
 * each mutator updates it and calls notifyDataSetChanged so the attached list redraws. Row views
 * come from the subclass getItemView, which receives an inflater built from the constructor's
 * context.
 */
package com.telnevo.candybean.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	public ArrayList<T> items = new ArrayList<T>();
	private LayoutInflater inflater = null;
	/**
	 * Holds the last batch passed to addItems (the caller's own list), or items itself after
	 * clearItems or removeItem; setItems leaves it unchanged.
	 */
	public ArrayList<T> currentItems;

	public BaseListAdapter(Activity activity) {
		inflater = LayoutInflater.from(activity);
	}

	public BaseListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public ArrayList<T> getItems() {
		return items;
	}

	public void addItems(ArrayList<T> newItems) {
		if (newItems != null) {
			items.addAll(newItems);
			// Example: with 10 items, adding 5 makes getCount 15 while currentItems holds just
			// those 5.
			currentItems = newItems;
			notifyDataSetChanged();
		}
	}

	public void clearItems() {
		items.clear();
		currentItems = items;
		notifyDataSetChanged();
	}

	public void setItems(ArrayList<T> newItems) {
		if (newItems != null) {
			items.clear();
			items.addAll(newItems);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int presition) {
		return presition;
	}

	public void removeItem(int position) {
		// position must also be below getCount, since ArrayList.remove throws for larger values.
		if(position >= 0){
			items.remove(position);
			currentItems = items;
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent, inflater);
	}

	protected abstract View getItemView(int position, View convertView,
			ViewGroup parent, LayoutInflater inflater);

}
