/*
 * Base fragment that, once the host activity exists, caches it as mContext, binds the application
 * object and the private "config" SharedPreferences, then runs initOptions, initView, setListener
 * and initData from ViewInitializer. Typed put and get helpers read and write that preferences
 * file. Visibility hints are routed to onVisible and onInvisible, with onVisible triggering
 * lazyLoad. It also offers a reusable waiting dialog, one-off progress and alert dialogs, a toast
 * helper and fragment replacement.
 */
package com.telnevo.candybean.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telnevo.candybean.InernationalApp;

import java.util.Map;

public abstract class BaseFragment extends Fragment implements ViewInitializer {

    private InernationalApp app;
    /**
     * Set by initApp in onActivityCreated; every config helper except getStringValueByConfigFile
     * dereferences it without a check, so they need that step to have run.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    public Context mContext;
    /**
     * Mirrors the latest user-visible hint; updated in setUserVisibleHint.
     */
    public boolean isVisible;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated from the subclass getLayoutId without a parent; the framework attaches the
        // returned view to the container.
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // initApp runs before the init hooks so sp, edit and the app object are ready in initView
        // and initData.
        initApp();

        // 所有的子类都重写initView和setListener 方法
         initOptions();
        initView();
        setListener();
        // 将initData 放到最后执行
        initData();

    }

    /**
     * 方法类容： 启用一个进度条dialog方法；
     * @param context Context
     * @param title String
     * @param message String
     * @return Dialog
     */
    public ProgressDialog showProgressDialog(Context context, String title,
                                             String message, boolean cancelable) {

        // Shown at once and returned so the caller can dismiss it; unlike showWaiting, each call
        // creates a new dialog.
        ProgressDialog pd = new ProgressDialog(context);
        pd.setTitle(title);
        pd.setMessage(message);
        pd.setCancelable(cancelable);
        pd.show();
        return pd;
    }

    /**
     * @param valueName
     * @param value
     * @return
     */
    public boolean putStringValueToConfigFile(String valueName,String value){
        Editor editor = getSp().edit();
        editor.putString(valueName, value);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit(); // finish update config file
    }

    /**
     * Stored with putInt under valueName; read it back with getIntegerValueByConfigFile.
     */
    public boolean putStringValueToConfigFile(String valueName,int value){
        Editor editor = getSp().edit();
        editor.putInt(valueName, value);
        return editor.commit(); // finish update config file
    }
    public boolean putBooleanValueToConfigFile(String valueName,boolean value){
        Editor editor = getSp().edit();
        editor.putBoolean(valueName, value);
        return editor.commit(); // finish update config file
    }

    /**
     *方法内容：
     * @param configvalue
     * @return
     */
    public String getStringValueByConfigFile(String configvalue){
        // The only reader that opens the config preferences itself when initApp has not run yet; a
        // missing key yields the empty string.
        if(sp==null)
            setSp(getActivity().getSharedPreferences("config", Context.MODE_PRIVATE));
        return sp.getString(configvalue, "");
    }
    public int getIntegerValueByConfigFile(String configvalue){
        // Returns -1 for a missing key, so a stored -1 looks the same as an absent one.
        return getSp().getInt(configvalue,-1);
    }

    public boolean getBooleanValueByConfigFile(String configvalue){
        // A missing key reads as false.
        return getSp().getBoolean(configvalue,false);
    }


    /**
     * postive and negative are string resource ids for the button labels; the listener parameters
     * come negative first, then positive.
     */
    public void showMyDialog(Context context, String title, String message, int postive,
                             int negative,
                             DialogInterface.OnClickListener negativeListener,
                             DialogInterface.OnClickListener positiveListener, int icon) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(message);

        dialog.setPositiveButton(postive,positiveListener);
        dialog.setNegativeButton(negative,negativeListener);

        // An icon id of 0 means no icon is set.
        if (icon != 0) {
            dialog.setIcon(icon);
        }
        dialog.show();

    }

    /**
     * 为视图设置点击事件的回掉
     */
    public void onClick(View v) {



    }
    public void showTost(String str,Context context) {
        Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
    }

    public String getUrlByParameter(Map<String, String> data, int type){
        String url = "";

        return url;
    }

    ProgressDialog dialogView =null;
    /**
     * Same single-dialog reuse as the activity version, built on mContext, which stays null until
     * onActivityCreated.
     */
    protected void showWaiting() {
        if(dialogView == null){
            dialogView =new ProgressDialog(mContext);
        }
        if(dialogView.isShowing()){
            dialogView.dismiss();
        }
        dialogView.show();
    }

    protected void hideDialog() {
        // Unlike the activity version, dismiss is not skipped while the host is finishing.
        if (dialogView!=null) {
            dialogView.dismiss();
        }
    }

    /**
     * Fragment 切换
     * @param addToBackStack(是否加入返回栈)
     * @param contain(容器ID)
     * @param fragment(要显示的fragment)
     */
    public void replaceFragment(boolean addToBackStack, int contain,
                                Fragment fragment){
        // Uses the FragmentManager this fragment belongs to, so contain must name a container that
        // manager can place fragments in.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(contain, fragment);
        // With a back-stack entry, Back reverses the replace; without one the old fragment is
        // simply removed.
        if (addToBackStack){
            fragmentTransaction.addToBackStack(null);// 将fragment加入返回栈
        }
        // commit schedules the transaction; it is not applied immediately.
        fragmentTransaction.commit();
    }

    /**
     * 初始化时为对象赋初值
     */
    public void initApp() {
        // The cast throws ClassCastException if the application is not an InernationalApp.
        app = ((InernationalApp) getActivity().getApplication());
        setSp(getActivity().getSharedPreferences("config", Context.MODE_PRIVATE));
        // This single editor is kept for getEdit callers; the put helpers open their own editors
        // instead.
        edit = getSp().edit();
        setMyApp(app);
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public SharedPreferences getSp() {
        return sp;
    }

    public void setSp(SharedPreferences sp) {
        this.sp = sp;
    }

    public InernationalApp getMyApp() {
        return app;
    }

    public void setMyApp(InernationalApp myApp) {
        this.app = myApp;
    }

    public Editor getEdit() {
        return edit;
    }

    public void setEdit(Editor edit) {
        this.edit = edit;
    }

    /**
     * 根据可见性回调onVisible()或onInvisible()
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onActivityCreated, so onVisible and lazyLoad overrides should not
        // assume views or sp exist yet.
        if(this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 当Fragment可见时回调
     */
    protected void onVisible() {
        // Default visible action; subclasses override lazyLoad to defer work until the fragment is
        // shown.
        lazyLoad();
    }

    /**
     * 延迟加载的操作，在Fragment可见时调用
     */
    protected void lazyLoad() {}

    /**
     * 当Fragment不可见时回调
     */
    protected void onInvisible() {}
}
