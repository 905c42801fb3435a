/*
 * A property type whose source is set to "Metadata"; clone keeps this subclass.
 */
package com.norbevia.admin.resource.v1_0;

public class MetadataDescriptorPropertyType extends PropertyType {
	private static final long serialVersionUID = 1L;

	public MetadataDescriptorPropertyType() {
		setPropSource("Metadata");
	}

	public Object clone() {
		MetadataDescriptorPropertyType resObj = new MetadataDescriptorPropertyType();
		copy(resObj);
		return resObj;
	}
}
