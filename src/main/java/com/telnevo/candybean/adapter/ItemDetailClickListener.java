/*
 * Opens a dialog with the clicked clipboard item's full text, then resizes and repositions it
 * relative to the screen.
 */
package com.telnevo.candybean.adapter;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.telnevo.candybean.dialog.ItemTextDialog;

class ItemDetailClickListener
	implements android.view.View.OnClickListener
	{
	
	final ClipboardListAdapter adapter;
		
		private final int position;
		
	
	ItemDetailClickListener(ClipboardListAdapter adapter,int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View paramView)
	{
		ItemTextDialog dialog= new  ItemTextDialog(adapter.activity,adapter.items[position]);
		dialog.show();
		
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
	   Display d =(adapter.activity.getWindowManager().getDefaultDisplay()); //为获取屏幕宽、高
	   int width=d.getWidth();
	   int height=d.getHeight();
	   // The sizes use integer arithmetic. On a 1080 by 1920 display the dialog is 1012 wide
	   // (16200/16 truncated) and 1280 high.
	   lp.width=width*15/16; //设置dialog宽度为屏幕的*15/16
	   lp.height=height*2/3;
	   lp.x=0;  //新位置X坐标
	   lp.y=50; //新位置Y坐标
	   // The new size and offset take effect only once they are written back to the window.
	   dialog.getWindow().setAttributes(lp);
	}

}
