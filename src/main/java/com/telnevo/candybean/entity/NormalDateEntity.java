/*
 * Wraps one NormalDateItem as data on a BackEntity subclass; getData returns null until setData
 * runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.NormalDateItem;

public class NormalDateEntity extends BackEntity {
    private NormalDateItem data;

    public NormalDateItem getData() {
        return data;
    }

    public void setData(NormalDateItem data) {
        this.data = data;
    }
}
