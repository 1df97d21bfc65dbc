/*
 * Groups an int result with two independent lists, one of Contact and one of Bat, each set and
 * read on its own.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class FrendsItem {
    /**
     * A new instance reads 0 here, so an unset result cannot be told apart from a stored 0.
     */
    private int result;
    private ArrayList<Contact> linkous;
    private ArrayList<Bat> advice;
    public int getResult() {
        return result;
    }
    public void setResult(int result) {
        this.result = result;
    }
    public ArrayList<Contact> getLinkous() {
        return linkous;
    }
    public void setLinkous(ArrayList<Contact> linkous) {
        this.linkous = linkous;
    }
    public ArrayList<Bat> getAdvice() {
        return advice;
    }
    public void setAdvice(ArrayList<Bat> advice) {
        this.advice = advice;
    }
}
