/*
 * Wraps one FrendsItem as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.FrendsItem;

public class FrendsEntity extends BackEntity{
    private FrendsItem data;

    public FrendsItem getData() {
        return data;
    }

    public void setData(FrendsItem data) {
        this.data = data;
    }
}
