/*
 * Carries one OnedetailItem as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.OnedetailItem;

public class OneDetailEntity extends BackEntity{
    private OnedetailItem data;

    public OnedetailItem getData() {
        return data;
    }

    public void setData(OnedetailItem data) {
        this.data = data;
    }
}
