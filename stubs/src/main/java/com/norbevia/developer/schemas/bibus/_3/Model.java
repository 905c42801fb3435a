/*
 * Stand-in for the bus schema's model object: the properties of it that the code reads.
 */
package com.norbevia.developer.schemas.bibus._3;

public class Model extends BaseClass {

	private static final long serialVersionUID = 1L;

	private StringArrayProp permissions;

	private OptionArrayProp options;

	public StringArrayProp getPermissions() {
		return permissions;
	}

	public void setPermissions(StringArrayProp permissions) {
		this.permissions = permissions;
	}

	public OptionArrayProp getOptions() {
		return options;
	}

	public void setOptions(OptionArrayProp options) {
		this.options = options;
	}
}
