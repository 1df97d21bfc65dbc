/*
 * Wraps one LiveVipItem as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.LiveVipItem;

public class LiveVipEntity extends BackEntity{
    private LiveVipItem data;

    public LiveVipItem getData() {
        return data;
    }

    public void setData(LiveVipItem data) {
        this.data = data;
    }
}
