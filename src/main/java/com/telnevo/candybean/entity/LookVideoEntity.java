/*
 * Wraps one LookItem as data on a BackEntity subclass; null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.LookItem;

public class LookVideoEntity extends BackEntity{
    private LookItem data;

    public LookItem getData() {
        return data;
    }

    public void setData(LookItem data) {
        this.data = data;
    }
}
