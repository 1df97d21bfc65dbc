/*
 * Wraps one UploadItem as the data payload of a BackEntity subclass; null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.UploadItem;

public class UploadEntity extends BackEntity{
    private UploadItem data;

    public UploadItem getData() {
        return data;
    }

    public void setData(UploadItem data) {
        this.data = data;
    }
}
