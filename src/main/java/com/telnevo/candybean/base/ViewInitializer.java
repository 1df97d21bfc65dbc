package com.telnevo.candybean.base;

/**
 * Fragment基类实现的初始化约束
 * 约束子类重写initView() 、setListener() 、initData()
 * 
 */
public interface ViewInitializer {

	/**
	 * 提供layoutID
	 * @return
	 */
	public int getLayoutId();

	/**
	 * 初始化视图
	 */
	public void initView();

	/**
	 * 设置监听
	 *  
	 */
	public void setListener();

	/**
	 * 操作数据
	 */
	public void initData();

    /**
     * BaseFragment calls this before initView on every setup.
     */
    void initOptions();
}
