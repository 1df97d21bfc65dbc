/*
 * Carries one CustomDetail as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

/**
 * @Description: 自定义列表详情实体
 */
public class CustomDetailEntity extends BackEntity {
    private CustomDetail data;

    public CustomDetail getData() {
        return data;
    }

    public void setData(CustomDetail data) {
        this.data = data;
    }
}
