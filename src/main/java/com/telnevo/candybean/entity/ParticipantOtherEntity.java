/*
 * Carries one ParticipantOtherItem as data beside BackEntity's members; getData returns null until
 * setData is called.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.ParticipantOtherItem;

public class ParticipantOtherEntity  extends BackEntity{
    private ParticipantOtherItem data;

    public ParticipantOtherItem getData() {
        return data;
    }

    public void setData(ParticipantOtherItem data) {
        this.data = data;
    }
}
