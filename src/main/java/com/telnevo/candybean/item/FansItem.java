/*
 * Pairs a list of Fan entries with a Pagination object; both are null until set, and the getters
 * return the stored references, not copies.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class FansItem {
    private ArrayList<Fan> fanslist;
    private Pagination pagination;

    public ArrayList<Fan> getFanslist() {
        return fanslist;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setFanslist(ArrayList<Fan> fanslist) {
        this.fanslist = fanslist;
    }
}
