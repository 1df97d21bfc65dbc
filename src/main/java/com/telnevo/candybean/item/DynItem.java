/*
 * Carries a list of DY entries, an int page count and a separate String, each with a plain getter
 * and setter; a new instance has the list and the String null and the count 0.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class DynItem {
    private ArrayList<DY> dynamic;
    private  int pageCount;
    private String myDynamic;

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public ArrayList<DY> getDynamic() {
        return dynamic;
    }

    public void setDynamic(ArrayList<DY> dynamic) {
        this.dynamic = dynamic;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getMyDynamic() {
        return myDynamic;
    }

    public void setMyDynamic(String myDynamic) {
        this.myDynamic = myDynamic;
    }
}
