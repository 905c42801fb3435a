/*
 * Stand-in for the bus schema's property holding a list of options.
 */
package com.norbevia.developer.schemas.bibus._3;

public class OptionArrayProp implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Option[] value;

	public OptionArrayProp(Option[] value) {
		this.value = value;
	}

	public Option[] getValue() {
		return value;
	}
}
