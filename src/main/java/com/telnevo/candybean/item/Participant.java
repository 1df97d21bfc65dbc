/*
 * Holds one signup record: int ids for the entry, the user, the linked person and the invitation;
 * names, head images and a mobile number as Strings; two session strings; int status codes; and a
 * double price. Each accessor touches only its own field, so nothing keeps state and onestate in
 * agreement, or linkno and olinkno.
 */
package com.telnevo.candybean.item;

public class Participant {
    private int id;//邀约报名人的id
    private int uid;
    private int puid;//邀约报名的约会人的id
    private int oid;//邀约id
    private String phead;//陪约人头像
    private String pname;//陪约人名字
    private String shead;//协约人头像
    private String sname;//协约人姓名
    /**
     * friend is an int, not a boolean, so any int is accepted; a new instance reads 0.
     */
    private int friend;//是否是好友
    private int see;//约会完成后是否看视频 0等于 不看1等于是看
    private int delay;//是否要显示时间（看视频停留时间）
    /**
     * linkno and olinkno are two separate Strings; setting one never fills the other.
     */
    private String linkno;//临时会话id/前台获取；
    private String olinkno;//临时会话id/前台获取；
    private int type;//比如出游，学习，工作。
    private String pmobile;//陪约手机号码
    /**
     * onestate and state both start at 0 on a new instance and change only through their own
     * setters.
     */
    private int onestate;//陪约人状态
    private int state;//协约状态 (0=未处理,1=接授,2=拒绝,3=开始,4=结束,5=完成)
    private String icon;
    /**
     * price is a double here, so it can hold fractions, and binary floating point may show values
     * such as 0.1 inexactly.
     */
    private double price;

    public String getOlinkno() {
        return olinkno;
    }

    public void setOlinkno(String olinkno) {
        this.olinkno = olinkno;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSee() {
        return see;
    }

    public void setSee(int see) {
        this.see = see;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getShead() {
        return shead;
    }

    public void setShead(String shead) {
        this.shead = shead;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getPhead() {
        return phead;
    }

    public void setPhead(String phead) {
        this.phead = phead;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public int getPuid() {
        return puid;
    }

    public void setPuid(int puid) {
        this.puid = puid;
    }

    public String getLinkno() {
        return linkno;
    }

    public void setLinkno(String linkno) {
        this.linkno = linkno;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPmobile() {
        return pmobile;
    }

    public void setPmobile(String pmobile) {
        this.pmobile = pmobile;
    }

    public int getOnestate() {
        return onestate;
    }

    public void setOnestate(int onestate) {
        this.onestate = onestate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }
}
