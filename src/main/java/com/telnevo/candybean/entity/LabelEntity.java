/*
 * Carries one LabelData as data on a BackEntity subclass; null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.LabelData;

public class LabelEntity extends BackEntity{
    private LabelData data;

    public LabelData getData() {
        return data;
    }

    public void setData(LabelData data) {
        this.data = data;
    }
}
