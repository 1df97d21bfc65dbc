/*
 * Wraps one PersonalTailorItem as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.PersonalTailorItem;

public class PersonalTailorEntity extends BackEntity {
    private PersonalTailorItem data;

    public PersonalTailorItem getData() {
        return data;
    }

    public void setData(PersonalTailorItem data) {
        this.data = data;
    }
}
