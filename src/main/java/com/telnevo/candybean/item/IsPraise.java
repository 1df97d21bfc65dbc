/*
 * Wraps one int, isPraise, read and written directly; a new instance reads 0.
 */
package com.telnevo.candybean.item;

public class IsPraise {
    private int isPraise;

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
