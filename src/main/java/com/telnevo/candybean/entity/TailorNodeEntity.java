/*
 * Carries one Custom instance as data on a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.Custom;

public class TailorNodeEntity extends BackEntity {
    private Custom data;

    public Custom getData() {
        return data;
    }

    public void setData(Custom data) {
        this.data = data;
    }
}
