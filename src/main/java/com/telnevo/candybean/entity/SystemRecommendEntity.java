/*
 * Wraps a SystemRecommendItem as BackEntity data.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.SystemRecommendItem;

/**
 * @Description: 系统邀请实体
 */
public class SystemRecommendEntity extends BackEntity {

    /**
     * Package-private, so classes in this package can read or replace it without the accessors.
     */
    SystemRecommendItem data;

    public SystemRecommendItem getData() {
        return data;
    }

    public void setData(SystemRecommendItem data) {
        this.data = data;
    }
}
