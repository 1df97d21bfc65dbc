/*
 * Holds one WishGiftItem as data beside BackEntity's members; getData returns null until setData
 * is called.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.WishGiftItem;

/**
 * @Description: 礼物心愿列表实体类
 */
public class WishGiftEntity extends BackEntity {
    private WishGiftItem data;

    public WishGiftItem getData() {
        return data;
    }

    public void setData(WishGiftItem data) {
        this.data = data;
    }
}
