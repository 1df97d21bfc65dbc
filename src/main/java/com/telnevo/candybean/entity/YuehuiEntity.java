/*
 * Carries one YuehuiItem as the data payload of a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.YuehuiItem;

public class YuehuiEntity extends BackEntity{
    private YuehuiItem data;

    public YuehuiItem getData() {
        return data;
    }

    public void setData(YuehuiItem data) {
        this.data = data;
    }
}
