package com.telnevo.candybean.entity;

/**
 * Element type of HerizontalTitleView's tab list; no member of it is read.
 */
public class LvTypeItem {
}
