package com.telnevo.candybean.CustomWheelWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the adapter's items, one selected at a time; the changing listeners hear each change
 * of the current item, by the user's scroll or by setCurrentItem.
 */
public class WheelView extends NumberPicker implements NumberPicker.OnValueChangeListener {
	private WheelViewAdapter viewAdapter;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setWrapSelectorWheel(false);
		setOnValueChangedListener(this);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		int count = Math.max(viewAdapter.getItemsCount(), 1);
		String[] texts = new String[count];
		for (int i = 0; i < count; i++) {
			CharSequence text = viewAdapter instanceof AbstractWheelTextAdapter && i < viewAdapter.getItemsCount()
					? ((AbstractWheelTextAdapter) viewAdapter).getItemText(i) : "";
			texts[i] = text == null ? "" : text.toString();
		}
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(count - 1);
		setDisplayedValues(texts);
		setValue(0);
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	/** The wheel shows a fixed number of rows. */
	public void setVisibleItems(int count) {
	}

	public int getCurrentItem() {
		return getValue();
	}

	public void setCurrentItem(int index) {
		int old = getValue();
		setValue(index);
		if (old != getValue()) {
			onValueChange(this, old, getValue());
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldVal, newVal);
		}
	}
}
