/*
 * Stand-in for the host platform's fragment parameter: a name and its value.
 */
package com.norbevia.portal.fragment.producer.helpers;

public class XMLParameter {

	private final String name;
	private String value;

	public XMLParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
