/*
 * Carries one VideoItem as data on a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.VideoItem;

public class VideoEntity extends BackEntity{
    private VideoItem data;

    public VideoItem getData() {
        return data;
    }

    public void setData(VideoItem data) {
        this.data = data;
    }
}
