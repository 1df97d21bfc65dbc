/*
 * Carries one FansItem as the data payload of a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.FansItem;

public class FansEntity extends BackEntity{
    private FansItem data;

    public FansItem getData() {
        return data;
    }

    public void setData(FansItem data) {
        this.data = data;
    }
}
