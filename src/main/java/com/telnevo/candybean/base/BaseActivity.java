/*
 * Abstract base for the app's screens. onCreate locks portrait, registers the activity with
 * InernationalApp (undone in onDestroy), drops the title bar and sets the subclass layout. It then
 * runs initOptions, initView, setListener and initData in that order. Subclasses also get a single
 * reusable ProgressDialog and three selection dialogs whose listener classes write back into this
 * activity's fields (spinner, aler_Dialog, dialog and the static dialog_pos). Static helpers
 * convert a drawable to a bitmap and scale bitmaps.
 */
package com.telnevo.candybean.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telnevo.candybean.InernationalApp;
import com.telnevo.candybean.R;
import com.telnevo.candybean.dialog.ChoiceDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activiy抽象父类
 * 
 */
public abstract class BaseActivity extends FragmentActivity {

	
    /**
     * Both context and act point at this activity once onCreate assigns them, before the init
     * hooks run; until then they are null.
     */
    public Context context;
    private Spinner spinner1;
    private Button dialog_button_ok;
    public Activity act;
    public File tempFile;
    /**
     * Static, so it is shared by every BaseActivity instance; ListItemClickListener stores here
     * the row index last picked in showSudokuListDialog.
     */
    public static int dialog_pos = 0;
    public ListView set_listview;
    /**
     * Holds the Items entry last selected in the dialog() spinner, written by
     * SpinnerSelectListener; null before any selection event.
     */
    public String spinner;
    public Button btqd;
    /**
     * Kept as a field so ListItemClickListener can dismiss the list dialog after a row is picked.
     */
    public Dialog aler_Dialog;
    /**
     * The popup built by dialog(); DismissClickListener dismisses whatever this field holds at
     * click time.
     */
    public Dialog dialog;
    Bundle mSavedInstanceState;
    /**
     * Created lazily and shared by every showWaiting variant, so the variant that creates it fixes
     * its message and cancelability for later calls.
     */
    public ProgressDialog dialogView =null;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void initData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	  super.onCreate(savedInstanceState);
          // Kept for subclasses via getSavedInstanceState; null on a fresh start.
          this.mSavedInstanceState = savedInstanceState;
          // 强制为竖屏
          this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          // Paired with removeActivity in onDestroy.
          InernationalApp.getInstance().addActivity(this);

          // requestWindowFeature must come before setContentView; Android throws if a feature is
          // requested after content has been added.
          requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
          setContentView(getLayoutId());
          // act and context are assigned before the hooks below, so subclass initView, setListener
          // and initData can use them; initData runs last, after listeners are attached.
          act = this;
          context = act;
          initOptions();
          initView();
          setListener();
          initData();
    	
    }

    protected Bundle getSavedInstanceState() {
        return this.mSavedInstanceState;
    }

    /**
     * 通用返回键操作
     */
    public void back(View v) {
        // Only the view with id head_back finishes the activity; the public single-View-parameter
        // signature is the one android:onClick in layout XML expects.
        if (v.getId() == R.id.head_back) {
            finish();
        }
    }


    // 加载框
    public void showWaiting() {
        // One dialog is reused; if it is already showing it is dismissed and shown again rather
        // than stacking a second one.
        if(dialogView == null){
            dialogView =new ProgressDialog(act);
        }
        if(dialogView.isShowing()){
            dialogView.dismiss();
        }
        dialogView.show();
    }
    
    protected void showWaiting(String str) {
    	// The message is applied only when this call creates the dialog; an existing dialogView
    	// keeps whatever message it already had.
    	if(dialogView == null){
    	 dialogView =new ProgressDialog(act);
    	 dialogView.setMessage(str);
       }
       if(dialogView.isShowing()){
           dialogView.dismiss();
       }
       dialogView.show();
	}
    
    public void showWaitingCantCancle() {
        if(dialogView == null){
            dialogView =new ProgressDialog(act);
            // Non-cancelable means Back cannot dismiss it, so the caller has to call hideDialog.
            dialogView.setCancelable(false);
            dialogView.setMessage("上传中，请耐心等待");
        }
        if(dialogView.isShowing()){
            dialogView.dismiss();
        }
        dialogView.show();
    }
    protected void showWaitingCantCancle(String str) {
    	if(dialogView == null){
    		dialogView =new ProgressDialog(act);
    		dialogView.setCancelable(false);
    		dialogView.setMessage(str);
    	}
    	if(dialogView.isShowing()){
    		dialogView.dismiss();
    	}
    	dialogView.show();
    }
   
    
    public void hideDialog() {
        // Skips dismiss while the activity is finishing; the dialog object is kept for the next
        // showWaiting.
        if (dialogView!=null&&!isFinishing()) {
            dialogView.dismiss();
        }
    }

    /* 销毁资源 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        InernationalApp.getInstance().removeActivity(this);
    }
    
    
    /**
     * The list view is looked up in the activity window, not the dialog. spinner1 and
     * dialog_button_ok are the dialog's own.
     */
    public void dialog(final String[] Items){
  		
  		// Each call builds a new Dialog styled with R.style.Dialog_Fullscreen and overwrites the
  		// dialog field.
  		dialog=new Dialog(BaseActivity.this,R.style.Dialog_Fullscreen);
  		dialog.setContentView(R.layout.common_dialog_pop);
  		spinner1 = (Spinner) dialog.findViewById(R.id.spinner1);
  		dialog_button_ok = (Button) dialog.findViewById(R.id.dialog_button_ok);
  		 final ListView set_listview = (ListView)getWindow().findViewById(R.id.set_listview);
          final Window window=dialog.getWindow();
          Display d = getWindowManager().getDefaultDisplay();
  		  WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the display width, truncated to int: a 1080-pixel-wide display gives
            // 864.
            lp.width = (int) (d.getWidth() * 0.8);
            window.setAttributes(lp);


            dialog.show();
  		// Listeners are attached after show; the chosen value stays in the spinner field once OK
  		// has dismissed the dialog.
  		spinner1.setOnItemSelectedListener(new SpinnerSelectListener(this, Items));
  		dialog_button_ok.setOnClickListener(new DismissClickListener(this));
    }
    
    public void showSudokuListDialog(final String[] result, final TextView tv){
        // Copies the array into a list for ArrayAdapter; an empty array gives an empty list.
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < result.length; i++) {
            items.add(result[i]);
        }
        AlertDialog.Builder alerBuuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater=LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.common_spinner, null);
        alerBuuilder.setView(view);
        alerBuuilder.setCancelable(true);
        // show() creates and displays the dialog in one step; the returned reference is stored so
        // the row listener can dismiss it.
        aler_Dialog = alerBuuilder.show();
        aler_Dialog.setCanceledOnTouchOutside(true);
        ListView listView= (ListView) view.findViewById(R.id.spinner_listview);
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, items);
        listView.setAdapter(mAdapter);
        // A row click writes that row's text into tv, records its index in the static dialog_pos
        // and closes the dialog.
        listView.setOnItemClickListener(new ListItemClickListener(this, tv, items));
    }
    protected void showPopDialog(final String[] choices, final TextView textView) {
        ChoiceDialog choiceDialog = new ChoiceDialog(this, choices);
        choiceDialog.showDialog();
        View view = choiceDialog.getConfirmButton();
        // The confirm button listener is installed after showDialog; it copies the ChoiceDialog
        // selection into textView and dismisses the dialog.
        view.setOnClickListener(new PopDialogClickListener(this, textView, choiceDialog));
    }

    /**
     * 实现ImageLoader的配置
     */
    private void initOptions() {
        // IN_SAMPLE_POWER_OF_2 downsamples by powers of two and RGB_565 uses 2 bytes per pixel
        // instead of 4, keeping decoded images small; this runs on every onCreate.
        ImageScaleType scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc().imageScaleType(scaleType).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        InernationalApp.initImageLoader(this, options);
    }
    

    /**
     * drawable 转换成bitmap
     * 
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Needs a positive intrinsic size: drawables without one report -1, and
        // Bitmap.createBitmap rejects non-positive dimensions.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Keeps alpha with ARGB_8888 unless the drawable reports itself opaque, in which case
        // RGB_565 halves the memory.
        Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
                : Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw so the drawable fills exactly the new bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
    
    /**
     * 放大缩小图片
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) { 
      // 获取这个图片的宽和高 
      float width = bitmap.getWidth(); 
      float height = bitmap.getHeight(); 
      // 创建操作图片用的matrix对象 
      Matrix matrix = new Matrix(); 
      // 计算宽高缩放率 
      float scaleWidth = ((float) newWidth) / width; 
      float scaleHeight = ((float) newHeight) / height; 
      // 缩放图片动作 
      matrix.postScale(scaleWidth, scaleHeight); 
      // Builds the result from the full source area with filtering on; the source bitmap is not
      // recycled here.
      Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, (int)width, 
    		  (int)height, matrix, true); 
      return bitmap2 ; 
      } 

}
