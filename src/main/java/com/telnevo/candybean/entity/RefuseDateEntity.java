/*
 * Declares an empty class with no fields, methods or parent besides Object.
 */
package com.telnevo.candybean.entity;

public class RefuseDateEntity {
}
