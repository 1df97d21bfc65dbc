/*
 * Wraps one VideoDetalItem as the data payload of a BackEntity subclass; getData returns null
 * until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.VideoDetalItem;

public class ViedoDetalEntity extends BackEntity {
    private VideoDetalItem data;

    public VideoDetalItem getData() {
        return data;
    }

    public void setData(VideoDetalItem data) {
        this.data = data;
    }
}
