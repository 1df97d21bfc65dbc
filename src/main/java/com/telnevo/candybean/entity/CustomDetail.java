/*
 * Pairs a CustomSquare with an int result; unlike the other entities it does not extend
 * BackEntity.
 */
package com.telnevo.candybean.entity;

/**
 * @Description: 自定义j广场数据实体
 */
public class CustomDetail {
    private CustomSquare customSquare;

    public CustomSquare getCustomSquare() {
        return customSquare;
    }

    public void setCustomSquare(CustomSquare customSquare) {
        this.customSquare = customSquare;
    }

    /**
     * Stays 0 unless setResult is called.
     */
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
