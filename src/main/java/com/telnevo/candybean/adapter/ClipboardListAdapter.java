/*
 * Shows a fixed array of strings as list rows, one row per element, and reuses inflated rows
 * through a holder stored in each row's tag. Each bind attaches new listeners that carry the row's
 * position. The button gets a listener built from the adapter and that position. A tap on the row
 * body opens a dialog with that item's full text.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnevo.candybean.R;

public class ClipboardListAdapter extends BaseAdapter{
	
	/**
	 * This is the backing array for getCount and getView, and the click listeners read it through
	 * the position they hold.
	 */
	public String[]items;
	Activity activity;
	Context context;
	public ClipboardManager clipboardManager;
	private LayoutInflater inflater;
	
	public ClipboardListAdapter(String[] results, Context context,ClipboardManager clipboardManager,Activity activity) {
		this.clipboardManager=clipboardManager;
		this.activity=activity;
		this.items = results;
		this.context = context;
		Log.i("1",String.valueOf(results.length));
		inflater=LayoutInflater.from(this.context);
		Log.i("1",String.valueOf(results.length));
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// The array index serves as the row ID.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Replaces the manager passed to the constructor with the system clipboard service on
		// every bind.
		clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipboardItemHolder holder=null;
		if(convertView==null){
			Log.i("a", "a");
			convertView=inflater.inflate(R.layout.ymlistitem, null, false);
			Log.i("a", "a");
			holder=new ClipboardItemHolder(this);
			convertView.setTag(holder);
			holder.textView=(TextView)convertView.findViewById(R.id.ymtext);
			holder.button=(Button)convertView.findViewById(R.id.ymbutton);
			holder.layout=(RelativeLayout)convertView.findViewById(R.id.ymlinear);
		}else{
			holder=(ClipboardItemHolder)convertView.getTag();
		}
		
		holder.textView.setText(items[position]);
		// Listeners are rebuilt on every bind, not only at inflation, because a recycled row now
		// shows a different position.
		holder.button.setOnClickListener(new ItemButtonClickListener(this,position));
		holder.layout.setOnClickListener(new ItemDetailClickListener(this,position));
		
		return convertView;
		
	}
	
}
