/*
 * Wraps one GongyinItem as the data payload of a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.GongyinItem;

public class GongyinEntity extends BackEntity{
    private GongyinItem data;

    public GongyinItem getData() {
        return data;
    }

    public void setData(GongyinItem data) {
        this.data = data;
    }
}
