/*
 * Holds one record that links two UserInfo objects, promoter and accept, with int option flags, a
 * schedule list, a Gift, contact text and timing values, each exposed by a plain getter and
 * setter. No method reads or changes more than its own field, so no call order is needed and the
 * fields can be filled in any order. Object fields start null, and int and long fields start at 0,
 * until they are set.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class General {
    private String id;
    /**
     * promoter and accept are separate fields of the same type; setting one leaves the other
     * untouched, and a caller may pass the same object to both.
     */
    private UserInfo promoter;
    private UserInfo accept;
    private int trusteeship;
    private int automatic;
    private String createDate;//发起时间
    private int mode;//发起方式
    private int meet;//是否允许见面
    private int communication;//是否允许沟通
    /**
     * The getter hands back this same list, so adding to it changes the record; it is null, not
     * empty, until setSchedule is called.
     */
    private ArrayList<Schedule> schedule;//行程安排
    private Gift gift;
    private int evidence;
    private int customStruts;//最近一次是否要看托管状态
    private String appointmentId;
    private int  isCountdown;//是否要显示时间
    private String contact;//联系方式
    /**
     * time is a long kept apart from the String createDate; no code here derives one from the
     * other, so a caller that updates one must set the other itself.
     */
    private long time;
     public String getContact() {
         return contact;
     }
     public void setContact(String contact) {
         this.contact = contact;
     }
     public int getAutomatic() {
         return automatic;
     }
     public void setAutomatic(int automatic) {
         this.automatic = automatic;
     }
     public Gift getGift() {
         return gift;
     }
     public void setGift(Gift gift) {
         this.gift = gift;
     }
     public ArrayList<Schedule> getSchedule() {
         return schedule;
     }
     public void setSchedule(ArrayList<Schedule> schedule) {
         this.schedule = schedule;
     }
     public int getEvidence() {
         return evidence;
     }
     public void setEvidence(int evidence) {
         this.evidence = evidence;
     }

     public String getId() {
         return id;
     }

     public void setId(String id) {
         this.id = id;
     }

     public UserInfo getPromoter() {
         return promoter;
     }

     public void setPromoter(UserInfo promoter) {
         this.promoter = promoter;
     }

     public UserInfo getAccept() {
         return accept;
     }

     public void setAccept(UserInfo accept) {
         this.accept = accept;
     }

     public int getCustomStruts() {
         return customStruts;
     }

     public void setCustomStruts(int customStruts) {
         this.customStruts = customStruts;
     }

     public int getTrusteeship() {
         return trusteeship;
     }

     public void setTrusteeship(int trusteeship) {
         this.trusteeship = trusteeship;
     }

     public String getCreateDate() {
         return createDate;
     }

     public void setCreateDate(String createDate) {
         this.createDate = createDate;
     }

     public int getMode() {
         return mode;
     }

     public void setMode(int mode) {
         this.mode = mode;
     }

     public int getMeet() {
         return meet;
     }

     public void setMeet(int meet) {
         this.meet = meet;
     }

     public int getCommunication() {
         return communication;
     }

     public void setCommunication(int communication) {
         this.communication = communication;
     }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public int getIsCountdown() {
        return isCountdown;
    }

    public void setIsCountdown(int isCountdown) {
        this.isCountdown = isCountdown;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
