/*
 * Stand-in for the bus schema's option whose name and value are URIs.
 */
package com.norbevia.developer.schemas.bibus._3;

public class GenericOptionAnyURI extends Option {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final String value;

	public GenericOptionAnyURI(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
