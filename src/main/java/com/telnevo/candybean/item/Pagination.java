package com.telnevo.candybean.item;

/**
 * Referenced only by unused data classes; the server shape is unknown.
 */
public class Pagination {
}
