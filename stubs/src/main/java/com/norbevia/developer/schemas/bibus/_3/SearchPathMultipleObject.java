/*
 * Stand-in for the bus schema's search path that may select several objects.
 */
package com.norbevia.developer.schemas.bibus._3;

public class SearchPathMultipleObject implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String value;

	public SearchPathMultipleObject(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
