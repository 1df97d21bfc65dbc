/*
 * Holds two parallel sets of account fields, one with the suffix 1 and one with the suffix 2, each
 * with the same nine members: area, birthday, desire, id, nickname, password, sex, stature and
 * mobile. The two sets are fully independent: no method copies or compares between them, so
 * setting a field with suffix 1 never changes its counterpart with suffix 2. Getters return
 * exactly what was set, with String fields null and int fields 0 until they are assigned.
 */
package com.telnevo.candybean.item;

public class Infos {
    private String area1;
    private String birthday1;
    private String desire1;
    private int id1;
    private String nickname1;
    private String password1;
    private String sex1;
    /**
     * stature1 is an int while birthday1 is a String; neither is parsed or range-checked, so any
     * int, including 0 or a negative value, is stored as given.
     */
    private int stature1;
    private String mobile1;

    public int getId1() {
        return id1;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public String getBirthday1() {
        return birthday1;
    }

    public void setBirthday1(String birthday1) {
        this.birthday1 = birthday1;
    }

    public int getStature1() {
        return stature1;
    }

    public void setStature1(int stature1) {
        this.stature1 = stature1;
    }

    public String getSex1() {
        return sex1;
    }

    public void setSex1(String sex1) {
        this.sex1 = sex1;
    }

    public String getArea1() {
        return area1;
    }

    public void setArea1(String area1) {
        this.area1 = area1;
    }

    public String getDesire1() {
        return desire1;
    }

    public void setDesire1(String desire1) {
        this.desire1 = desire1;
    }

    public String getNickname1() {
        return nickname1;
    }

    public void setNickname1(String nickname1) {
        this.nickname1 = nickname1;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    /**
     * The second set mirrors the first member for member, with the same types and the same plain
     * accessor pattern.
     */
    private String area2;
    private String birthday2;
    private String desire2;
    /**
     * id2 defaults to 0 like id1, so an unset id reads the same as a stored 0.
     */
    private int id2;
    private String nickname2;
    private String password2;
    private String sex2;
    private int stature2;
    private String mobile2;

    public int getId2() {
        return id2;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public String getBirthday2() {
        return birthday2;
    }

    public void setBirthday2(String birthday2) {
        this.birthday2 = birthday2;
    }

    public int getStature2() {
        return stature2;
    }

    public void setStature2(int stature2) {
        this.stature2 = stature2;
    }

    public String getSex2() {
        return sex2;
    }

    public void setSex2(String sex2) {
        this.sex2 = sex2;
    }

    public String getArea2() {
        return area2;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public String getDesire2() {
        return desire2;
    }

    public void setDesire2(String desire2) {
        this.desire2 = desire2;
    }

    public String getNickname2() {
        return nickname2;
    }

    public void setNickname2(String nickname2) {
        this.nickname2 = nickname2;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }
}
