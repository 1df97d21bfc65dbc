/*
 * Sets a ListView or ExpandableListView to the summed height of all its rows. Each method builds
 * every row view through the adapter, measures it with no size limits, adds the divider space and
 * writes the total into the list's layout params.
 */
package com.telnevo.candybean.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class UIUtils {
	public static void setListViewHeight(ListView listview){
		ListAdapter adapter=listview.getAdapter();
		// With no adapter there is nothing to measure, so the height is left as it is.
		if(adapter==null){
			return;
		}
		//计算单个item的高度
		int totalheight=0;
		for(int i=0;i<adapter.getCount();i++){
			// No convertView is passed, so each row is a fresh view and the work grows with the
			// item count.
			View item=adapter.getView(i, null, listview);
			
			// UNSPECIFIED specs let each row report its natural height regardless of the list
			// width.
			item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			totalheight+=item.getMeasuredHeight();
		}
		
		//改变layoutparams
		ViewGroup.LayoutParams params=listview.getLayoutParams();
		// Dividers sit only between rows: 3 rows of 50 with divider 1 give 150 + 2 = 152; an empty
		// adapter gives minus one divider height.
		params.height=totalheight+(listview.getDividerHeight()*(adapter.getCount()-1));
		listview.setLayoutParams(params);
	}
	
	public  static void setExListViewHeight(ExpandableListView listview){
		ExpandableListAdapter adapter=listview.getExpandableListAdapter();
		if(adapter==null){
			return;
		}
		//计算单个item的高度
		int totalheight=0;
		for(int i=0;i<adapter.getGroupCount();i++){
			// Groups are measured as collapsed, and the children of every group are summed
			// whatever that group's expanded state is.
			View groupitem = adapter.getGroupView(i, false, null, null);
			groupitem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			int groupheight=groupitem.getMeasuredHeight();
			System.out.println("group"+groupitem.getMeasuredHeight());
			int childcount =adapter.getChildrenCount(i);
			int childheigh=0;
			for(int j=0;j<childcount;j++){
				// isLastChild is true only for the final child, so its view can be drawn as the
				// last row.
				View chilitem=adapter.getChildView(i, j, j!=childcount-1, null, null);
				chilitem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				childheigh+=chilitem.getMeasuredHeight();
				System.out.println("child"+chilitem.getMeasuredHeight());
			}
			// Group height is added once per group, and dividers are counted only between
			// children. For a group of 40 with children 30+30 and divider 2, this adds 40+60+2
			// = 102.
			totalheight=totalheight+groupheight+childheigh+(listview.getDividerHeight()*(adapter.getChildrenCount(i)-1));
		}
		System.out.println("totalHeight"+totalheight);
		//改变layoutparams
		ViewGroup.LayoutParams params=listview.getLayoutParams();
		// Unlike setListViewHeight, no divider space is added between groups here.
		params.height=totalheight;
		listview.setLayoutParams(params);
	}

}
