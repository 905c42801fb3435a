/*
 * Stand-in for the bus schema's base of an option.
 */
package com.norbevia.developer.schemas.bibus._3;

public class Option implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
