package com.telnevo.candybean.item;

/**
 * One account record; no member of it is read yet.
 */
public class AccountDetails {
}
