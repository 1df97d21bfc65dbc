/*
 * Carries one LogIteam as the data payload of a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.LogIteam;

public class LogEntity extends BackEntity{
    private LogIteam data;

    public LogIteam getData() {
        return data;
    }

    public void setData(LogIteam data) {
        this.data = data;
    }
}
