/*
 * Grid adapter over Label items that shows each name in a checkable cell. Selection lives in each
 * Label's isSelect flag (1 means selected), not in the views, so every redraw rebuilds the checked
 * state from the data. Clicks reach setItemChecked through LabelClickListener, which caps
 * selections at maxSelect. getSelectedLabels joins the selected names for requests and intents.
 */
package com.telnevo.candybean.activity.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseListAdapter;
import com.telnevo.candybean.item.Label;
import com.telnevo.candybean.util.ShowUtil;

class LabelGridAdapter<T> extends BaseListAdapter<T> {
	
	final SelectActivity activity;
	
	/**
	 * Defaults to 0 until a loader calls setMaxSelect, and with 0 no item can be selected. The
	 * loaders use 1 for attributes and 3 for labels.
	 */
	private int maxSelect;

	public LabelGridAdapter(SelectActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent,
			LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.item_select_grid, null);
		CheckedTextView textView = (CheckedTextView) view.findViewById(R.id.item_grid_text);
		Label entity = (Label) getItem(position);
		textView.setText(entity.getName());
		textView.setOnClickListener(new LabelClickListener(this, position));
		if (entity.getIsSelect() == 1) {
			textView.setChecked(true);
		} else {
			textView.setChecked(false);
		}
		return view;
	}

	public void setItemChecked(int position, int select) {
		if (select == 1) {
			int number = 0;
			for (int i = 0; i < items.size(); i++) {
				Label label = (Label) items.get(i);
				if (label.getIsSelect() == 1) {
					number++;
				}
			}
			// With maxSelect 3 and three already selected, number is 3, so the toast shows and the
			// item stays unselected. If more than maxSelect are already selected, neither branch
			// runs and the click does nothing. Deselecting is never limited.
			if (number < this.maxSelect) {
				Label entity = (Label) items.get(position);
				entity.setIsSelect(select);
			} else if (number == this.maxSelect) {
				ShowUtil.showShortToast(activity.context, "最多选择" + this.maxSelect + "个类型");
			}
		} else {
			Label entity = (Label) items.get(position);
			entity.setIsSelect(select);
		}
		// Runs even when a selection is refused, so the cell is redrawn from its unchanged flag.
		notifyDataSetChanged();
	}
	
	public void setMaxSelect(int max) {
		this.maxSelect = max;
	}
	
	/**
	 * Example: "A" and "C" selected gives "A,C", and a null or empty list gives "".
	 */
	public String getSelectedLabels() {
		if (items == null || items.size() == 0) return "";
		String names = "";
		for (T item : items) {
			Label entity = (Label) item;
			if (entity.getIsSelect() == 1) {
				names += entity.getName() + ",";
			}
		}
		try {
			// With nothing selected, names is empty, both sides equal -1 and substring(0, -1)
			// throws. The empty catch then leaves names as "".
			if (names.lastIndexOf(",") == names.length() - 1) {
				names = names.substring(0, names.lastIndexOf(","));
			}
		} catch (Exception e) {}
		return names;
	}

}
