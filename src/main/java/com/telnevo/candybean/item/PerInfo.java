/*
 * Holds six free-text profile answers as Strings and implements Serializable, so a whole instance
 * can be written through Java serialization. Each field is null until set and is returned exactly
 * as stored.
 */
package com.telnevo.candybean.item;

import java.io.Serializable;

/**
 * Every field is a String, so serializing an instance needs no other class; adding a field of a
 * type that is not Serializable would make writing an instance fail with NotSerializableException.
 */
public class PerInfo implements Serializable {
    private String figure;//身材、体型
    private String clothing;//衣着,打扮喜好
    private String disposition;//性情 （Character）
    private String specialty;//特长。。。
    private String recentPlanning;//最 近人生 规划（Planning）
    private String friendEyes;//在朋友眼中

    public String getFigure() {
        return figure;
    }

    /**
     * Setters store the given text with no trimming, length limit or null check, so an empty
     * string and null stay distinct values.
     */
    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getClothing() {
        return clothing;
    }

    public void setClothing(String clothing) {
        this.clothing = clothing;
    }

    public String getDisposition() {
        return disposition;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getRecentPlanning() {
        return recentPlanning;
    }

    public void setRecentPlanning(String recentPlanning) {
        this.recentPlanning = recentPlanning;
    }

    public String getFriendEyes() {
        return friendEyes;
    }

    public void setFriendEyes(String friendEyes) {
        this.friendEyes = friendEyes;
    }
}
