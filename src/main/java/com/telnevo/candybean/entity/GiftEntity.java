/*
 * Holds one GiftItem as data beside BackEntity's members; getData returns null until setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.GiftItem;

/**
 * @Description: 礼物列表实体
 */
public class GiftEntity extends BackEntity {
    private GiftItem data;

    public GiftItem getData() {
        return data;
    }

    public void setData(GiftItem data) {
        this.data = data;
    }
}
