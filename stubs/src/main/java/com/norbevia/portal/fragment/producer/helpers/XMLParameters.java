/*
 * Stand-in for the host platform's set of fragment parameters (the state or the transient
 * parameters of a fragment), in the order they were first set.
 */
package com.norbevia.portal.fragment.producer.helpers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class XMLParameters {

	private final Map<String, XMLParameter> parameters = new LinkedHashMap<String, XMLParameter>();

	/** The value of the parameter, or null. */
	public String getValue(String name) {
		XMLParameter parameter = parameters.get(name);
		return parameter == null ? null : parameter.getValue();
	}

	/** Sets the parameter; a null value removes it. */
	public void setParameter(String name, String value) {
		if (value == null) {
			parameters.remove(name);
		} else if (parameters.containsKey(name)) {
			parameters.get(name).setValue(value);
		} else {
			parameters.put(name, new XMLParameter(name, value));
		}
	}

	/** The parameters, as XMLParameter objects. */
	public Iterator<XMLParameter> iterator() {
		return parameters.values().iterator();
	}
}
