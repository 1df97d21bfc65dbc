/*
 * Wraps one int flag, isFanes, which reads 0 until set.
 */
package com.telnevo.candybean.item;

public class Fanes {
    private int isFanes;

    public int getIsFanes() {
        return isFanes;
    }

    public void setIsFanes(int isFanes) {
        this.isFanes = isFanes;
    }
}
