/*
 * Carries one Semaillist as the data payload of a BackEntity subclass; null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.Semaillist;

public class SemailEntity extends BackEntity {
    private Semaillist data;

    public Semaillist getData() {
        return data;
    }

    public void setData(Semaillist data) {
        this.data = data;
    }
}
