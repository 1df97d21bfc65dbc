package com.telnevo.candybean.entity;

/**
 * Element type of an unused list; the server shape is unknown.
 */
public class SystemRecommend {
}
