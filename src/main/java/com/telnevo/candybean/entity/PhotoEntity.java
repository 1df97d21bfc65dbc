/*
 * Carries one PhotoItem as the data payload of a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.PhotoItem;

public class PhotoEntity extends BackEntity{

    private PhotoItem data;

    public PhotoItem getData() {
        return data;
    }

    public void setData(PhotoItem data) {
        this.data = data;
    }
}
