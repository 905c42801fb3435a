/*
 * Stand-in for the bus schema's property holding a list of strings (e.g. permissions).
 */
package com.norbevia.developer.schemas.bibus._3;

public class StringArrayProp implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String[] value;

	public StringArrayProp(String[] value) {
		this.value = value;
	}

	public String[] getValue() {
		return value;
	}
}
