package com.telnevo.candybean.CustomWheelWidget;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {

    /**
     * @return 条目总数
     */
    int getItemsCount();

    /**
     * 返回指定索引的条目
     *
     * @param index 条目索引
     */
    String getItem(int index);

    /**
     * 指示器条目值的长度
     */
    int getMaximumLength();
}
