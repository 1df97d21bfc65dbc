package com.telnevo.candybean.item;

/**
 * Payload of an envelope nothing requests; the server shape is unknown.
 */
public class AnswerItem {
}
