/*
 * Wraps one String, inward, which is null until set.
 */
package com.telnevo.candybean.item;

public class InwardItem {
 private String inward;

    public String getInward() {
        return inward;
    }

    public void setInward(String inward) {
        this.inward = inward;
    }
}
