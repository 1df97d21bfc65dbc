/*
 * Holds one appointment record as flat fields: ids, names, head images and mobile numbers for the
 * people involved, int codes for type, role, state and each side's response, and three long time
 * values. Each accessor reads or writes only its own field, so the record can be filled in any
 * order, and no method keeps the fields consistent with one another. Int fields start at 0 and
 * String fields at null.
 */
package com.telnevo.candybean.item;

public class NormalDate {
    /**
     * On a new instance type and ctype both read 0, which is neither of the values their comments
     * list.
     */
    private int type;//类型:1=自然约会，2=场景约会
    /**
     * rid and sid are plain int ids; nothing here links them to rname, rhead, sname or shead, each
     * of which is set separately.
     */
    private int rid;
    private int id;//约会ID
    private String icon;
    private String rhead;//约会人头像
    /**
     * time, starttime and lasttime are all longs stored independently; no code here derives one
     * from another or compares them.
     */
    private long time;//约会日期
    private int gid;//场景主键id
    private int state;
    private int ctype;//角色：1=邀约，2=协约
    private String rname;//约会人名字
    private String shead;//代拍手机头像
    private int sid;//代拍手机的用户id
    private String sname;//代拍手机的用户name
    private int see;//约会完成后是否看视频 0等于 不看1等于是看
    private int delay;//是否要显示时间（看视频停留时间）（距离开始多少分钟提示）
    private long starttime;
    private String linkno;//临时会话id/前台获取；
    /**
     * price is an int in this class, so it holds whole numbers only.
     */
    private int price;
    private int isupload;
    private String smobile;//代拍手机的手机号
    private String rmobile;//约会人手机号
    /**
     * raction and saction are separate fields, so setting one leaves the other at its own value
     * and both sides' responses can be held at once; each reads 0 on a new instance.
     */
    private int raction;//协约人接受邀约请求的态度(0=未处理,1=接受,2=拒绝)
    private int saction;// 陪约人接受邀约请求的态度(0=未处理,1=接受,2=拒绝)
    private long lasttime;
    private int isfriend;//是否是好友
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public int getSee() {
        return see;
    }

    public void setSee(int see) {
        this.see = see;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getLinkno() {
        return linkno;
    }

    public void setLinkno(String linkno) {
        this.linkno = linkno;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsupload() {
        return isupload;
    }

    public void setIsupload(int isupload) {
        this.isupload = isupload;
    }

    public String getSmobile() {
        return smobile;
    }

    public void setSmobile(String smobile) {
        this.smobile = smobile;
    }

    public String getRmobile() {
        return rmobile;
    }

    public void setRmobile(String rmobile) {
        this.rmobile = rmobile;
    }

    public int getSaction() {
        return saction;
    }

    public void setSaction(int saction) {
        this.saction = saction;
    }

    public int getRaction() {
        return raction;
    }

    public void setRaction(int raction) {
        this.raction = raction;
    }

    public long getLasttime() {
        return lasttime;
    }

    public void setLasttime(long lasttime) {
        this.lasttime = lasttime;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getShead() {
        return shead;
    }

    public void setShead(String shead) {
        this.shead = shead;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getRhead() {
        return rhead;
    }

    public void setRhead(String rhead) {
        this.rhead = rhead;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
