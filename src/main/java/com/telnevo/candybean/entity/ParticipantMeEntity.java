/*
 * Wraps one ParticipantMeItem as the data payload of a BackEntity subclass; null until setData
 * runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.ParticipantMeItem;

public class ParticipantMeEntity extends BackEntity {
    private ParticipantMeItem data;

    public ParticipantMeItem getData() {
        return data;
    }

    public void setData(ParticipantMeItem data) {
        this.data = data;
    }
}
