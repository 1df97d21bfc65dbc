/*
 * Holds three String answers, isSmoking, isDrinkWine and restTime, and implements Serializable so
 * that whole instances can be written through Java serialization.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

public class LivingCondition implements Serializable {
    /**
     * Although named like flags, these fields are Strings, so callers compare text, and each one
     * is null until set.
     */
    private String isSmoking;
    private String isDrinkWine;
    private String restTime;

    public String getIsSmoking() {
        return isSmoking;
    }

    public void setIsSmoking(String isSmoking) {
        this.isSmoking = isSmoking;
    }

    public String getIsDrinkWine() {
        return isDrinkWine;
    }

    public void setIsDrinkWine(String isDrinkWine) {
        this.isDrinkWine = isDrinkWine;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }
}
