/*
 * Wraps one int flag, isAttention, with a getter and setter; an unset value reads 0.
 */
package com.telnevo.candybean.item;

public class IsAttention {
   private int isAttention;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
