/*
 * Wraps one int, isFriend, with a getter and setter; it reads 0 until set.
 */
package com.telnevo.candybean.item;

public class Friend {

    private int isFriend;

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }
}
