/*
 * Splits a configured MBean value name of the form attribute::key into the composite attribute to
 * read and the key inside it.
 */
package com.norbevia.admin.resource.v1_0;

/**
 * Handles getting a property from MBean composite attributes.
 */

public class MBeanCompositePropertiesHandler extends MBeanPropertiesHandler {

	public MBeanCompositePropertiesHandler() {
		super();
	}
	
	protected String getMBeanValueAttrName(MBeanType mtype) {
		String mbeanValueAttrName = (String)mtype.getMBeanValueAttrName();
		// Only the first "::" splits, so "Stats::a::b" gives attribute "Stats" and key "a::b". A
		// name without "::" gives the whole name and a null key.
		String[] parts = mbeanValueAttrName.split("::", 2);
		return parts[0];
	}

	protected String getMBeanValueCompositeKey(MBeanType mtype) {
		String mbeanValueAttrName = (String)mtype.getMBeanValueAttrName();
		String[] parts = mbeanValueAttrName.split("::", 2);
		if (parts.length > 1) {
			return parts[1];
		}
		return null;
	}
}
