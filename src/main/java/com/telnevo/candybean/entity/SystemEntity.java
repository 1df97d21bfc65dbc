/*
 * Holds one SystemItem as data on a BackEntity subclass; getData returns null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.SystemItem;

/**
 * @Description: 系统消息列表
 */
public class SystemEntity extends BackEntity {
    private SystemItem data;

    public SystemItem getData() {
        return data;
    }

    public void setData(SystemItem data) {
        this.data = data;
    }
}
