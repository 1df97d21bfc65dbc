/*
 * Bundles lists of VideosItem, UserInfo and CustomSquare, a second UserInfo list and two int
 * counters, each with a plain getter and setter. The lists are null and the counters 0 until they
 * are set.
 */
package com.telnevo.candybean.item;

import com.telnevo.candybean.entity.CustomSquare;

import java.util.ArrayList;

public class LiveVipItem {
    private  ArrayList<VideosItem> mrdia;
    /**
     * user and userList have the same type but are separate fields; setting one leaves the other
     * null or unchanged, and each getter returns its own stored list rather than a copy.
     */
    private ArrayList<UserInfo> user;
    private ArrayList<CustomSquare> customSquare;
    /**
     * loadMoreTimes and pageCount are independent ints; nothing here relates one to the other or
     * to the size of any list.
     */
    private int loadMoreTimes;
    private ArrayList<UserInfo> userList;
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    public int getLoadMoreTimes() {
        return loadMoreTimes;
    }

    public void setLoadMoreTimes(int loadMoreTimes) {
        this.loadMoreTimes = loadMoreTimes;
    }

    public ArrayList<CustomSquare> getCustomSquare() {
        return customSquare;
    }

    public void setCustomSquare(ArrayList<CustomSquare> customSquare) {
        this.customSquare = customSquare;
    }

    public ArrayList<UserInfo> getUser() {
        return user;
    }

    public void setUser(ArrayList<UserInfo> user) {
        this.user = user;
    }

    public ArrayList<VideosItem> getMrdia() {
        return mrdia;
    }

    public void setMrdia(ArrayList<VideosItem> mrdia) {
        this.mrdia = mrdia;
    }
}
