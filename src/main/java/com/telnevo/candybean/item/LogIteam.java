/*
 * Combines an int result, a String personality and a UserinfoItem for one response. Each field is
 * set and read on its own; result reads 0 and the other two read null until they are set.
 */
package com.telnevo.candybean.item;

public class LogIteam {
    private UserinfoItem user;
    private int result;
    private String personality;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public UserinfoItem getUser() {
        return user;
    }

    public void setUser(UserinfoItem user) {
        this.user = user;
    }
}
