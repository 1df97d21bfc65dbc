/*
 * Carries one UserDetalItem as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.UserDetalItem;

public class UserDetalEntity extends BackEntity{
    private UserDetalItem data;

    public UserDetalItem getData() {
        return data;
    }

    public void setData(UserDetalItem data) {
        this.data = data;
    }
}
