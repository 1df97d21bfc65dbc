/*
 * Wraps one VersionItem as the data payload of a BackEntity subclass; null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.VersionItem;

public class VersionEntity extends BackEntity {
    private VersionItem data;

    public VersionItem getData() {
        return data;
    }

    public void setData(VersionItem data) {
        this.data = data;
    }
}
