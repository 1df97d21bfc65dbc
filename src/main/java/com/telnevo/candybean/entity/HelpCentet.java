/*
 * Serializable class with no fields beyond its version id.
 */
package com.telnevo.candybean.entity;

import java.io.Serializable;

/**
 * Element of AddressDataEntity.center; no member of it is read.
 */
public class HelpCentet implements Serializable {
	private static final long serialVersionUID = 1L;
}
