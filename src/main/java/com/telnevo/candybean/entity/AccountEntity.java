/*
 * Wraps one AccountItem as the data payload of a BackEntity subclass; data stays null until
 * setData runs.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.AccountItem;

public class AccountEntity extends BackEntity{
    private AccountItem data;

    public AccountItem getData() {
        return data;
    }

    public void setData(AccountItem data) {
        this.data = data;
    }
}
